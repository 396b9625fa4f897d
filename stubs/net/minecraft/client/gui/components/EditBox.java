// Stand-in for Minecraft 1.21.4: a one-line text box. While focused it takes typed characters and
// Backspace; each edit calls the responder.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private Component hint;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setHint(Component hint) {
        this.hint = hint;
    }

    public void setResponder(Consumer<String> responder) {
        this.responder = responder;
    }

    @Override
    public boolean charTyped(char chr, int modifiers) {
        if (!isFocused()) {
            return false;
        }
        if (value.length() < maxLength) {
            setValue(value + chr);
        }
        return true;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Only Backspace edits here; Minecraft's EditBox also handles Delete, cursor keys and
        // selection.
        if (!isFocused() || keyCode != InputConstants.KEY_BACKSPACE) {
            return false;
        }
        if (!value.isEmpty()) {
            setValue(value.substring(0, value.length() - 1));
        }
        return true;
    }

    /**
     * The value is kept even past maxLength, where Minecraft's EditBox cuts it down.
     */
    public void setValue(String value) {
        this.value = value;
        if (responder != null) {
            responder.accept(value);
        }
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        String shown = value.isEmpty() && hint != null ? hint.getString() : value;
        graphics.drawString(font, shown, x + 4, y + (height - 8) / 2, value.isEmpty() ? 0x707070 : 0xE0E0E0);
    }
}
