// Stand-in for Forge's FMLEnvironment: this stand-in always runs as the client.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /**
     * Fixed at CLIENT; the game sets it from how it was launched.
     */
    public static final Dist dist = Dist.CLIENT;
}
