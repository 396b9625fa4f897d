package com.eldelin.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.eldelin.TestGame;
import com.eldelin.client.gui.BlockSelectorScreen;
import com.eldelin.config.EldeLinConfig;
import com.mojang.blaze3d.platform.InputConstants;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

class KeyBindingsTest {

    private static Minecraft mc;

    @BeforeAll
    static void start() throws Exception {
        mc = TestGame.start();
    }

    @BeforeEach
    void closeScreen() {
        mc.setScreen(null);
    }

    @Test
    void startPutsBothMappingsInTheControls() {
        assertTrue(mc.options.keyMappings.contains(KeyBindings.TOGGLE_ESP));
        assertTrue(mc.options.keyMappings.contains(KeyBindings.OPEN_GUI));
    }

    @Test
    void rTogglesSavesAndTellsThePlayer() throws Exception {
        boolean before = EldeLinConfig.espEnabled;
        mc.pressKey(InputConstants.KEY_R);
        mc.tick();

        assertEquals(!before, EldeLinConfig.espEnabled);
        assertTrue(Files.readString(TestGame.CONFIG).contains("\"espEnabled\": " + !before));
        String shown = mc.player.actionBar.get(mc.player.actionBar.size() - 1).getString();
        assertEquals(before ? "Chest Finder outlines disabled" : "Chest Finder outlines enabled", shown);
    }

    @Test
    void pressesWaitForAPlayer() {
        boolean before = EldeLinConfig.espEnabled;
        LocalPlayer player = mc.player;
        mc.player = null;
        mc.pressKey(InputConstants.KEY_R);
        mc.tick();
        assertEquals(before, EldeLinConfig.espEnabled);

        mc.player = player;
        mc.tick();
        assertEquals(!before, EldeLinConfig.espEnabled);
    }

    @Test
    void gOpensTheSelectorAndKeysRestWhileItIsOpen() {
        mc.pressKey(InputConstants.KEY_G);
        mc.tick();
        Screen screen = assertInstanceOf(BlockSelectorScreen.class, mc.screen);
        assertNotNull(TestGame.find("Chest Finder - Block Selector"));

        boolean espEnabled = EldeLinConfig.espEnabled;
        int messages = mc.player.actionBar.size();
        mc.pressKey(InputConstants.KEY_R);
        mc.pressKey(InputConstants.KEY_G);
        mc.tick();
        assertSame(screen, mc.screen);
        assertEquals(espEnabled, EldeLinConfig.espEnabled);
        assertEquals(messages, mc.player.actionBar.size());
    }
}
