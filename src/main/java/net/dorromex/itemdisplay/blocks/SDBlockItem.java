/*
 * Wraps a block as a placeable inventory item through the game's BlockItem, with optional item
 * properties.
 */
package net.dorromex.itemdisplay.blocks;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class SDBlockItem extends BlockItem
{
    public SDBlockItem(Block blockIn, Item.Properties builder)
    {
        super(blockIn, builder);
    }

    public SDBlockItem(Block blockIn)
    {
        // Falls back to new default Item.Properties when the caller gives none.
        super(blockIn, new Item.Properties());
    }
}
