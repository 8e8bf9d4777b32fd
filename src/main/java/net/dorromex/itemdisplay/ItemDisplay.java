/*
 * Registers three display blocks, each paired with a same-named block item and block entity type,
 * through Forge deferred registers in the itemdisplay namespace. RegistryEvents' static
 * initializers run top to bottom, so the three registers exist before block() and the TILES
 * entries queue their suppliers. The constructor then attaches the registers and the creative tabs
 * to the mod bus, which fills them later. On the client the class also joins the bus, so each
 * block entity type gets a renderer.
 */
package net.dorromex.itemdisplay;

import java.util.function.Supplier;

import net.dorromex.itemdisplay.blocks.AltarDisplayBlock;
import net.dorromex.itemdisplay.blocks.AltarDisplayTile;
import net.dorromex.itemdisplay.blocks.IndestructableAltarDisplayTile;
import net.dorromex.itemdisplay.blocks.IndestructibleAltarDisplayBlock;
import net.dorromex.itemdisplay.blocks.ItemDisplayBlock;
import net.dorromex.itemdisplay.blocks.ItemDisplayTile;
import net.dorromex.itemdisplay.blocks.SDBlockItem;
import net.dorromex.itemdisplay.blocks.TESRAltarDisplay;
import net.dorromex.itemdisplay.blocks.TESRIndestructableAltarDisplay;
import net.dorromex.itemdisplay.blocks.TESRItemDisplay;
import net.dorromex.itemdisplay.item.ModCreativeModTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("itemdisplay")
public class ItemDisplay
{
    /**
     * Reading RegistryEvents.BLOCKS first runs that class's static setup, so every entry is
     * already queued when each register is attached.
     */
    public ItemDisplay(IEventBus modEventBus)
    {
        RegistryEvents.BLOCKS.register(modEventBus);
        RegistryEvents.ITEMS.register(modEventBus);
        RegistryEvents.TILES.register(modEventBus);
        ModCreativeModTabs.register(modEventBus);

        // Passing the Class makes its static @SubscribeEvent method a listener; the client check
        // keeps the client-side renderer event away from a dedicated server.
        if (FMLEnvironment.dist == Dist.CLIENT)
        {
            modEventBus.register(RegistryEvents.class);
        }
    }

    public static class RegistryEvents
    {
        /**
         * Names never clash across the three, since each is a separate registry keyed
         * itemdisplay:name.
         */
        public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "itemdisplay");
        public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "itemdisplay");
        public static final DeferredRegister<BlockEntityType<?>> TILES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "itemdisplay");

        public static final RegistryObject<Block> ITEM_DISPLAY = block("item_display", () -> new ItemDisplayBlock(BlockBehaviour.Properties.m_284310_()));
        public static final RegistryObject<Block> ALTAR_DISPLAY = block("altar_display", () -> new AltarDisplayBlock(BlockBehaviour.Properties.m_284310_()));
        public static final RegistryObject<Block> INDESTRUCTABLE_ALTAR_DISPLAY = block("indestructable_altar_display", () -> new IndestructibleAltarDisplayBlock(BlockBehaviour.Properties.m_284310_()));

        /**
         * The supplier calls ITEM_DISPLAY.get(), so it can only run after the block register is
         * filled; the same holds for the two types below.
         */
        public static final RegistryObject<BlockEntityType<ItemDisplayTile>> ITEM_DISPLAY_TYPE = TILES.register("item_display", () -> BlockEntityType.Builder.m_155273_(ItemDisplayTile::new, ITEM_DISPLAY.get()).m_58966_(null));
        public static final RegistryObject<BlockEntityType<AltarDisplayTile>> ALTAR_DISPLAY_TYPE = TILES.register("altar_display", () -> BlockEntityType.Builder.m_155273_(AltarDisplayTile::new, ALTAR_DISPLAY.get()).m_58966_(null));
        public static final RegistryObject<BlockEntityType<IndestructableAltarDisplayTile>> INDESTRUCTABLE_ALTAR_DISPLAY_TYPE = TILES.register("indestructable_altar_display", () -> BlockEntityType.Builder.m_155273_(IndestructableAltarDisplayTile::new, INDESTRUCTABLE_ALTAR_DISPLAY.get()).m_58966_(null));

        /**
         * Queues the block and an SDBlockItem under one name; the item supplier reads
         * registered.get() lazily, so blocks must be filled before items.
         */
        private static RegistryObject<Block> block(String name, Supplier<Block> block)
        {
            RegistryObject<Block> registered = BLOCKS.register(name, block);
            ITEMS.register(name, () -> new SDBlockItem(registered.get()));
            return registered;
        }

        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event)
        {
            // Each get() requires that block entity type to be registered before this event is
            // posted.
            event.registerBlockEntityRenderer(ITEM_DISPLAY_TYPE.get(), TESRItemDisplay::new);
            event.registerBlockEntityRenderer(ALTAR_DISPLAY_TYPE.get(), TESRAltarDisplay::new);
            event.registerBlockEntityRenderer(INDESTRUCTABLE_ALTAR_DISPLAY_TYPE.get(), TESRIndestructableAltarDisplay::new);
        }
    }
}
