// Stand-in for Minecraft 1.21.4: a piece of text. Translatable text is looked up in the
// assets/<namespace>/lang/en_us.json files on the class path; a missing key shows the key.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class Component {
    private static Map<String, String> language;

    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component literal(String text) {
        return new Component(text, false);
    }

    public static Component translatable(String key) {
        return new Component(key, true);
    }

    public String getString() {
        return translatable ? language().getOrDefault(text, text) : text;
    }

    @Override
    public String toString() {
        return getString();
    }

    @SuppressWarnings("unchecked")
    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            try {
                for (URL assets : Collections.list(Component.class.getClassLoader().getResources("assets"))) {
                    // Assets inside jars are skipped, unlike the game, which reads language files
                    // from every loaded resource pack.
                    if (!assets.getProtocol().equals("file")) {
                        continue;
                    }
                    List<Path> files;
                    try (Stream<Path> namespaces = Files.list(Path.of(assets.toURI()))) {
                        // Only en_us is read, whatever language the game is set to.
                        files = namespaces.map(dir -> dir.resolve("lang/en_us.json")).filter(Files::isRegularFile)
                                .toList();
                    }
                    for (Path file : files) {
                        language.putAll(new Gson().fromJson(Files.readString(file), Map.class));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (URISyntaxException e) {
                throw new IllegalStateException(e);
            }
        }
        return language;
    }
}
