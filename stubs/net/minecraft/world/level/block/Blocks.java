// Stand-in for Minecraft 1.21.4: the vanilla blocks that the mod names, registered in this order.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Blocks {
    /**
     * Only these blocks are registered, so BuiltInRegistries.BLOCK iterates just these in this
     * order, unlike the game, where air comes first and these sit among hundreds of others.
     */
    public static final Block CHEST = register("chest");
    public static final Block TRAPPED_CHEST = register("trapped_chest");
    public static final Block ENDER_CHEST = register("ender_chest");
    public static final Block BARREL = register("barrel");
    public static final Block SHULKER_BOX = register("shulker_box");
    public static final Block WHITE_SHULKER_BOX = register("white_shulker_box");
    public static final Block ORANGE_SHULKER_BOX = register("orange_shulker_box");
    public static final Block MAGENTA_SHULKER_BOX = register("magenta_shulker_box");
    public static final Block LIGHT_BLUE_SHULKER_BOX = register("light_blue_shulker_box");
    public static final Block YELLOW_SHULKER_BOX = register("yellow_shulker_box");
    public static final Block LIME_SHULKER_BOX = register("lime_shulker_box");
    public static final Block PINK_SHULKER_BOX = register("pink_shulker_box");
    public static final Block GRAY_SHULKER_BOX = register("gray_shulker_box");
    public static final Block LIGHT_GRAY_SHULKER_BOX = register("light_gray_shulker_box");
    public static final Block CYAN_SHULKER_BOX = register("cyan_shulker_box");
    public static final Block PURPLE_SHULKER_BOX = register("purple_shulker_box");
    public static final Block BLUE_SHULKER_BOX = register("blue_shulker_box");
    public static final Block BROWN_SHULKER_BOX = register("brown_shulker_box");
    public static final Block GREEN_SHULKER_BOX = register("green_shulker_box");
    public static final Block RED_SHULKER_BOX = register("red_shulker_box");
    public static final Block BLACK_SHULKER_BOX = register("black_shulker_box");
    public static final Block HOPPER = register("hopper");
    public static final Block DROPPER = register("dropper");
    public static final Block DISPENSER = register("dispenser");
    public static final Block CRAFTER = register("crafter");
    public static final Block FURNACE = register("furnace");
    public static final Block BLAST_FURNACE = register("blast_furnace");
    public static final Block SMOKER = register("smoker");
    public static final Block SPAWNER = register("spawner");
    public static final Block TRIAL_SPAWNER = register("trial_spawner");
    public static final Block BREWING_STAND = register("brewing_stand");
    public static final Block CHISELED_BOOKSHELF = register("chiseled_bookshelf");
    public static final Block DECORATED_POT = register("decorated_pot");
    public static final Block JUKEBOX = register("jukebox");
    public static final Block LECTERN = register("lectern");
    public static final Block BEEHIVE = register("beehive");
    public static final Block BEE_NEST = register("bee_nest");
    public static final Block CAMPFIRE = register("campfire");
    public static final Block SOUL_CAMPFIRE = register("soul_campfire");
    public static final Block COMPOSTER = register("composter");
    public static final Block VAULT = register("vault");

    /** Loading this class registers the blocks. */
    public static void bootstrap() {
    }

    /**
     * Each is a plain Block without properties; the game builds its blocks from properties
     * carrying their id, many as subclasses such as ChestBlock.
     */
    private static Block register(String path) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.parse(path), new Block());
    }
}
