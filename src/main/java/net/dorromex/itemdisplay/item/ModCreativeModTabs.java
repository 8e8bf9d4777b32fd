/*
 * Registers one creative tab in the "itemdisplay" namespace that lists the mod's three display
 * blocks. CREATIVE_MODE_TABS holds the deferred entry. register must be given the event bus so the
 * tab is built when registration fires; ITEM_DISPLAY_TAB resolves only after that.
 */
package net.dorromex.itemdisplay.item;

import net.dorromex.itemdisplay.ItemDisplay;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "itemdisplay");

    /**
     * The builder lambda runs at registration time, so the RegistryEvents objects it reads with
     * get() must be registered by then. The first supplier makes a one-count ITEM_DISPLAY stack.
     */
    public static final RegistryObject<CreativeModeTab> ITEM_DISPLAY_TAB = CREATIVE_MODE_TABS.register("item_display_tab", () ->
            CreativeModeTab.builder().m_257737_(() -> new ItemStack(ItemDisplay.RegistryEvents.ITEM_DISPLAY.get(), 1))
                    .m_257941_(Component.m_237115_("creativetab.item_display_tab"))
                    .m_257501_((parameters, output) -> {

                        // Blocks
                        output.m_246326_(ItemDisplay.RegistryEvents.ITEM_DISPLAY.get());
                        // Entries are listed in the order added: item display, altar, then the
                        // indestructible altar.
                        output.m_246326_(ItemDisplay.RegistryEvents.ALTAR_DISPLAY.get());
                        output.m_246326_(ItemDisplay.RegistryEvents.INDESTRUCTABLE_ALTAR_DISPLAY.get());


                    }).m_257652_());

    /**
     * Call once during mod setup; without it the deferred tab is never created.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
