// Stand-in for Minecraft 1.21.4: GUI drawing. It draws nothing but keeps each piece of text with its
// place, so a run can print what a screen shows. Centred text is kept at its centre.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final List<Text> texts = new ArrayList<>();

    public record Text(String text, int x, int y, int color) {
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
    }

    public void drawString(Font font, String text, int x, int y, int color) {
        texts.add(new Text(text, x, y, color));
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        drawString(font, text, x, y, color);
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        drawString(font, text.getString(), x, y, color);
    }

    public void enableScissor(int minX, int minY, int maxX, int maxY) {
    }

    public void disableScissor() {
    }

    public void renderFakeItem(ItemStack stack, int x, int y) {
    }
}
