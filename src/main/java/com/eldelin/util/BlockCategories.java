/*
 * Builds the fixed tables of vanilla blocks that the ESP can track, each with a default colour and
 * a flag for whether it is on by default, and can extend them once with blocks from other
 * namespaces. The static initializer fills the five vanilla categories, records their blocks in
 * VANILLA_BLOCKS, then fills DEFAULT_COLORS and DEFAULT_ENABLED. scanModdedBlocks walks the block
 * registry and keeps non-minecraft blocks that have a block entity and pass the keyword test in
 * isContainerBlock. It groups them by namespace and gives each a hashed colour. getAllBlocks
 * triggers that scan before flattening the categories, and EldeLinConfig reads the default maps
 * when it resets or looks up colours.
 */
package com.eldelin.util;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockCategories {
    /**
     * Insertion order is kept, so the five vanilla categories always come first, followed by
     * "mod:<namespace>" categories in the order the registry first yields a block from each
     * namespace.
     */
    public static final Map<String, List<Block>> CATEGORIES = new LinkedHashMap<>();
    /**
     * Every block in the five vanilla lists has an entry; modded entries are added only by
     * scanModdedBlocks.
     */
    public static final Map<Block, Color> DEFAULT_COLORS = new HashMap<>();
    /**
     * Holds only the vanilla blocks added below; the scan never adds to it, so modded blocks are
     * never on by default.
     */
    public static final Set<Block> DEFAULT_ENABLED = new HashSet<>();
    /**
     * Filled from the vanilla lists only, and used by the scan to skip them.
     */
    private static final Set<Block> VANILLA_BLOCKS = new HashSet<>();
    /**
     * Never reset, so the scan runs at most once per class load even if more blocks are registered
     * later.
     */
    private static boolean moddedBlocksScanned = false;
    
    static {
        // VANILLA CONTAINERS
        List<Block> containers = new ArrayList<>(Arrays.asList(
            Blocks.CHEST, Blocks.TRAPPED_CHEST, Blocks.ENDER_CHEST, Blocks.BARREL,
            Blocks.SHULKER_BOX, Blocks.WHITE_SHULKER_BOX, Blocks.ORANGE_SHULKER_BOX,
            Blocks.MAGENTA_SHULKER_BOX, Blocks.LIGHT_BLUE_SHULKER_BOX, Blocks.YELLOW_SHULKER_BOX,
            Blocks.LIME_SHULKER_BOX, Blocks.PINK_SHULKER_BOX, Blocks.GRAY_SHULKER_BOX,
            Blocks.LIGHT_GRAY_SHULKER_BOX, Blocks.CYAN_SHULKER_BOX, Blocks.PURPLE_SHULKER_BOX,
            Blocks.BLUE_SHULKER_BOX, Blocks.BROWN_SHULKER_BOX, Blocks.GREEN_SHULKER_BOX,
            Blocks.RED_SHULKER_BOX, Blocks.BLACK_SHULKER_BOX
        ));
        CATEGORIES.put("containers", containers);
        
        // TRANSPORT & AUTOMATION
        List<Block> transport = new ArrayList<>(Arrays.asList(
            Blocks.HOPPER, Blocks.DROPPER, Blocks.DISPENSER, Blocks.CRAFTER
        ));
        CATEGORIES.put("transport", transport);
        
        // FURNACES
        List<Block> furnaces = new ArrayList<>(Arrays.asList(
            Blocks.FURNACE, Blocks.BLAST_FURNACE, Blocks.SMOKER
        ));
        CATEGORIES.put("furnaces", furnaces);
        
        // SPAWNERS
        List<Block> spawners = new ArrayList<>(Arrays.asList(
            Blocks.SPAWNER, Blocks.TRIAL_SPAWNER
        ));
        CATEGORIES.put("spawners", spawners);
        
        // OTHERS
        List<Block> other = new ArrayList<>(Arrays.asList(
            Blocks.BREWING_STAND, Blocks.CHISELED_BOOKSHELF, Blocks.DECORATED_POT,
            Blocks.JUKEBOX, Blocks.LECTERN, Blocks.BEEHIVE, Blocks.BEE_NEST,
            Blocks.CAMPFIRE, Blocks.SOUL_CAMPFIRE, Blocks.COMPOSTER, Blocks.VAULT
        ));
        CATEGORIES.put("other", other);
        
        // Track vanilla blocks
        for (List<Block> blockList : CATEGORIES.values()) {
            // Runs after all five vanilla categories are put and before any scan can add modded
            // ones, so only vanilla blocks land in this set.
            VANILLA_BLOCKS.addAll(blockList);
        }
        
        // DEFAULT COLORS
        DEFAULT_COLORS.put(Blocks.CHEST, new Color(255, 215, 0));
        DEFAULT_COLORS.put(Blocks.TRAPPED_CHEST, new Color(255, 100, 100));
        // Colours need not be unique: this one is reused for the brewing stand, the barrel's for
        // the chiseled bookshelf, and the brown shulker box's for the jukebox.
        DEFAULT_COLORS.put(Blocks.ENDER_CHEST, new Color(138, 43, 226));
        DEFAULT_COLORS.put(Blocks.BARREL, new Color(139, 90, 43));
        DEFAULT_COLORS.put(Blocks.SHULKER_BOX, new Color(150, 100, 150));
        DEFAULT_COLORS.put(Blocks.WHITE_SHULKER_BOX, new Color(255, 255, 255));
        DEFAULT_COLORS.put(Blocks.ORANGE_SHULKER_BOX, new Color(255, 165, 0));
        DEFAULT_COLORS.put(Blocks.MAGENTA_SHULKER_BOX, new Color(255, 0, 255));
        DEFAULT_COLORS.put(Blocks.LIGHT_BLUE_SHULKER_BOX, new Color(135, 206, 250));
        DEFAULT_COLORS.put(Blocks.YELLOW_SHULKER_BOX, new Color(255, 255, 0));
        DEFAULT_COLORS.put(Blocks.LIME_SHULKER_BOX, new Color(50, 205, 50));
        DEFAULT_COLORS.put(Blocks.PINK_SHULKER_BOX, new Color(255, 182, 193));
        DEFAULT_COLORS.put(Blocks.GRAY_SHULKER_BOX, new Color(128, 128, 128));
        DEFAULT_COLORS.put(Blocks.LIGHT_GRAY_SHULKER_BOX, new Color(192, 192, 192));
        DEFAULT_COLORS.put(Blocks.CYAN_SHULKER_BOX, new Color(0, 255, 255));
        DEFAULT_COLORS.put(Blocks.PURPLE_SHULKER_BOX, new Color(128, 0, 128));
        DEFAULT_COLORS.put(Blocks.BLUE_SHULKER_BOX, new Color(0, 0, 255));
        DEFAULT_COLORS.put(Blocks.BROWN_SHULKER_BOX, new Color(139, 69, 19));
        DEFAULT_COLORS.put(Blocks.GREEN_SHULKER_BOX, new Color(0, 128, 0));
        DEFAULT_COLORS.put(Blocks.RED_SHULKER_BOX, new Color(255, 0, 0));
        DEFAULT_COLORS.put(Blocks.BLACK_SHULKER_BOX, new Color(30, 30, 30));
        DEFAULT_COLORS.put(Blocks.HOPPER, new Color(100, 100, 100));
        DEFAULT_COLORS.put(Blocks.DROPPER, new Color(80, 80, 80));
        DEFAULT_COLORS.put(Blocks.DISPENSER, new Color(90, 90, 90));
        DEFAULT_COLORS.put(Blocks.CRAFTER, new Color(100, 150, 200));
        DEFAULT_COLORS.put(Blocks.FURNACE, new Color(255, 140, 0));
        DEFAULT_COLORS.put(Blocks.BLAST_FURNACE, new Color(200, 100, 50));
        DEFAULT_COLORS.put(Blocks.SMOKER, new Color(180, 120, 60));
        DEFAULT_COLORS.put(Blocks.SPAWNER, new Color(255, 0, 100));
        DEFAULT_COLORS.put(Blocks.TRIAL_SPAWNER, new Color(255, 50, 150));
        DEFAULT_COLORS.put(Blocks.BREWING_STAND, new Color(138, 43, 226));
        DEFAULT_COLORS.put(Blocks.CHISELED_BOOKSHELF, new Color(139, 90, 43));
        DEFAULT_COLORS.put(Blocks.DECORATED_POT, new Color(180, 120, 80));
        DEFAULT_COLORS.put(Blocks.JUKEBOX, new Color(139, 69, 19));
        DEFAULT_COLORS.put(Blocks.LECTERN, new Color(180, 140, 100));
        DEFAULT_COLORS.put(Blocks.BEEHIVE, new Color(200, 180, 100));
        DEFAULT_COLORS.put(Blocks.BEE_NEST, new Color(220, 180, 80));
        DEFAULT_COLORS.put(Blocks.CAMPFIRE, new Color(255, 100, 50));
        DEFAULT_COLORS.put(Blocks.SOUL_CAMPFIRE, new Color(100, 200, 255));
        DEFAULT_COLORS.put(Blocks.COMPOSTER, new Color(100, 80, 50));
        DEFAULT_COLORS.put(Blocks.VAULT, new Color(50, 200, 150));
        
        // DEFAULT ENABLED
        DEFAULT_ENABLED.add(Blocks.CHEST);
        // Turns on every container and both spawners, plus the hopper and the vault; the dropper,
        // dispenser, crafter, furnaces and the other blocks in "other" start off.
        DEFAULT_ENABLED.add(Blocks.TRAPPED_CHEST);
        DEFAULT_ENABLED.add(Blocks.ENDER_CHEST);
        DEFAULT_ENABLED.add(Blocks.BARREL);
        DEFAULT_ENABLED.add(Blocks.HOPPER);
        DEFAULT_ENABLED.add(Blocks.SHULKER_BOX);
        DEFAULT_ENABLED.add(Blocks.WHITE_SHULKER_BOX);
        DEFAULT_ENABLED.add(Blocks.ORANGE_SHULKER_BOX);
        DEFAULT_ENABLED.add(Blocks.MAGENTA_SHULKER_BOX);
        DEFAULT_ENABLED.add(Blocks.LIGHT_BLUE_SHULKER_BOX);
        DEFAULT_ENABLED.add(Blocks.YELLOW_SHULKER_BOX);
        DEFAULT_ENABLED.add(Blocks.LIME_SHULKER_BOX);
        DEFAULT_ENABLED.add(Blocks.PINK_SHULKER_BOX);
        DEFAULT_ENABLED.add(Blocks.GRAY_SHULKER_BOX);
        DEFAULT_ENABLED.add(Blocks.LIGHT_GRAY_SHULKER_BOX);
        DEFAULT_ENABLED.add(Blocks.CYAN_SHULKER_BOX);
        DEFAULT_ENABLED.add(Blocks.PURPLE_SHULKER_BOX);
        DEFAULT_ENABLED.add(Blocks.BLUE_SHULKER_BOX);
        DEFAULT_ENABLED.add(Blocks.BROWN_SHULKER_BOX);
        DEFAULT_ENABLED.add(Blocks.GREEN_SHULKER_BOX);
        DEFAULT_ENABLED.add(Blocks.RED_SHULKER_BOX);
        DEFAULT_ENABLED.add(Blocks.BLACK_SHULKER_BOX);
        DEFAULT_ENABLED.add(Blocks.SPAWNER);
        DEFAULT_ENABLED.add(Blocks.TRIAL_SPAWNER);
        DEFAULT_ENABLED.add(Blocks.VAULT);
    }
    
    /**
     * Scan all modded blocks and add them as categories
     * This runs once when first called
     */
    public static void scanModdedBlocks() {
        if (moddedBlocksScanned) {
            return;
        }
        // Set before the loop, so a second call returns at once even if the first one threw
        // partway.
        moddedBlocksScanned = true;
        
        // Group modded blocks by mod ID
        Map<String, List<Block>> moddedCategories = new LinkedHashMap<>();
        
        for (Block block : BuiltInRegistries.BLOCK) {
            // Skip vanilla blocks
            if (VANILLA_BLOCKS.contains(block)) {
                continue;
            }
            
            ResourceLocation blockId = BuiltInRegistries.BLOCK.getKey(block);
            if (blockId == null) {
                continue;
            }
            
            // Skip minecraft namespace
            if (blockId.getNamespace().equals("minecraft")) {
                // Catches minecraft blocks that are absent from the hand-written lists, so they
                // are never picked up as modded.
                continue;
            }
            
            // Only blocks with a block entity are considered
            if (!block.defaultBlockState().hasBlockEntity()) {
                // The cheap block-entity test runs before the costlier keyword checks in
                // isContainerBlock.
                continue;
            }
            
            // Check if it looks like a container
            if (isContainerBlock(block)) {
                String modId = blockId.getNamespace();
                // For example, "examplemod:big_crate" goes into the category "mod:examplemod".
                String categoryName = "mod:" + modId;
                
                moddedCategories.computeIfAbsent(categoryName, k -> new ArrayList<>()).add(block);
                
                // Add default color if not set
                if (!DEFAULT_COLORS.containsKey(block)) {
                    // A block that already has a default colour keeps it.
                    DEFAULT_COLORS.put(block, generateColorForMod(modId, blockId.getPath()));
                }
            }
        }
        
        // Add modded categories to main categories
        CATEGORIES.putAll(moddedCategories);
    }
    
    /**
     * Check if a block looks like a container based on its block entity type or registry name
     */
    private static boolean isContainerBlock(Block block) {
        // Two passes: first the block entity types that accept the block's default state are
        // tested by the path of their own key, then the block's own path is tested. The keyword
        // lists differ: "box" appears only in the first list, while "furnace", "machine" and
        // "generator" appear only in the second. Matching is by substring, so "bin" also matches
        // paths such as "cabinet" or "combiner".
        try {
            // Check for block entity implementations that suggest storage
            for (BlockEntityType<?> type : BuiltInRegistries.BLOCK_ENTITY_TYPE) {
                // Scans every registered block entity type for each candidate block, and returns
                // on the first type whose name matches.
                if (type.isValid(block.defaultBlockState())) {
                    // Only the key's path is checked, such as "big_crate" for "examplemod:big_crate",
                    // so a namespace containing "bin" does not match every type in that mod.
                    String typeName = BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type).getPath().toLowerCase();
                    
                    // Check for common container indicators in the block entity type name
                    if (typeName.contains("chest") || 
                        typeName.contains("barrel") || 
                        typeName.contains("shulker") ||
                        typeName.contains("hopper") ||
                        typeName.contains("container") ||
                        typeName.contains("inventory") ||
                        typeName.contains("storage") ||
                        typeName.contains("crate") ||
                        typeName.contains("drawer") ||
                        typeName.contains("vault") ||
                        typeName.contains("safe") ||
                        typeName.contains("locker") ||
                        typeName.contains("bin") ||
                        typeName.contains("sack") ||
                        typeName.contains("bag") ||
                        typeName.contains("box") ||
                        typeName.contains("cabinet") ||
                        typeName.contains("tank") ||
                        typeName.contains("cell")) {
                        return true;
                    }
                }
            }
            
            // Additional check: look at the block's registry name
            ResourceLocation blockId = BuiltInRegistries.BLOCK.getKey(block);
            if (blockId != null) {
                String blockName = blockId.getPath().toLowerCase();
                if (blockName.contains("chest") || 
                    blockName.contains("barrel") || 
                    blockName.contains("shulker") ||
                    blockName.contains("hopper") ||
                    blockName.contains("container") ||
                    blockName.contains("inventory") ||
                    blockName.contains("storage") ||
                    blockName.contains("crate") ||
                    blockName.contains("drawer") ||
                    blockName.contains("vault") ||
                    blockName.contains("safe") ||
                    blockName.contains("locker") ||
                    blockName.contains("bin") ||
                    blockName.contains("sack") ||
                    blockName.contains("bag") ||
                    blockName.contains("cabinet") ||
                    blockName.contains("tank") ||
                    blockName.contains("cell") ||
                    blockName.contains("furnace") ||
                    blockName.contains("machine") ||
                    blockName.contains("generator")) {
                    // For example, a block "examplemod:power_generator" whose type path is
                    // "power_unit" fails the first pass but matches "generator" here.
                    return true;
                }
            }
            
            // Any exception in either pass also yields false, even if the second pass had not run
            // yet.
            return false;
        } catch (Exception e) {
            // If we can't determine, don't include it
            return false;
        }
    }
    
    /**
     * Generate a color for a modded block based on its mod ID and block name
     */
    private static Color generateColorForMod(String modId, String blockPath) {
        // Use the mod ID and block path to generate a deterministic color
        int modHash = modId.hashCode();
        // String.hashCode is fixed by the Java spec, so the same ids give the same colour on every
        // run.
        int blockHash = blockPath.hashCode();
        
        // Create a hue from the mod ID (0-360)
        float hue = (Math.abs(modHash) % 360) / 360.0f;
        
        // Vary saturation and brightness based on block name
        float saturation = 0.6f + (Math.abs(blockHash) % 40) / 100.0f; // 0.6-1.0
        // Shifting by 8 bits uses different bits of the same hash; 12345 >> 8 is 48, 48 % 30 is
        // 18, and the brightness becomes 0.88.
        float brightness = 0.7f + (Math.abs(blockHash >> 8) % 30) / 100.0f; // 0.7-1.0
        
        return Color.getHSBColor(hue, saturation, brightness);
    }
    
    /**
     * Get all blocks including modded ones
     */
    public static List<Block> getAllBlocks() {
        // Runs the scan first, so modded categories appear from the first call onward.
        scanModdedBlocks();
        List<Block> all = new ArrayList<>();
        for (List<Block> blocks : CATEGORIES.values()) {
            all.addAll(blocks);
        }
        // Returns a fresh list in category order; no block appears twice, since the vanilla lists
        // do not overlap and each modded block goes into a single namespace category.
        return all;
    }
    
    public static Color getDefaultColor(Block block) {
        // A new white Color is built on every call, including calls for blocks that have an entry.
        return DEFAULT_COLORS.getOrDefault(block, new Color(255, 255, 255));
    }
    
    public static boolean isDefaultEnabled(Block block) {
        // Only vanilla blocks can return true, since the scan never adds to DEFAULT_ENABLED.
        return DEFAULT_ENABLED.contains(block);
    }
    
    /**
     * Get the mod ID for a block
     */
    public static String getModId(Block block) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        // A block without a registry key is reported as "minecraft".
        return id != null ? id.getNamespace() : "minecraft";
    }
}
