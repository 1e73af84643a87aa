/*
 * Registers twenty-three sound events in the "the_silence" namespace through one DeferredRegister.
 * Each entry pairs a registry id with a SoundEvent made by SoundEvent.m_262824_ from a
 * ResourceLocation whose path is that same id, so in every entry the registry name and the sound's
 * location match. The suppliers run only when REGISTRY is processed, so get() on these fields is
 * only valid after registration.
 */
package sshh.ebalia.thesilence.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TheSilenceModSounds {
	/**
	 * The namespace here and the one passed to each ResourceLocation below are written separately.
	 * Changing one without the others would register an id that points at a location in a
	 * different namespace.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "the_silence");
	/**
	 * Every line follows this shape: the id string, then new ResourceLocation("the_silence", the
	 * same id). Adding a sound means adding one more line like this with a new id.
	 */
	public static final RegistryObject<SoundEvent> PERSECUCION = REGISTRY.register("persecucion", () -> SoundEvent.m_262824_(new ResourceLocation("the_silence", "persecucion")));
	/**
	 * The id "meurte" is used exactly as spelled in both places, so any lookup must use that
	 * spelling.
	 */
	public static final RegistryObject<SoundEvent> MEURTE = REGISTRY.register("meurte", () -> SoundEvent.m_262824_(new ResourceLocation("the_silence", "meurte")));
	public static final RegistryObject<SoundEvent> DEEP_CAVE = REGISTRY.register("deep_cave", () -> SoundEvent.m_262824_(new ResourceLocation("the_silence", "deep_cave")));
	public static final RegistryObject<SoundEvent> RISA = REGISTRY.register("risa", () -> SoundEvent.m_262824_(new ResourceLocation("the_silence", "risa")));
	/**
	 * PERSECUCION2 and PERSECUCION are separate entries with separate ids, and each has its own
	 * SoundEvent instance.
	 */
	public static final RegistryObject<SoundEvent> PERSECUCION2 = REGISTRY.register("persecucion2", () -> SoundEvent.m_262824_(new ResourceLocation("the_silence", "persecucion2")));
	public static final RegistryObject<SoundEvent> RISA1 = REGISTRY.register("risa1", () -> SoundEvent.m_262824_(new ResourceLocation("the_silence", "risa1")));
	public static final RegistryObject<SoundEvent> PASOS = REGISTRY.register("pasos", () -> SoundEvent.m_262824_(new ResourceLocation("the_silence", "pasos")));
	public static final RegistryObject<SoundEvent> RESPIRACION = REGISTRY.register("respiracion", () -> SoundEvent.m_262824_(new ResourceLocation("the_silence", "respiracion")));
	public static final RegistryObject<SoundEvent> LATIDOS = REGISTRY.register("latidos", () -> SoundEvent.m_262824_(new ResourceLocation("the_silence", "latidos")));
	public static final RegistryObject<SoundEvent> VHSMONSTER = REGISTRY.register("vhsmonster", () -> SoundEvent.m_262824_(new ResourceLocation("the_silence", "vhsmonster")));
	public static final RegistryObject<SoundEvent> VHSECOS = REGISTRY.register("vhsecos", () -> SoundEvent.m_262824_(new ResourceLocation("the_silence", "vhsecos")));
	public static final RegistryObject<SoundEvent> RISACREEPYULTIMA = REGISTRY.register("risacreepyultima", () -> SoundEvent.m_262824_(new ResourceLocation("the_silence", "risacreepyultima")));
	public static final RegistryObject<SoundEvent> PUEDESVERME = REGISTRY.register("puedesverme", () -> SoundEvent.m_262824_(new ResourceLocation("the_silence", "puedesverme")));
	public static final RegistryObject<SoundEvent> AUDIONUEVOPRESENTACION = REGISTRY.register("audionuevopresentacion", () -> SoundEvent.m_262824_(new ResourceLocation("the_silence", "audionuevopresentacion")));
	public static final RegistryObject<SoundEvent> TURBIOAUDIO = REGISTRY.register("turbioaudio", () -> SoundEvent.m_262824_(new ResourceLocation("the_silence", "turbioaudio")));
	public static final RegistryObject<SoundEvent> SUSTO = REGISTRY.register("susto", () -> SoundEvent.m_262824_(new ResourceLocation("the_silence", "susto")));
	public static final RegistryObject<SoundEvent> RECHINIDOS = REGISTRY.register("rechinidos", () -> SoundEvent.m_262824_(new ResourceLocation("the_silence", "rechinidos")));
	public static final RegistryObject<SoundEvent> ROARSCREAMER = REGISTRY.register("roarscreamer", () -> SoundEvent.m_262824_(new ResourceLocation("the_silence", "roarscreamer")));
	public static final RegistryObject<SoundEvent> RISARISITA = REGISTRY.register("risarisita", () -> SoundEvent.m_262824_(new ResourceLocation("the_silence", "risarisita")));
	public static final RegistryObject<SoundEvent> BREVEXDSUSTETE = REGISTRY.register("brevexdsustete", () -> SoundEvent.m_262824_(new ResourceLocation("the_silence", "brevexdsustete")));
	public static final RegistryObject<SoundEvent> NUNMASACRESOUND = REGISTRY.register("nunmasacresound", () -> SoundEvent.m_262824_(new ResourceLocation("the_silence", "nunmasacresound")));
	public static final RegistryObject<SoundEvent> CASETESONIDO = REGISTRY.register("casetesonido", () -> SoundEvent.m_262824_(new ResourceLocation("the_silence", "casetesonido")));
	/**
	 * Field names are the ids in upper case, so each constant can be traced to its registry id and
	 * location path by lowercasing it.
	 */
	public static final RegistryObject<SoundEvent> AUDIOREPRODUCION2 = REGISTRY.register("audioreproducion2", () -> SoundEvent.m_262824_(new ResourceLocation("the_silence", "audioreproducion2")));
}
