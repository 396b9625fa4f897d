/*
 * Keeps the ESP settings in public static fields and moves them to and from a pretty-printed JSON
 * file in the game's config directory. load() reads the file into the private ConfigData shape,
 * turns block id strings back into registered Block objects and [r,g,b] arrays into Colors, and
 * falls back to the defaults from BlockCategories when the file is missing or cannot be read.
 * save() does the reverse mapping. The other methods only read or change the in-memory fields, so
 * changes reach the file only when save() is called.
 */
package com.eldelin.config;

import com.eldelin.EldeLinMod;
import com.eldelin.util.BlockCategories;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.awt.Color;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.loading.FMLPaths;

/**
 * Holds the ESP settings as mutable statics. load() replaces them from eldelin.json in the
 * config directory and save() writes them back.
 */
public class EldeLinConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once when the class loads.
     */
    private static final Path CONFIG_PATH = FMLPaths.CONFIGDIR.get().resolve("eldelin.json");
    
    public static boolean espEnabled = true;
    public static int renderDistance = 64;
    /**
     * load() and loadDefaults() clear and refill these two collections rather than replacing them,
     * so references held elsewhere keep seeing current contents.
     */
    public static Set<Block> enabledBlocks = new HashSet<>();
    public static Map<Block, Color> blockColors = new HashMap<>();
    
    public static void load() {
        if (Files.exists(CONFIG_PATH)) {
            try {
                String json = Files.readString(CONFIG_PATH);
                // Fields absent from the JSON keep the initial values set in ConfigData, so a file
                // without renderDistance still yields 64.
                ConfigData data = GSON.fromJson(json, ConfigData.class);
                
                espEnabled = data.espEnabled;
                renderDistance = data.renderDistance;
                
                enabledBlocks.clear();
                for (String blockId : data.enabledBlocks) {
                    // An id with no registered block is dropped without a message, while a
                    // malformed id makes parse throw and sends the whole load to the catch below.
                    BuiltInRegistries.BLOCK.get(ResourceLocation.parse(blockId))
                        .ifPresent(ref -> enabledBlocks.add(ref.value()));
                }
                
                blockColors.clear();
                for (Map.Entry<String, int[]> entry : data.blockColors.entrySet()) {
                    BuiltInRegistries.BLOCK.get(ResourceLocation.parse(entry.getKey()))
                        .ifPresent(ref -> {
                            int[] rgb = entry.getValue();
                            // An array with fewer than three entries, or a component outside
                            // 0–255, throws here and also ends in defaults.
                            blockColors.put(ref.value(), new Color(rgb[0], rgb[1], rgb[2]));
                        });
                }
                
                EldeLinMod.LOGGER.info("Chest Finder config loaded!");
            } catch (Exception e) {
                EldeLinMod.LOGGER.error("Failed to load config", e);
                // The collections may already be partly refilled at this point; loadDefaults
                // clears all of them, so no mix of file and default values remains, and the
                // unreadable file is left as it is.
                loadDefaults();
            }
        } else {
            loadDefaults();
            // On first run this writes the defaults out, so the file exists for the next load.
            save();
        }
    }
    
    public static void loadDefaults() {
        espEnabled = true;
        renderDistance = 64;
        enabledBlocks.clear();
        // Copies the entries, so later edits here do not change BlockCategories; modded default
        // colors are included only if scanModdedBlocks has already run.
        enabledBlocks.addAll(BlockCategories.DEFAULT_ENABLED);
        blockColors.clear();
        blockColors.putAll(BlockCategories.DEFAULT_COLORS);
    }
    
    public static void save() {
        try {
            ConfigData data = new ConfigData();
            data.espEnabled = espEnabled;
            data.renderDistance = renderDistance;
            
            data.enabledBlocks = new ArrayList<>();
            for (Block block : enabledBlocks) {
                ResourceLocation key = BuiltInRegistries.BLOCK.getKey(block);
                // Blocks without a registry key are left out of the file and so are lost on the
                // next load.
                if (key != null) {
                    data.enabledBlocks.add(key.toString());
                }
            }
            
            data.blockColors = new HashMap<>();
            for (Map.Entry<Block, Color> entry : blockColors.entrySet()) {
                ResourceLocation key = BuiltInRegistries.BLOCK.getKey(entry.getKey());
                if (key != null) {
                    Color c = entry.getValue();
                    // Only red, green and blue are stored, in the same three-element order that
                    // load() reads back.
                    data.blockColors.put(key.toString(), new int[]{c.getRed(), c.getGreen(), c.getBlue()});
                }
            }
            
            Files.writeString(CONFIG_PATH, GSON.toJson(data));
            EldeLinMod.LOGGER.info("Chest Finder config saved!");
        } catch (Exception e) {
            // On failure the in-memory settings are unchanged.
            EldeLinMod.LOGGER.error("Failed to save config", e);
        }
    }
    
    public static boolean isBlockEnabled(Block block) {
        return enabledBlocks.contains(block);
    }
    
    public static void setBlockEnabled(Block block, boolean enabled) {
        if (enabled) {
            enabledBlocks.add(block);
        } else {
            enabledBlocks.remove(block);
        }
    }
    
    public static Color getBlockColor(Block block) {
        // The fallback colour is computed on every call, even when the block has its own entry; a
        // block unknown to both maps comes out white.
        return blockColors.getOrDefault(block, BlockCategories.getDefaultColor(block));
    }
    
    /**
     * Mirrors the JSON layout, with blocks stored as registry id strings such as
     * "minecraft:chest".
     */
    private static class ConfigData {
        boolean espEnabled = true;
        int renderDistance = 64;
        List<String> enabledBlocks = new ArrayList<>();
        Map<String, int[]> blockColors = new HashMap<>();
    }
}
