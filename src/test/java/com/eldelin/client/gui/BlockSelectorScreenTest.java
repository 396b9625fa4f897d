package com.eldelin.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.eldelin.TestGame;
import com.eldelin.config.EldeLinConfig;
import com.eldelin.util.BlockCategories;
import com.mojang.blaze3d.platform.InputConstants;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics.Text;
import net.minecraft.world.level.block.Blocks;

class BlockSelectorScreenTest {

    private Minecraft mc;
    private BlockSelectorScreen screen;

    @BeforeEach
    void open() throws Exception {
        mc = TestGame.start();
        mc.pressKey(InputConstants.KEY_G);
        mc.tick();
        screen = (BlockSelectorScreen) mc.screen;
    }

    private void click(String text) {
        Text shown = TestGame.find(text);
        screen.mouseClicked(shown.x(), shown.y(), 0);
    }

    /** The list's rows as drawn: "[-] Containers", "Chest [ON]", ... */
    private List<String> rows() {
        mc.renderFrame();
        List<Text> texts = mc.gui.texts;
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < texts.size(); i++) {
            String text = texts.get(i).text();
            if (text.equals("[-]") || text.equals("[+]"))
                rows.add(text + " " + texts.get(i + 1).text());
            if (text.equals("[ON]") || text.equals("[OFF]"))
                rows.add(texts.get(i - 1).text() + " " + text);
        }
        return rows;
    }

    @Test
    void listShowsEveryCategoryWithItsBlocks() {
        assertTrue(TestGame.find("Chest Finder - Block Selector") != null && TestGame.find("ESP: ON") != null);
        assertTrue(TestGame.find("Render Distance: 64 blocks") != null);
        Text header = TestGame.find("Containers");
        Set<String> seen = new LinkedHashSet<>();
        for (int notch = 0; notch < 100; notch++) {
            seen.addAll(rows());
            screen.mouseScrolled(header.x(), header.y(), 0, -1);
        }
        assertEquals(BlockCategories.getAllBlocks().size() + 5, seen.size());
        assertEquals(List.of("[-] Containers", "[-] Transport", "[-] Furnaces", "[-] Spawners", "[-] Other"),
                seen.stream().filter(row -> row.startsWith("[-]")).toList());
        List<String> rows = new ArrayList<>(seen);
        assertEquals(List.of("Chest [ON]", "Hopper [ON]", "Dropper [OFF]", "Furnace [OFF]"),
                List.of(rows.get(1), rows.get(23), rows.get(24), rows.get(28)));
    }

    @Test
    void searchFiltersByNameAndBackspaceRestores() {
        List<String> all = rows();
        click("Search blocks...");
        for (char c : "CHEST".toCharArray())
            screen.charTyped(c, 0);
        assertEquals(List.of("[-] Containers", "Chest [ON]", "Trapped Chest [ON]", "Ender Chest [ON]"), rows());

        for (int i = 0; i < 5; i++)
            mc.pressKey(InputConstants.KEY_BACKSPACE);
        assertEquals(all, rows());
    }

    @Test
    void clickingAHeaderCollapsesAndExpands() {
        click("Containers");
        assertEquals(List.of("[+] Containers", "[-] Transport"), rows().subList(0, 2));
        click("Containers");
        assertEquals(List.of("[-] Containers", "Chest [ON]"), rows().subList(0, 2));
    }

    @Test
    void clickingABlockTogglesIt() {
        click("Chest");
        assertFalse(EldeLinConfig.isBlockEnabled(Blocks.CHEST));
        assertEquals("Chest [OFF]", rows().get(1));
        click("Chest");
        assertTrue(EldeLinConfig.isBlockEnabled(Blocks.CHEST));
    }

    @Test
    void distanceButtonsStepBy16Within16To256() {
        click("+");
        assertEquals(80, EldeLinConfig.renderDistance);
        for (int i = 0; i < 20; i++)
            click("+");
        assertTrue(TestGame.find("Render Distance: 256 blocks") != null);
        for (int i = 0; i < 20; i++)
            click("-");
        assertEquals(16, EldeLinConfig.renderDistance);
    }

    @Test
    void toggleAllEnablesAllThenDisablesAll() {
        click("Toggle All");
        assertTrue(BlockCategories.getAllBlocks().stream().allMatch(EldeLinConfig::isBlockEnabled));
        click("Toggle All");
        assertTrue(BlockCategories.getAllBlocks().stream().noneMatch(EldeLinConfig::isBlockEnabled));
    }

    @Test
    void wheelAndScrollbarStopAtTheEnds() {
        Text header = TestGame.find("Containers");
        // The list ends where the distance line stands; a row's text sits 7 px below its top.
        int lastRowText = TestGame.find("Render Distance: 64 blocks").y() - 24 + 7;
        screen.mouseScrolled(header.x(), header.y(), 0, 1);
        assertEquals(header.y(), TestGame.find("Containers").y());
        screen.mouseScrolled(header.x(), header.y(), 0, -1);
        assertEquals(header.y() - 20, TestGame.find("Containers").y());
        screen.mouseScrolled(header.x(), header.y(), 0, -1000);
        assertEquals(lastRowText, TestGame.find("Vault").y());

        // The track is the list's last 6 px; "[ON]" stands 40 px left of the list's right edge.
        int track = TestGame.find("[ON]").x() + 37;
        screen.mouseClicked(track, header.y(), 0);
        screen.mouseDragged(track, -1000, 0, 0, -1000);
        assertEquals(header.y(), TestGame.find("Containers").y());
        screen.mouseDragged(track, 1000, 0, 0, 2000);
        assertEquals(lastRowText, TestGame.find("Vault").y());
        screen.mouseReleased(track, 1000, 0);
        screen.mouseDragged(track, -1000, 0, 0, -2000);
        assertEquals(lastRowText, TestGame.find("Vault").y());
    }

    @Test
    void escapeClosesAndSaves() throws Exception {
        click("+");
        mc.pressKey(InputConstants.KEY_ESCAPE);
        assertNull(mc.screen);
        assertTrue(Files.readString(TestGame.CONFIG).contains("\"renderDistance\": 80"));
    }
}
