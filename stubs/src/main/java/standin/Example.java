// The stand-in host's README example: a player joins, presses Play, then sprints in a biome for some ticks.
package standin;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class Example {
	public static void main(String[] args) {
		Game game = new Game();
		ServerPlayer player = game.join("Dev");
		game.client.screen.widgets.get(0).onPress();
		player.level.biome = new ResourceLocation(args.length > 0 ? args[0] : "forest");
		player.sprinting = true;
		game.tick(args.length > 1 ? Integer.parseInt(args[1]) : 600);
	}
}
