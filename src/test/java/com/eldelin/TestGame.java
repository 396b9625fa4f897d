package com.eldelin;

import example.RunClient;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.fml.loading.FMLPaths;

/**
 * Starts the stand-in game with a player in an empty level and the mod loaded as the loader loads it
 */
public final class TestGame {

    public static final Path CONFIG = FMLPaths.CONFIGDIR.get().resolve("eldelin.json");

    /** With no config file, so the mod starts on its defaults. */
    public static Minecraft start() throws IOException {
        Files.deleteIfExists(CONFIG);
        Minecraft mc = Minecraft.getInstance();
        mc.player = new LocalPlayer(0.5, 64, 0.5);
        mc.level = new ClientLevel();
        mc.setScreen(null);
        RunClient.loadMod();
        return mc;
    }

    /** Renders a frame and returns the first text drawn that equals text. */
    public static GuiGraphics.Text find(String text) {
        Minecraft.getInstance().renderFrame();
        return Minecraft.getInstance().gui.texts.stream().filter(t -> t.text().equals(text)).findFirst()
                .orElse(null);
    }
}
