// Stand-in for Minecraft 1.21.4 with NeoForge: a key mapping counts the presses of its key while
// its conflict context is active, until they are consumed.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.neoforge.client.settings.KeyConflictContext;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();

    private final KeyConflictContext conflictContext;
    private final int key;
    private int clickCount;

    public KeyMapping(String name, KeyConflictContext conflictContext, InputConstants.Type type, int key,
            String category) {
        this.conflictContext = conflictContext;
        this.key = key;
        ALL.add(this);
    }

    /** A press of key, as the keyboard handler reports it. */
    public static void click(int key) {
        for (KeyMapping mapping : ALL) {
            if (mapping.key == key && mapping.conflictContext.isActive()) {
                mapping.clickCount++;
            }
        }
    }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }
}
