/*
 * Bootstraps the mod on NeoForge. The constructor receives the mod event bus, hooks client setup
 * and loads the saved configuration. Client setup then puts the renderer and the key-tick handler
 * on the game-wide event bus. Separately, the nested subscriber registers both key mappings on the
 * mod bus. Key mappings are registered through that mod-bus event, while the tick handler that
 * reads their clicks lives on the game bus.
 */
package com.eldelin;

import com.eldelin.client.KeyBindings;
import com.eldelin.client.render.ESPRenderer;
import com.eldelin.config.EldeLinConfig;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Main mod class (NeoForge)
 */
@Mod(EldeLinMod.MODID)
public class EldeLinMod {

    public static final String MODID = "eldelin";
    public static final Logger LOGGER = LogManager.getLogger();

    public EldeLinMod(IEventBus modEventBus) {
        // Register mod setup
        modEventBus.addListener(this::onClientSetup);

        // Load configuration
        EldeLinConfig.load();

        LOGGER.info("Chest Finder mod initialized!");
    }

    private void onClientSetup(FMLClientSetupEvent event) {
        // Register event handlers for client-side stuff
        NeoForge.EVENT_BUS.register(new ESPRenderer());
        NeoForge.EVENT_BUS.register(new KeyBindings());

        LOGGER.info("Chest Finder client setup complete!");
    }

    // Register key bindings on mod bus
    @EventBusSubscriber(modid = MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        /**
         * The Dist.CLIENT value on the class annotation limits this subscriber to the client
         * distribution, where key mappings exist.
         */
        @SubscribeEvent
        public static void onKeyRegister(RegisterKeyMappingsEvent event) {
            event.register(KeyBindings.TOGGLE_ESP);
            event.register(KeyBindings.OPEN_GUI);
        }
    }
}
