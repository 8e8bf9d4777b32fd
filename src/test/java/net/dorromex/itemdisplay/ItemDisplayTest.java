/*
 * Checks what loading the mod leaves behind: the three display blocks with their items, block
 * entity types and renderers, the creative tab and its contents, and the static getItem and
 * instance anyMatch helpers. Each test calls ExampleHost.load(), which loads only on its first
 * call and afterwards returns the same cached renderer map. So the tests share one loaded mod and
 * may run in any order.
 */
package net.dorromex.itemdisplay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import examplehost.ExampleHost;
import java.util.List;
import java.util.Map;
import net.dorromex.itemdisplay.blocks.AltarDisplayBlock;
import net.dorromex.itemdisplay.blocks.AltarDisplayTile;
import net.dorromex.itemdisplay.blocks.IndestructableAltarDisplayTile;
import net.dorromex.itemdisplay.blocks.IndestructibleAltarDisplayBlock;
import net.dorromex.itemdisplay.blocks.ItemDisplayBlock;
import net.dorromex.itemdisplay.blocks.ItemDisplayTile;
import net.dorromex.itemdisplay.blocks.SDBlockItem;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ItemDisplayTest {
    /**
     * Maps each registry id to the expected classes: index 0 is the block class and index 1 the
     * block entity class, both checked below.
     */
    static final Map<String, List<Class<?>>> DISPLAYS = Map.of(
            "itemdisplay:item_display", List.of(ItemDisplayBlock.class, ItemDisplayTile.class),
            "itemdisplay:altar_display", List.of(AltarDisplayBlock.class, AltarDisplayTile.class),
            "itemdisplay:indestructable_altar_display", List.of(IndestructibleAltarDisplayBlock.class, IndestructableAltarDisplayTile.class));

    @Test
    void loadingRegistersEachBlockItsItemTypeAndRenderer() {
        Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> renderers = ExampleHost.load();
        // There is one renderer per display type, so a duplicate or missing registration changes
        // this count.
        assertEquals(3, renderers.size());
        DISPLAYS.forEach((name, classes) -> {
            ResourceLocation id = new ResourceLocation(name);
            Block block = ForgeRegistries.BLOCKS.getValue(id);
            BlockEntityType<?> type = ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id);
            assertInstanceOf(classes.get(0), block);
            assertInstanceOf(SDBlockItem.class, ForgeRegistries.ITEMS.getValue(id));
            // The block's item must equal the item registered under the same id.
            assertEquals(ForgeRegistries.ITEMS.getValue(id), block.m_5456_());
            // The type must report true for the block's m_49966_ state, the same state used to
            // create the tile on the next line.
            assertTrue(type.m_155262_(block.m_49966_()));
            assertInstanceOf(classes.get(1), type.m_155264_(ExampleHost.POS, block.m_49966_()));
            // The renderer map is keyed by the type object itself, so this lookup only succeeds if
            // that same instance was registered for rendering.
            assertTrue(renderers.containsKey(type));
        });
    }

    @Test
    void creativeTabListsTheThreeDisplays() {
        ExampleHost.load();
        CreativeModeTab tab = Registries.f_279569_.getValue(new ResourceLocation("itemdisplay:item_display_tab"));
        assertEquals("creativetab.item_display_tab", tab.m_40786_().getString());
        assertEquals(ItemDisplay.RegistryEvents.ITEM_DISPLAY.get().m_5456_(), tab.m_40787_().m_41720_());
        // Order matters: the tab lists the plain display, then the altar, then the indestructable
        // altar.
        assertEquals(List.of(ItemDisplay.RegistryEvents.ITEM_DISPLAY.get().m_5456_(), ItemDisplay.RegistryEvents.ALTAR_DISPLAY.get().m_5456_(),
                ItemDisplay.RegistryEvents.INDESTRUCTABLE_ALTAR_DISPLAY.get().m_5456_()), tab.m_261235_().stream().map(ItemStack::m_41720_).toList());
    }

    @Test
    void helpersFindRegisteredItemsAndMatchStacks() {
        ExampleHost.load();
        Item display = ItemDisplay.RegistryEvents.ITEM_DISPLAY.get().m_5456_();
        Item altar = ItemDisplay.RegistryEvents.ALTAR_DISPLAY.get().m_5456_();
        ItemStack stack = new ItemStack(display);
        // getItem looks up by the full id string, and each block class finds the same item, not
        // only its own.
        assertEquals(display, ItemDisplayBlock.getItem("itemdisplay:item_display"));
        assertEquals(display, AltarDisplayBlock.getItem("itemdisplay:item_display"));
        assertEquals(display, IndestructibleAltarDisplayBlock.getItem("itemdisplay:item_display"));
        ItemDisplayBlock itemDisplay = (ItemDisplayBlock) ItemDisplay.RegistryEvents.ITEM_DISPLAY.get();
        AltarDisplayBlock altarDisplay = (AltarDisplayBlock) ItemDisplay.RegistryEvents.ALTAR_DISPLAY.get();
        IndestructibleAltarDisplayBlock indestructible = (IndestructibleAltarDisplayBlock) ItemDisplay.RegistryEvents.INDESTRUCTABLE_ALTAR_DISPLAY.get();
        // anyMatch is true when the stack's item appears anywhere in the list, whether first or
        // later.
        assertTrue(itemDisplay.anyMatch(stack, List.of(altar, display)) && altarDisplay.anyMatch(stack, List.of(display))
                && indestructible.anyMatch(stack, List.of(altar, display)));
        // It is false when the item is absent, including for an empty list.
        assertFalse(itemDisplay.anyMatch(stack, List.of(altar)) || altarDisplay.anyMatch(stack, List.of())
                || indestructible.anyMatch(stack, List.of(altar)));
    }
}
