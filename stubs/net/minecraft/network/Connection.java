// Stand-in for Minecraft's network Connection: nothing is sent over a wire here.
package net.minecraft.network;

public class Connection {
}
