/*
 * Sets up the mod's client side once at startup. It loads the saved config, registers two key
 * bindings, then hooks a per-tick key handler and a world-render callback.
 */
package com.eldelin;

import com.eldelin.client.KeyBindings;
import com.eldelin.client.render.ESPRenderer;
import com.eldelin.config.EldeLinConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EldeLinClient implements ClientModInitializer {
    public static final String MODID = "eldelin";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    @Override
    public void onInitializeClient() {
        // Loaded before any handler is registered, so later tick and render callbacks that read
        // the config see the loaded values.
        EldeLinConfig.load();
        KeyBindingHelper.registerKeyBinding(KeyBindings.TOGGLE_ESP);
        KeyBindingHelper.registerKeyBinding(KeyBindings.OPEN_GUI);
        // One instance serves every tick; the lambda ignores the client it receives and passes
        // null.
        KeyBindings keyBindings = new KeyBindings();
        ClientTickEvents.END_CLIENT_TICK.register(client -> keyBindings.onClientTick(null));
        // Fabric fires this during each world render, after translucent geometry has been drawn.
        WorldRenderEvents.AFTER_TRANSLUCENT.register(ESPRenderer::onWorldRender);

        LOGGER.info("Chest Finder initialized!");
    }
}
