/*
 * Defines two client key mappings, R to toggle highlighting and G to open the block selector, and
 * polls them after each client tick. A toggle flips the shared config flag, saves it at once and
 * shows a translated status in the action bar. Opening replaces whatever screen is current with a
 * fresh selector.
 */
package com.eldelin.client;

import com.eldelin.EldeLinMod;
import com.eldelin.client.gui.BlockSelectorScreen;
import com.eldelin.config.EldeLinConfig;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.settings.KeyConflictContext;

/**
 * Handles keybindings for toggling ESP and opening GUI
 */
public class KeyBindings {

    public static final String KEY_CATEGORY = "key.categories.eldelin";

    /**
     * The first string is the translation key shown in the controls menu. IN_GAME makes the
     * mapping active only while no screen is open.
     */
    public static final KeyMapping TOGGLE_ESP = new KeyMapping(
        "key.eldelin.toggle",
        KeyConflictContext.IN_GAME,
        InputConstants.Type.KEYSYM,
        InputConstants.KEY_R,
        KEY_CATEGORY
    );

    public static final KeyMapping OPEN_GUI = new KeyMapping(
        "key.eldelin.gui",
        KeyConflictContext.IN_GAME,
        InputConstants.Type.KEYSYM,
        InputConstants.KEY_G,
        KEY_CATEGORY
    );

    @SubscribeEvent
    public void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // With no player there is no world to act in and nowhere to show the message; clicks are
        // not consumed here, so they stay queued until a player exists.
        if (mc.player == null)
            return;

        // Each consumeClick call takes one queued press, so the loop handles every press since the
        // last tick. Two presses in one tick flip the flag twice and leave it where it started.
        while (TOGGLE_ESP.consumeClick()) {
            EldeLinConfig.espEnabled = !EldeLinConfig.espEnabled;
            EldeLinConfig.save();

            String msgKey = EldeLinConfig.espEnabled ? "message.eldelin.enabled"
                    : "message.eldelin.disabled";
            // The true argument puts the text in the action bar above the hotbar rather than in
            // chat.
            mc.player.displayClientMessage(
                    Component.translatable(msgKey),
                    true);

            EldeLinMod.LOGGER.info("ESP toggled: " + EldeLinConfig.espEnabled);
        }

        while (OPEN_GUI.consumeClick()) {
            // Builds a new screen for each press, so its constructor rescans blocks and rebuilds
            // the list every time.
            mc.setScreen(new BlockSelectorScreen());
        }
    }
}
