// Stand-in for NeoForge: the game's folders. The game directory is the system property "gamedir",
// or "run" under the working directory.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    /** The config folder under the game directory, created on use. */
    public Path get() {
        Path dir = Path.of(System.getProperty("gamedir", "run"), "config").toAbsolutePath();
        try {
            return Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
