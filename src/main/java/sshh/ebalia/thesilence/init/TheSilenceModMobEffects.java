/*
 * Registers twenty-five mob effects under the_silence, all made by one helper, so they differ only
 * by registry name. What each effect means is decided by the code that applies or tests it.
 */
package sshh.ebalia.thesilence.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every effect is a plain harmful one; the procedures only add them and test for them.
 */
public class TheSilenceModMobEffects {
	/**
	 * The entries are filled only once TheSilenceMod attaches this register to the mod bus.
	 */
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "the_silence");
	/**
	 * The fourteen SUSTO_SILENCE entries run from the unsuffixed one to 14; each field name
	 * matches its registry name apart from case.
	 */
	public static final RegistryObject<MobEffect> SUSTO_SILENCE = register("susto_silence");
	public static final RegistryObject<MobEffect> SUSTO_SILENCE_2 = register("susto_silence_2");
	public static final RegistryObject<MobEffect> SUSTO_SILENCE_3 = register("susto_silence_3");
	public static final RegistryObject<MobEffect> SUSTO_SILENCE_4 = register("susto_silence_4");
	public static final RegistryObject<MobEffect> SUSTO_SILENCE_5 = register("susto_silence_5");
	public static final RegistryObject<MobEffect> SUSTO_SILENCE_6 = register("susto_silence_6");
	public static final RegistryObject<MobEffect> SUSTO_SILENCE_7 = register("susto_silence_7");
	public static final RegistryObject<MobEffect> SUSTO_SILENCE_8 = register("susto_silence_8");
	public static final RegistryObject<MobEffect> SUSTO_SILENCE_9 = register("susto_silence_9");
	public static final RegistryObject<MobEffect> SUSTO_SILENCE_10 = register("susto_silence_10");
	public static final RegistryObject<MobEffect> SUSTO_SILENCE_11 = register("susto_silence_11");
	public static final RegistryObject<MobEffect> SUSTO_SILENCE_12 = register("susto_silence_12");
	public static final RegistryObject<MobEffect> SUSTO_SILENCE_13 = register("susto_silence_13");
	public static final RegistryObject<MobEffect> SUSTO_SILENCE_14 = register("susto_silence_14");
	public static final RegistryObject<MobEffect> MIEDO_SE_VA = register("miedo_se_va");
	public static final RegistryObject<MobEffect> SHADER_PRINCIPAL_POCION = register("shader_principal_pocion");
	public static final RegistryObject<MobEffect> EFECTO_TETRICO = register("efecto_tetrico");
	public static final RegistryObject<MobEffect> EFECTO_DESPUES_TETRICO = register("efecto_despues_tetrico");
	public static final RegistryObject<MobEffect> EFECTO_PENCIL = register("efecto_pencil");
	public static final RegistryObject<MobEffect> EFECTO_PENCIL_TURBIO = register("efecto_pencil_turbio");
	public static final RegistryObject<MobEffect> BIOMA_POCION_EFECTO = register("bioma_pocion_efecto");
	public static final RegistryObject<MobEffect> CORRER_MOVERSE = register("correr_moverse");
	public static final RegistryObject<MobEffect> CORRE_JUGADOR_RUN = register("corre_jugador_run");
	public static final RegistryObject<MobEffect> EN_EL_AGUA_COSA = register("en_el_agua_cosa");
	public static final RegistryObject<MobEffect> ESTATICA_NASHE = register("estatica_nashe");

	/**
	 * MobEffect's constructor is protected, so each call creates an empty anonymous subclass;
	 * Forge runs each supplier at registration, giving one distinct instance per name.
	 */
	private static RegistryObject<MobEffect> register(String registryname) {
		// HARMFUL and -16777216 are the same for every effect, so changing them here changes all
		// twenty-five.
		return REGISTRY.register(registryname, () -> new MobEffect(MobEffectCategory.HARMFUL, -16777216) {
		});
	}
}
