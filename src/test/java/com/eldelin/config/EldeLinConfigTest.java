package com.eldelin.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.eldelin.TestGame;
import com.eldelin.util.BlockCategories;
import example.RunClient;

import java.awt.Color;
import java.nio.file.Files;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.world.level.block.Blocks;

class EldeLinConfigTest {

    private static void startWith(String json) throws Exception {
        Files.writeString(TestGame.CONFIG, json);
        RunClient.loadMod();
        assertEquals(json, Files.readString(TestGame.CONFIG));
    }

    private static void assertDefaults() {
        assertTrue(EldeLinConfig.espEnabled);
        assertEquals(64, EldeLinConfig.renderDistance);
        assertEquals(BlockCategories.DEFAULT_ENABLED, EldeLinConfig.enabledBlocks);
        assertEquals(BlockCategories.DEFAULT_COLORS, EldeLinConfig.blockColors);
    }

    @Test
    void startTakesTheFileAndDropsUnknownIds() throws Exception {
        startWith("{\"espEnabled\": false, \"renderDistance\": 32,"
                + " \"enabledBlocks\": [\"minecraft:barrel\", \"othermod:gone\"],"
                + " \"blockColors\": {\"minecraft:barrel\": [1, 2, 3]}}");
        assertEquals(false, EldeLinConfig.espEnabled);
        assertEquals(32, EldeLinConfig.renderDistance);
        assertEquals(Set.of(Blocks.BARREL), EldeLinConfig.enabledBlocks);
        assertEquals(Map.of(Blocks.BARREL, new Color(1, 2, 3)), EldeLinConfig.blockColors);
    }

    @Test
    void badFilesLeaveDefaultsAndStayOnDisk() throws Exception {
        startWith("{\"espEnabled\": false, \"renderDistance\": 32");
        assertDefaults();
        startWith("{\"espEnabled\": false, \"blockColors\": {\"minecraft:chest\": [1, 2]}}");
        assertDefaults();
    }

    @Test
    void noFileWritesTheDefaults() throws Exception {
        TestGame.start();
        assertDefaults();
        assertTrue(Files.readString(TestGame.CONFIG).contains("\"minecraft:chest\""));
    }
}
