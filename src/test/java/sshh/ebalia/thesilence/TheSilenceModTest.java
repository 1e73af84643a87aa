/*
 * Tests the mod through Game: loading attaches every register and the message channel, queued work
 * fires on the right tick, sounds match sounds.json, each entity type spawns and has attributes
 * exactly when living, and the creative tabs hold the expected items.
 */
package sshh.ebalia.thesilence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.gson.JsonObject;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

import sshh.ebalia.thesilence.init.TheSilenceModBlocks;
import sshh.ebalia.thesilence.init.TheSilenceModEntities;
import sshh.ebalia.thesilence.init.TheSilenceModItems;
import sshh.ebalia.thesilence.init.TheSilenceModMenus;
import sshh.ebalia.thesilence.init.TheSilenceModMobEffects;
import sshh.ebalia.thesilence.init.TheSilenceModSounds;
import sshh.ebalia.thesilence.init.TheSilenceModTabs;
import sshh.ebalia.thesilence.network.AliniciarmundoVerButtonMessage;

import standin.Game;

class TheSilenceModTest {
	/**
	 * Gathers each public field whose value is a RegistryObject; field.get(null) reads static
	 * fields, and the instanceof test skips REGISTRY itself.
	 */
	private static List<RegistryObject<?>> entries(Class<?> register) throws IllegalAccessException {
		List<RegistryObject<?>> entries = new ArrayList<>();
		for (Field field : register.getFields())
			if (field.get(null) instanceof RegistryObject<?> object)
				entries.add(object);
		return entries;
	}

	@Test
	void modLoadsWithEveryRegisterAttachedAndQueuedWorkOnItsTick() throws IllegalAccessException {
		Game game = new Game();
		// Loading must yield the TheSilenceMod instance, whose constructor attaches the registers
		// checked next.
		assertInstanceOf(TheSilenceMod.class, Game.load());
		// A null value would mean a register was never attached; the message names the failing
		// entry's id.
		for (Class<?> register : List.of(TheSilenceModSounds.class, TheSilenceModBlocks.class, TheSilenceModItems.class, TheSilenceModEntities.class, TheSilenceModTabs.class, TheSilenceModMobEffects.class, TheSilenceModMenus.class))
			for (RegistryObject<?> entry : entries(register))
				assertNotNull(entry.get(), entry.getId().toString());
		assertTrue(TheSilenceMod.PACKET_HANDLER.messages.containsKey(AliniciarmundoVerButtonMessage.class));

		// Worked delay: queued with 3, the action's count goes to 2 and then 1 on the first two
		// ticks, reaches 0 and runs on the third, then is removed, so five more ticks leave the
		// count at 1.
		AtomicInteger runs = new AtomicInteger();
		TheSilenceMod.queueServerWork(3, runs::incrementAndGet);
		game.tick(2);
		assertEquals(0, runs.get());
		game.tick();
		assertEquals(1, runs.get());
		game.tick(5);
		assertEquals(1, runs.get());
	}

	@Test
	void everySoundResolvesAndHasItsSoundsJsonEntry() throws IllegalAccessException {
		Game.load();
		JsonObject sounds = Game.json("assets/the_silence/sounds.json");
		List<RegistryObject<?>> entries = entries(TheSilenceModSounds.class);
		// There are twenty-three sound entries; each must be the same object the Forge registry
		// returns and have a sounds.json key equal to getId().m_135815_().
		assertEquals(23, entries.size());
		for (RegistryObject<?> entry : entries) {
			assertSame(entry.get(), ForgeRegistries.SOUND_EVENTS.getValue(entry.getId()));
			assertTrue(sounds.has(entry.getId().m_135815_()), entry.getId().toString());
		}
	}

	@Test
	void everyEntityTypeIsRegisteredAndSpawnsLivingOnesWithAttributes() throws IllegalAccessException {
		ServerLevel level = new Game().server.m_129880_(Level.f_46428_);
		List<RegistryObject<?>> types = entries(TheSilenceModEntities.class);
		// There are eleven entity types; each is spawned at 4, 64, 4 and must appear in the level,
		// and its type must have attributes exactly when the entity is living.
		assertEquals(11, types.size());
		for (RegistryObject<?> type : types) {
			assertSame(type.get(), ForgeRegistries.ENTITY_TYPES.getValue(type.getId()));
			Entity entity = ((EntityType<?>) type.get()).m_262496_(level, new BlockPos(4, 64, 4), MobSpawnType.MOB_SUMMONED);
			assertTrue(level.entities.contains(entity));
			assertEquals(entity instanceof LivingEntity, ((EntityType<?>) type.get()).attributes != null, type.getId().toString());
		}
		// Ten of the eleven are living and found around the spawn point; BLOQUE_PROYECTOR, an
		// AbstractArrow, is the one without attributes.
		assertEquals(10, level.m_6443_(LivingEntity.class, AABB.m_165882_(new Vec3(4, 64, 4), 2, 2, 2), e -> true).size());
		assertNull(TheSilenceModEntities.BLOQUE_PROYECTOR.get().attributes);
	}

	@Test
	void creativeTabsGetTheBlocksAsItemsTheEggsAndTheItems() {
		Game.load();
		// Each list is the exact content and order expected in one vanilla tab: TELE alone, the
		// two eggs, the three plain items, and the other two block items.
		assertEquals(List.of(TheSilenceModItems.TELE.get()), Game.TABS.get(CreativeModeTabs.f_256788_));
		assertEquals(List.of(TheSilenceModItems.THE_SILENCE_PRINCIPAL_SPAWN_EGG.get(), TheSilenceModItems.LA_COSA_REAL_SPAWN_EGG.get()), Game.TABS.get(CreativeModeTabs.f_256731_));
		assertEquals(List.of(TheSilenceModItems.FLASHLIGHTOFF.get(), TheSilenceModItems.TAPE_MONSTER.get(), TheSilenceModItems.TAPE_ECOS_PASADOS.get()), Game.TABS.get(CreativeModeTabs.f_256869_));
		assertEquals(List.of(TheSilenceModItems.BLOQUE_SONRISA.get(), TheSilenceModItems.SAD_SATAN.get()), Game.TABS.get(CreativeModeTabs.f_256776_));
	}
}
