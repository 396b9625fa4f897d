/*
 * Draws a scrollable, searchable list of block categories with their blocks. A click on a row
 * either turns highlighting on or off for one block or collapses a category, and buttons adjust
 * the shared render distance. The constructor rescans blocks and builds allEntries once.
 * updateFilteredEntries derives filteredEntries from it using the search text and the collapsed
 * set, and reruns on every search or collapse change, which also recomputes the scroll limit.
 * Rendering and click handling both place row i at listY + i * ENTRY_HEIGHT - scrollOffset, so the
 * two must keep the same layout. Changes go into the config immediately and are saved when the
 * screen closes.
 */
package com.eldelin.client.gui;

import com.eldelin.config.EldeLinConfig;
import com.eldelin.util.BlockCategories;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

/**
 * GUI screen for selecting which blocks to highlight
 */
public class BlockSelectorScreen extends Screen {

    /**
     * Each row, header or block, takes this many pixels; row indexes and the scroll range are
     * derived from it.
     */
    private static final int ENTRY_HEIGHT = 24;
    private static final int SCROLL_BAR_WIDTH = 6;

    /**
     * Pixels the list is scrolled down, kept within 0..maxScroll by every path that changes it.
     */
    private int scrollOffset = 0;
    private int maxScroll = 0;
    private boolean isDraggingScrollbar = false;

    private final List<BlockEntry> allEntries = new ArrayList<>();
    private final List<BlockEntry> filteredEntries = new ArrayList<>();
    /**
     * Category keys whose block rows are hidden. It lives only as long as this screen instance,
     * and each key press opens a new one.
     */
    private final Set<String> collapsedCategories = new HashSet<>();

    private int listX;
    private int listY;
    private int listWidth;
    private int listHeight;

    private EditBox searchBox;
    private String searchText = "";

    public BlockSelectorScreen() {
        super(Component.translatable("gui.eldelin.title"));

        // Scan for modded blocks when GUI is opened
        BlockCategories.scanModdedBlocks();
        // listHeight is still 0 here because init has not run, so the maxScroll computed now is
        // provisional; init recomputes it once the size is known.
        buildEntries();
    }

    /**
     * Flattens CATEGORIES into a header entry followed by that category's block entries, so the
     * list follows the map's iteration order.
     */
    private void buildEntries() {
        allEntries.clear();

        // Add blocks and category headers
        for (Map.Entry<String, List<Block>> category : BlockCategories.CATEGORIES.entrySet()) {
            // Add category header
            allEntries.add(new BlockEntry(category.getKey(), null));

            // Add blocks in category
            for (Block block : category.getValue()) {
                allEntries.add(new BlockEntry(null, block));
            }
        }

        updateFilteredEntries();
    }

    private void updateFilteredEntries() {
        filteredEntries.clear();

        // currentCategory and categoryVisible carry over from each header to the block entries
        // that follow it.
        String currentCategory = null;
        boolean categoryVisible = true;

        for (BlockEntry entry : allEntries) {
            if (entry.isCategory()) {
                currentCategory = entry.category;

                // Check if category has matching blocks when searching
                if (!searchText.isEmpty()) {
                    // While searching, a header appears only if one of its blocks matches. A
                    // collapsed category that has a match shows just its header.
                    categoryVisible = hasCategoryMatchingBlocks(currentCategory);
                    if (categoryVisible) {
                        filteredEntries.add(entry);
                    }
                } else {
                    // When no search, always add categories
                    filteredEntries.add(entry);
                    categoryVisible = true;
                }
            } else if (categoryVisible) {
                // Only add blocks if category is visible and not collapsed
                boolean isCollapsed = collapsedCategories.contains(currentCategory);
                if (!isCollapsed) {
                    if (searchText.isEmpty() || matchesSearch(entry.block)) {
                        filteredEntries.add(entry);
                    }
                }
            }
        }

        // Example: 30 rows at 24 px total 720 px, and with listHeight 400 maxScroll is 320.
        // Lowering scrollOffset afterwards keeps a shrunk list from being scrolled past its end.
        maxScroll = Math.max(0, filteredEntries.size() * ENTRY_HEIGHT - listHeight);
        scrollOffset = Math.min(scrollOffset, maxScroll);
    }

    /**
     * Reads the category's blocks from CATEGORIES rather than from allEntries; a key missing from
     * the map counts as having no match.
     */
    private boolean hasCategoryMatchingBlocks(String category) {
        List<Block> blocks = BlockCategories.CATEGORIES.get(category);
        if (blocks == null)
            return false;

        for (Block block : blocks) {
            if (matchesSearch(block)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchesSearch(Block block) {
        if (searchText.isEmpty())
            return true;

        // Case-insensitive substring test on the displayed name, so typing "CHEST" matches any
        // name containing "chest" in any case.
        String name = block.getName().getString().toLowerCase();
        return name.contains(searchText.toLowerCase());
    }

    @Override
    protected void init() {
        super.init();

        // Runs on first display and again on every resize. The list is at most 300 px wide with at
        // least 20 px of side margin, and spans from y 75 down to 55 px above the bottom.
        listWidth = Math.min(300, width - 40);
        listHeight = height - 130;
        listX = (width - listWidth) / 2;
        listY = 75;

        // Search box
        searchBox = new EditBox(
                font, listX, 50, listWidth, 18,
                Component.literal("Search..."));
        searchBox.setMaxLength(50);
        // A rebuilt screen (after a resize) shows the term that still filters the list.
        searchBox.setValue(searchText);
        searchBox.setHint(Component.literal("Search blocks..."));
        // Each edit stores the text and refilters at once, so the list follows every keystroke.
        searchBox.setResponder(text -> {
            searchText = text;
            updateFilteredEntries();
        });
        addRenderableWidget(searchBox);

        // Recomputes maxScroll now that listHeight is known, replacing the value from the
        // constructor.
        updateFilteredEntries();

        // Buttons at bottom
        int buttonY = height - 40;
        int buttonWidth = 40;
        int centerX = width / 2;

        // Render distance: - value +
        addRenderableWidget(Button.builder(Component.literal("-"), btn -> {
            // Steps of 16, clamped to 16..256. From 16, "-" stays at 16; from 250, "+" gives 256.
            EldeLinConfig.renderDistance = Math.max(16, EldeLinConfig.renderDistance - 16);
        }).bounds(centerX - 100, buttonY, buttonWidth, 20).build());

        addRenderableWidget(Button.builder(Component.literal("+"), btn -> {
            EldeLinConfig.renderDistance = Math.min(256, EldeLinConfig.renderDistance + 16);
        }).bounds(centerX + 60, buttonY, buttonWidth, 20).build());

        // Toggle All button
        addRenderableWidget(Button.builder(Component.literal("Toggle All"), btn -> {
            // If every block is already enabled, all are turned off. Otherwise all are turned on,
            // so a mixed state becomes all on.
            boolean allEnabled = BlockCategories.getAllBlocks().stream()
                    .allMatch(EldeLinConfig::isBlockEnabled);
            for (Block block : BlockCategories.getAllBlocks()) {
                EldeLinConfig.setBlockEnabled(block, !allEnabled);
            }
        }).bounds(centerX - 50, buttonY, 100, 20).build());
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Background
        graphics.fill(0, 0, width, height, 0xC0101010);

        // Title
        graphics.drawCenteredString(font, title, width / 2, 20, 0xFFFFFF);

        // Render distance display
        String distanceText = String.format("Render Distance: %d blocks", EldeLinConfig.renderDistance);
        graphics.drawCenteredString(font, distanceText, width / 2, height - 55, 0xAAAAAA);

        // ESP toggle status
        String statusText = EldeLinConfig.espEnabled ? "ESP: ON" : "ESP: OFF";
        int statusColor = EldeLinConfig.espEnabled ? 0x55FF55 : 0xFF5555;
        graphics.drawCenteredString(font, statusText, width / 2, 35, statusColor);

        // List background, then scissor for the list area
        graphics.fill(listX - 2, listY - 2, listX + listWidth + 2, listY + listHeight + 2, 0x88000000);
        // The scissor clips the row fills to the list rectangle, so rows that are partly scrolled
        // out are cut at its edge.
        graphics.enableScissor(listX, listY, listX + listWidth, listY + listHeight);

        // Render entry backgrounds
        int y = listY - scrollOffset;
        for (BlockEntry entry : filteredEntries) {
            // Rows overlapping the list are drawn and clipped; rows entirely above or below it are
            // skipped.
            if (y + ENTRY_HEIGHT >= listY && y < listY + listHeight) {
                renderEntryBackground(graphics, entry, listX, y, listWidth - SCROLL_BAR_WIDTH - 4, mouseX, mouseY);
            }
            y += ENTRY_HEIGHT;
        }

        graphics.disableScissor();

        // Render block items in a second pass, outside the scissor, only when fully inside the list
        y = listY - scrollOffset;
        for (BlockEntry entry : filteredEntries) {
            if (!entry.isCategory() && entry.block != null && y >= listY && y + ENTRY_HEIGHT <= listY + listHeight) {
                // Render block using standard GUI item rendering
                ItemStack stack = new ItemStack(entry.block);
                graphics.renderFakeItem(stack, listX + 10, y + 3);
            }
            y += ENTRY_HEIGHT;
        }

        // Re-enable scissor for text (to clip text at list bounds)
        graphics.enableScissor(listX, listY, listX + listWidth, listY + listHeight);

        // Render text on top
        y = listY - scrollOffset;
        for (BlockEntry entry : filteredEntries) {
            if (y + ENTRY_HEIGHT >= listY && y < listY + listHeight) {
                renderEntryText(graphics, entry, listX, y, listWidth - SCROLL_BAR_WIDTH - 4, mouseX, mouseY);
            }
            y += ENTRY_HEIGHT;
        }

        graphics.disableScissor();

        // Scrollbar
        if (maxScroll > 0) {
            int totalHeight = filteredEntries.size() * ENTRY_HEIGHT;
            // The thumb's height is the visible fraction of the content times the list height,
            // with a 20 px minimum. Example: listHeight 400 and totalHeight 800 give a 200 px
            // thumb.
            int scrollbarHeight = Math.max(20, (int) ((float) listHeight / totalHeight * listHeight));
            // Example: scrollOffset 160 of maxScroll 400 is 0.4, so the thumb sits 0.4 * (400 -
            // 200) = 80 px below listY.
            int scrollbarY = listY + (int) ((float) scrollOffset / maxScroll * (listHeight - scrollbarHeight));

            graphics.fill(listX + listWidth - SCROLL_BAR_WIDTH, listY,
                    listX + listWidth, listY + listHeight, 0x44FFFFFF);
            graphics.fill(listX + listWidth - SCROLL_BAR_WIDTH, scrollbarY,
                    listX + listWidth, scrollbarY + scrollbarHeight, 0xAAFFFFFF);
        }

        // super.render draws the search box and buttons last, over the list.
        super.render(graphics, mouseX, mouseY, partialTick);
    }

    private void renderEntryBackground(GuiGraphics graphics, BlockEntry entry, int x, int y, int width, int mouseX,
            int mouseY) {
        if (entry.isCategory()) {
            // Simple solid background without blur effect
            boolean hovered = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + ENTRY_HEIGHT;
            int bgColor = hovered ? 0x88555599 : 0x66444488;
            graphics.fill(x, y, x + width, y + ENTRY_HEIGHT - 2, bgColor);
        } else {
            Block block = entry.block;
            Color color = EldeLinConfig.getBlockColor(block);

            // Simple solid background without blur effect
            boolean hovered = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + ENTRY_HEIGHT;
            int bgColor = hovered ? 0x44FFFFFF : 0x22FFFFFF;
            graphics.fill(x, y, x + width, y + ENTRY_HEIGHT - 2, bgColor);

            // Color indicator
            int colorInt = 0xFF000000 | (color.getRed() << 16) | (color.getGreen() << 8) | color.getBlue();
            graphics.fill(x + 2, y + 2, x + 6, y + ENTRY_HEIGHT - 4, colorInt);
        }
    }

    private void renderEntryText(GuiGraphics graphics, BlockEntry entry, int x, int y, int width, int mouseX,
            int mouseY) {
        if (entry.isCategory()) {
            // Category name
            boolean isCollapsed = collapsedCategories.contains(entry.category);
            String collapseIcon = isCollapsed ? "[+]" : "[-]";
            graphics.drawString(font, collapseIcon, x + 3, y + 7, 0xFFAAAA);

            // Better category names (for modded categories)
            String categoryName = getCategoryDisplayName(entry.category);
            graphics.drawString(font, categoryName, x + 25, y + 7, 0xFFFF00);
        } else {
            Block block = entry.block;
            boolean enabled = EldeLinConfig.isBlockEnabled(block);
            String name = block.getName().getString();
            // Longer names become their first 19 characters plus "...", 22 characters in all.
            if (name.length() > 22) {
                name = name.substring(0, 19) + "...";
            }
            graphics.drawString(font, name, x + 32, y + 7,
                    enabled ? 0xFFFFFF : 0x888888);

            String toggle = enabled ? "[ON]" : "[OFF]";
            int toggleColor = enabled ? 0x55FF55 : 0xFF5555;
            // Placed 30 px from the right end of the row, whose width already excludes the
            // scrollbar.
            graphics.drawString(font, toggle, x + width - 30, y + 7, toggleColor);
        }
    }

    private String getCategoryDisplayName(String category) {
        // Better names for mod categories
        if (category.startsWith("mod:")) {
            // Takes the text after the 4-character "mod:" prefix and capitalizes its first letter;
            // "mod:examplemod" shows as "Examplemod (Mod)".
            String modId = category.substring(4);
            String displayName = modId.substring(0, 1).toUpperCase() + modId.substring(1);
            return displayName + " (Mod)";
        }

        // Standard categories
        return switch (category) {
            case "containers" -> "Containers";
            case "transport" -> "Transport";
            case "furnaces" -> "Furnaces";
            case "spawners" -> "Spawners";
            case "other" -> "Other";
            // Any other key is shown exactly as stored.
            default -> category;
        };
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Only the left button selects; other buttons fall through to the default handling.
        if (button == 0) {
            // Check scrollbar
            if (mouseX >= listX + listWidth - SCROLL_BAR_WIDTH && mouseX < listX + listWidth &&
                    mouseY >= listY && mouseY < listY + listHeight) {
                // A click anywhere on the track starts a drag. The offset changes only in
                // mouseDragged, so a click without movement does not jump.
                isDraggingScrollbar = true;
                return true;
            }

            // Check entry clicks
            if (mouseX >= listX && mouseX < listX + listWidth - SCROLL_BAR_WIDTH &&
                    mouseY >= listY && mouseY < listY + listHeight) {

                // Example: listY 75, a click at y 130 and scrollOffset 40 give relY 95 and index
                // 3, the fourth visible row, the same row render draws there.
                int relY = (int) mouseY - listY + scrollOffset;
                int index = relY / ENTRY_HEIGHT;

                if (index >= 0 && index < filteredEntries.size()) {
                    BlockEntry entry = filteredEntries.get(index);

                    if (entry.isCategory()) {
                        // Toggle category collapse
                        if (collapsedCategories.contains(entry.category)) {
                            collapsedCategories.remove(entry.category);
                        } else {
                            collapsedCategories.add(entry.category);
                        }
                        // Refilters because collapsing changes which rows exist, and this also
                        // clamps the scroll.
                        updateFilteredEntries();
                        return true;
                    } else if (entry.block != null) {
                        // Toggle block
                        boolean currentState = EldeLinConfig.isBlockEnabled(entry.block);
                        // Writes to the config at once; onClose saves it.
                        EldeLinConfig.setBlockEnabled(entry.block, !currentState);
                        return true;
                    }
                }
            }
        }

        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        // Any button release ends a scrollbar drag, wherever the pointer is.
        isDraggingScrollbar = false;
        return super.mouseReleased(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (isDraggingScrollbar && maxScroll > 0) {
            // Maps the pointer's position down the track linearly onto the offset, so halfway down
            // gives maxScroll / 2. The clamp covers dragging above or below the list.
            float scrollRatio = (float) (mouseY - listY) / listHeight;
            scrollOffset = (int) (scrollRatio * maxScroll);
            scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll));
            return true;
        }
        return super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (mouseX >= listX && mouseX < listX + listWidth &&
                mouseY >= listY && mouseY < listY + listHeight) {

            // One wheel notch (scrollY 1.0) moves 20 px. Positive scrollY scrolls up, toward
            // offset 0.
            scrollOffset -= (int) (scrollY * 20.0);
            scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll));
            return true;
        }
        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Pass key events to search box first if focused
        if (searchBox.isFocused()) {
            // The box gets editing keys first; keys it does not handle, such as Escape, go on to
            // the default screen handling.
            return searchBox.keyPressed(keyCode, scanCode, modifiers) ||
                    super.keyPressed(keyCode, scanCode, modifiers);
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean charTyped(char chr, int modifiers) {
        // Pass character events to search box when focused
        if (searchBox.isFocused()) {
            // While the box is focused, typed characters go only to it.
            return searchBox.charTyped(chr, modifiers);
        }
        return super.charTyped(chr, modifiers);
    }

    @Override
    public void onClose() {
        // Persists the block toggles and render distance changed on this screen.
        EldeLinConfig.save();
        super.onClose();
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps a single-player world running while the screen is open.
        return false;
    }

    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Disable blur effect - override to do nothing
    }

    /**
     * A row is either a header (category set, block null) or a block (block set, category null);
     * isCategory checks only the category field.
     */
    private static class BlockEntry {
        final String category; // null if this is a block entry
        final Block block; // null if this is a category entry

        BlockEntry(String category, Block block) {
            this.category = category;
            this.block = block;
        }

        boolean isCategory() {
            return category != null;
        }
    }
}
