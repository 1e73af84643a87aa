// Stand-in for Minecraft's Font: only a type here.
package net.minecraft.client.gui;

public class Font {
}
