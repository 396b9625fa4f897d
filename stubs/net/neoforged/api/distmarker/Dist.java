// Stand-in for NeoForge: the sides a mod's code can run on.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
