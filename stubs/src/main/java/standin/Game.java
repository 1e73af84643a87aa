// The stand-in host's own machinery: loads the mod once, runs its server and single-player client tick by tick, and prints what happens.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class Game {
	public static final EventBus MOD_BUS = new EventBus("mod");
	public static final Map<ResourceKey<CreativeModeTab>, List<Item>> TABS = new LinkedHashMap<>();
	private static final List<Path> modRoots = new ArrayList<>();
	private static Object mod;
	public final MinecraftServer server = new MinecraftServer();
	public final Minecraft client = new Minecraft();

	/**
	 * A new world: the overworld and a level for each dimension the mod ships, with the mod loaded once per JVM.
	 */
	public Game() {
		load();
		server.levels.put(Level.f_46428_, new ServerLevel(server, Level.f_46428_));
		for (Path root : modRoots)
			walk(root.resolve("data")).map(root::relativize).map(Path::toString).filter(p -> p.matches("data/[^/]+/dimension/[^/]+\\.json")).forEach(p -> {
				String[] parts = p.split("/");
				ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(parts[1], parts[3].replace(".json", "")));
				server.levels.put(key, new ServerLevel(server, key));
			});
	}

	public static synchronized Object load() {
		if (mod != null)
			return mod;
		try {
			Class<?> modClass = null;
			// Only mods.toml files on the file system count, so a mod packed in a jar is skipped;
			// Forge loads jars too.
			for (URL toml : Collections.list(loader().getResources("META-INF/mods.toml"))) {
				if (!toml.getProtocol().equals("file"))
					continue;
				Path root = Path.of(toml.toURI()).getParent().getParent();
				modRoots.add(root);
				for (Class<?> c : walk(root).filter(p -> p.toString().endsWith(".class")).map(p -> load(root, p)).toList()) {
					if (c.isAnnotationPresent(Mod.class)) {
						if (!Files.readString(Path.of(toml.toURI())).matches("(?s).*modId\\s*=\\s*\"" + c.getAnnotation(Mod.class).value() + "\".*"))
							throw new IllegalStateException("META-INF/mods.toml does not declare " + c.getAnnotation(Mod.class).value());
						modClass = c;
					}
					// The Dist list is ignored: every subscriber is registered, even client-only
					// ones, unlike Forge on a dedicated server.
					if (c.isAnnotationPresent(Mod.EventBusSubscriber.class))
						(c.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(c);
				}
			}
			if (modClass == null)
				throw new IllegalStateException("no @Mod class beside a META-INF/mods.toml");
			new FMLJavaModLoadingContext(MOD_BUS);
			mod = modClass.getConstructor().newInstance();
			// RegisterEvent is posted once for all registries, where Forge posts one per registry,
			// and setup work runs inside its event.
			for (Event event : List.of(new RegisterEvent(), new FMLCommonSetupEvent(), new FMLClientSetupEvent(), new EntityAttributeCreationEvent()))
				MOD_BUS.post(event);
			// Only tabs declared as CreativeModeTabs fields get an event; Forge also posts one for
			// each mod-registered tab.
			for (Field field : CreativeModeTabs.class.getFields()) {
				@SuppressWarnings("unchecked")
				BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent((ResourceKey<CreativeModeTab>) field.get(null));
				MOD_BUS.post(event);
				TABS.put(event.getTabKey(), event.entries);
			}
			print("load", modClass.getAnnotation(Mod.class).value() + " loaded");
			return mod;
		} catch (ReflectiveOperationException | IOException | java.net.URISyntaxException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * A player joins the overworld: the server player, and the client's local player mirroring it.
	 */
	public ServerPlayer join(String name) {
		ServerLevel level = server.m_129880_(Level.f_46428_);
		ServerPlayer player = new ServerPlayer(server, level, name);
		player.y = 64;
		level.entities.add(player);
		server.players.add(player);
		client.f_91074_ = new LocalPlayer(new Level(Level.f_46428_, true), player);
		print("join", name);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	/**
	 * One server tick (entities, then each player's tick), then one client tick with the server player's effects synced.
	 */
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		for (ServerLevel level : server.levels.values())
			for (Entity entity : List.copyOf(level.entities))
				if (level.entities.contains(entity))
					entity.m_8119_();
		for (ServerPlayer player : List.copyOf(server.players))
			playerTick(player);
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		LocalPlayer local = client.f_91074_;
		if (local != null) {
			local.activeEffects.clear();
			local.activeEffects.putAll(local.serverPlayer.activeEffects);
			ResourceLocation shader = client.f_91063_.shader;
			playerTick(local);
			if (client.f_91063_.shader != null && !client.f_91063_.shader.equals(shader))
				print("shader", client.f_91063_.shader.toString());
		}
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			tick();
	}

	private static void playerTick(net.minecraft.world.entity.player.Player player) {
		// START and END are posted back to back, with none of the player's own tick between them,
		// unlike the game.
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
	}

	/**
	 * A right-click on a block, which the game posts once for each hand.
	 */
	public void rightClick(ServerPlayer player, BlockPos pos) {
		// Both hands always get an event; the game skips the off hand once the main hand's click
		// succeeds.
		for (InteractionHand hand : InteractionHand.values())
			MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, pos));
	}

	public GuiGraphics render() {
		GuiGraphics graphics = new GuiGraphics();
		client.screen.m_88315_(graphics, 0, 0, 0);
		return graphics;
	}

	public void pressKey(int keyCode) {
		client.screen.m_7933_(keyCode, 0, 0);
	}

	public static void print(String kind, String text) {
		System.out.println("[" + kind + "] " + text);
	}

	public static boolean exists(String resource) {
		return loader().getResource(resource) != null;
	}

	public static JsonObject json(String resource) {
		try (InputStream in = loader().getResourceAsStream(resource)) {
			return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static ClassLoader loader() {
		return Thread.currentThread().getContextClassLoader();
	}

	private static Class<?> load(Path root, Path file) {
		String name = root.relativize(file).toString().replace(".class", "").replace('/', '.');
		try {
			return Class.forName(name, false, loader());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Stream<Path> walk(Path dir) {
		try {
			return Files.isDirectory(dir) ? Files.walk(dir).toList().stream() : Stream.empty();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
