/*
 * Declares eleven entity types under the "the_silence" namespace in one DeferredRegister and hooks
 * two mod-bus events to them. Each RegistryObject wraps an EntityType.Builder whose final m_20712_
 * call is put off into a supplier by register. The types are therefore only created when the
 * registry processes its entries. During common setup, the static init of ten mob classes is
 * queued. During attribute creation, the same ten types each receive an attribute map.
 */
package sshh.ebalia.thesilence.init;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import sshh.ebalia.thesilence.entity.AsucwachoEntity;
import sshh.ebalia.thesilence.entity.BloqueProyectorEntity;
import sshh.ebalia.thesilence.entity.CosaScreamerEntity;
import sshh.ebalia.thesilence.entity.LaCosaRealEntity;
import sshh.ebalia.thesilence.entity.NothingPlayingEntity;
import sshh.ebalia.thesilence.entity.TheCosa2Entity;
import sshh.ebalia.thesilence.entity.TheCosaEntity;
import sshh.ebalia.thesilence.entity.TheSilenceDoorEntity;
import sshh.ebalia.thesilence.entity.TheSilenceEntity;
import sshh.ebalia.thesilence.entity.TheSilencePrincipalEntity;
import sshh.ebalia.thesilence.entity.TheSilenceScreamerEntity;

/**
 * Subscribing to the MOD bus is required because FMLCommonSetupEvent and
 * EntityAttributeCreationEvent are posted on the mod event bus, not the game bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TheSilenceModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "the_silence");
	/**
	 * The registry id "the_silence_sleep" and the field name differ from the class
	 * TheSilenceEntity. Most mob types repeat this chain: MONSTER category, velocity updates on,
	 * update interval 3, a client factory, m_20719_ and m_20699_(0.5f, 2.2f). They differ mainly
	 * in tracking range, which is 2000 here, 1500 for THE_SILENCE_PRINCIPAL and LA_COSA_REAL, and
	 * 64 for ASUCWACHO.
	 */
	public static final RegistryObject<EntityType<TheSilenceEntity>> THE_SILENCE_SLEEP = register("the_silence_sleep",
			EntityType.Builder.<TheSilenceEntity>m_20704_(TheSilenceEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(2000).setUpdateInterval(3)

					.setCustomClientFactory(TheSilenceEntity::new).m_20719_().m_20699_(0.5f, 2.2f));
	public static final RegistryObject<EntityType<TheSilencePrincipalEntity>> THE_SILENCE_PRINCIPAL = register("the_silence_principal",
			EntityType.Builder.<TheSilencePrincipalEntity>m_20704_(TheSilencePrincipalEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(1500).setUpdateInterval(3)

					.setCustomClientFactory(TheSilencePrincipalEntity::new).m_20719_().m_20699_(0.5f, 2.2f));
	public static final RegistryObject<EntityType<TheSilenceDoorEntity>> THE_SILENCE_DOOR = register("the_silence_door",
			EntityType.Builder.<TheSilenceDoorEntity>m_20704_(TheSilenceDoorEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(2000).setUpdateInterval(3)

					.setCustomClientFactory(TheSilenceDoorEntity::new).m_20719_().m_20699_(0.5f, 2.2f));
	public static final RegistryObject<EntityType<TheCosaEntity>> THE_COSA = register("the_cosa", EntityType.Builder.<TheCosaEntity>m_20704_(TheCosaEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true)
			.setTrackingRange(2000).setUpdateInterval(3).setCustomClientFactory(TheCosaEntity::new).m_20719_().m_20699_(0.5f, 2.2f));
	public static final RegistryObject<EntityType<LaCosaRealEntity>> LA_COSA_REAL = register("la_cosa_real",
			EntityType.Builder.<LaCosaRealEntity>m_20704_(LaCosaRealEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(1500).setUpdateInterval(3)

					.setCustomClientFactory(LaCosaRealEntity::new).m_20719_().m_20699_(0.5f, 2.2f));
	/**
	 * This is the only MISC-category type, and its registry id "projectile_bloque_proyector"
	 * differs from the field name. It uses m_20699_(0.5f, 0.5f), tracking range 64 and update
	 * interval 1, and like ASUCWACHO it has no m_20719_ call. It is the one type left out of both
	 * init and registerAttributes.
	 */
	public static final RegistryObject<EntityType<BloqueProyectorEntity>> BLOQUE_PROYECTOR = register("projectile_bloque_proyector",
			EntityType.Builder.<BloqueProyectorEntity>m_20704_(BloqueProyectorEntity::new, MobCategory.MISC).setCustomClientFactory(BloqueProyectorEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<NothingPlayingEntity>> NOTHING_PLAYING = register("nothing_playing",
			EntityType.Builder.<NothingPlayingEntity>m_20704_(NothingPlayingEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(2000).setUpdateInterval(3)

					.setCustomClientFactory(NothingPlayingEntity::new).m_20719_().m_20699_(0.5f, 2.2f));
	public static final RegistryObject<EntityType<TheSilenceScreamerEntity>> THE_SILENCE_SCREAMER = register("the_silence_screamer",
			EntityType.Builder.<TheSilenceScreamerEntity>m_20704_(TheSilenceScreamerEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(2000).setUpdateInterval(3)

					.setCustomClientFactory(TheSilenceScreamerEntity::new).m_20719_().m_20699_(0.5f, 2.2f));
	public static final RegistryObject<EntityType<CosaScreamerEntity>> COSA_SCREAMER = register("cosa_screamer",
			EntityType.Builder.<CosaScreamerEntity>m_20704_(CosaScreamerEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(2000).setUpdateInterval(3)

					.setCustomClientFactory(CosaScreamerEntity::new).m_20719_().m_20699_(0.5f, 2.2f));
	public static final RegistryObject<EntityType<TheCosa2Entity>> THE_COSA_2 = register("the_cosa_2", EntityType.Builder.<TheCosa2Entity>m_20704_(TheCosa2Entity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(2000).setUpdateInterval(3).setCustomClientFactory(TheCosa2Entity::new).m_20719_().m_20699_(0.5f, 2.2f));
	/**
	 * This type differs from the other mob types by its tracking range of 64 and by leaving out
	 * m_20719_.
	 */
	public static final RegistryObject<EntityType<AsucwachoEntity>> ASUCWACHO = register("asucwacho",
			EntityType.Builder.<AsucwachoEntity>m_20704_(AsucwachoEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)

					.setCustomClientFactory(AsucwachoEntity::new).m_20699_(0.5f, 2.2f));

	/**
	 * The builder is captured and m_20712_(registryname) is run inside the supplier, so the same
	 * string serves as both the registry id and the argument to m_20712_. Each name passed here
	 * becomes a separate entry in REGISTRY.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork runs these calls on the main thread after the parallel setup stage rather
		// than inside the event handler itself. BLOQUE_PROYECTOR has no init call here.
		event.enqueueWork(() -> {
			TheSilenceEntity.init();
			TheSilencePrincipalEntity.init();
			TheSilenceDoorEntity.init();
			TheCosaEntity.init();
			LaCosaRealEntity.init();
			NothingPlayingEntity.init();
			TheSilenceScreamerEntity.init();
			CosaScreamerEntity.init();
			TheCosa2Entity.init();
			AsucwachoEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Each .get() resolves a registered type, so this relies on REGISTRY having been processed
		// before the event fires. A mob type added above gets no attribute map unless it is given
		// a line here.
		event.put(THE_SILENCE_SLEEP.get(), TheSilenceEntity.createAttributes().m_22265_());
		event.put(THE_SILENCE_PRINCIPAL.get(), TheSilencePrincipalEntity.createAttributes().m_22265_());
		event.put(THE_SILENCE_DOOR.get(), TheSilenceDoorEntity.createAttributes().m_22265_());
		event.put(THE_COSA.get(), TheCosaEntity.createAttributes().m_22265_());
		// LA_COSA_REAL is the only type whose attribute builder comes from m_33815_ instead of
		// createAttributes.
		event.put(LA_COSA_REAL.get(), LaCosaRealEntity.m_33815_().m_22265_());
		event.put(NOTHING_PLAYING.get(), NothingPlayingEntity.createAttributes().m_22265_());
		event.put(THE_SILENCE_SCREAMER.get(), TheSilenceScreamerEntity.createAttributes().m_22265_());
		event.put(COSA_SCREAMER.get(), CosaScreamerEntity.createAttributes().m_22265_());
		event.put(THE_COSA_2.get(), TheCosa2Entity.createAttributes().m_22265_());
		event.put(ASUCWACHO.get(), AsucwachoEntity.createAttributes().m_22265_());
	}
}
