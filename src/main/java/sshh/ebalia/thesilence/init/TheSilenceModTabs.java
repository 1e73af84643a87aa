/*
 * Adds existing mod blocks and items to four vanilla creative tabs while each tab's contents are
 * built. The handler is called for each tab, compares the tab key with four CreativeModeTabs
 * constants and accepts the matching entries. No entries are registered on REGISTRY in this class.
 */
package sshh.ebalia.thesilence.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TheSilenceModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "the_silence");
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		if (tabData.getTabKey() == CreativeModeTabs.f_256788_) {
			// Blocks are added through their m_5456_ result, while items from TheSilenceModItems
			// are passed in directly.
			tabData.m_246326_(TheSilenceModBlocks.TELE.get().m_5456_());
		}
		if (tabData.getTabKey() == CreativeModeTabs.f_256731_) {
			tabData.m_246326_(TheSilenceModItems.THE_SILENCE_PRINCIPAL_SPAWN_EGG.get());
			tabData.m_246326_(TheSilenceModItems.LA_COSA_REAL_SPAWN_EGG.get());
		}
		if (tabData.getTabKey() == CreativeModeTabs.f_256869_) {
			tabData.m_246326_(TheSilenceModItems.FLASHLIGHTOFF.get());
			tabData.m_246326_(TheSilenceModItems.TAPE_MONSTER.get());
			tabData.m_246326_(TheSilenceModItems.TAPE_ECOS_PASADOS.get());
		}
		if (tabData.getTabKey() == CreativeModeTabs.f_256776_) {
			tabData.m_246326_(TheSilenceModBlocks.BLOQUE_SONRISA.get().m_5456_());
			tabData.m_246326_(TheSilenceModBlocks.SAD_SATAN.get().m_5456_());
		}
	}
}
