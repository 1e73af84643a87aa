// Stand-in for Minecraft's Packet: something a connection sends.
package net.minecraft.network.protocol;

public interface Packet {
}
