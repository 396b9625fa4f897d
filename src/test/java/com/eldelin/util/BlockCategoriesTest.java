package com.eldelin.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.eldelin.TestGame;
import com.eldelin.config.EldeLinConfig;
import com.mojang.blaze3d.platform.InputConstants;

import java.awt.Color;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

class BlockCategoriesTest {

    private static Block register(String id, boolean withBlockEntity) {
        Block block = Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.parse(id), new Block());
        if (withBlockEntity)
            Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, ResourceLocation.parse(id),
                    new BlockEntityType<>(block));
        return block;
    }

    @Test
    void storageBlocksOfOtherModsGetACategoryWhenTheScreenOpens() throws Exception {
        Block crate = register("examplemod:big_crate", true);
        register("examplemod:lamp", true);
        register("examplemod:storage_shelf", false);

        Minecraft mc = TestGame.start();
        mc.pressKey(InputConstants.KEY_G);
        mc.tick();

        assertEquals(List.of(crate), BlockCategories.CATEGORIES.get("mod:examplemod"));
        GuiGraphics.Text search = TestGame.find("Search blocks...");
        mc.screen.mouseClicked(search.x(), search.y(), 0);
        for (char c : "crate".toCharArray())
            mc.screen.charTyped(c, 0);
        assertNotNull(TestGame.find("Examplemod (Mod)"));
        assertNotNull(TestGame.find("[OFF]"));
        assertFalse(EldeLinConfig.isBlockEnabled(crate));
        assertNotEquals(new Color(255, 255, 255), EldeLinConfig.getBlockColor(crate));
    }
}
