// Stand-in for Minecraft 1.21.4: the game's options; keyMappings is the controls list.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
    public final List<KeyMapping> keyMappings = new ArrayList<>();
}
