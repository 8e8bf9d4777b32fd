/*
 * Stores the single stack shown by an ItemDisplayBlock and keeps it in step between saved data and
 * clients. The stack is written to and read from the "displayed_item" key, and the update tag
 * reuses the saved form, so the update packet and onDataPacket carry the same data. setDisplayItem
 * swaps the stack and then flags the tile as changed and announces a block update.
 */
package net.dorromex.itemdisplay.blocks;

import javax.annotation.Nullable;

import net.dorromex.itemdisplay.ItemDisplay;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ItemDisplayTile extends BaseTile
{
    /**
     * Starts as the empty stack rather than null, so getItem never returns null unless
     * setDisplayItem is given null.
     */
    private ItemStack cachedItem;

    public ItemDisplayTile(BlockPos pos, BlockState state)
    {
        super(ItemDisplay.RegistryEvents.ITEM_DISPLAY_TYPE.get(), pos, state);

        this.cachedItem = ItemStack.f_41583_;
    }

    @Override
    public void m_142466_(CompoundTag tag)
    {
        super.m_142466_(tag);

        // Reads the stack only if the key holds a compound (type 10); if it is missing, the
        // current stack is kept.
        if (tag.m_128425_("displayed_item", 10))
        {
            this.cachedItem = ItemStack.m_41712_(tag.m_128469_("displayed_item"));
        }
    }

    @Override
    public void m_183515_(CompoundTag tag)
    {
        // Always writes the key, even for an empty stack, before the parent data.
        tag.m_128365_("displayed_item", this.cachedItem.m_41739_(new CompoundTag()));

        super.m_183515_(tag);
    }

    public CompoundTag m_5995_()
    {
        // The update tag is the full saved data, so clients get the displayed stack when the tile
        // first loads.
        return this.m_187480_();
    }

    @Nullable
    public Packet<ClientGamePacketListener> m_58483_()
    {
        // The packet is built from this tile, so it carries the same tag as m_5995_.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @SuppressWarnings("deprecation")
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt)
    {
        // Applies the received tag through the normal load path, so client and server parse the
        // stack the same way.
        this.m_142466_(pkt.m_131708_());
    }

    @Override
    public void handleUpdateTag(CompoundTag tag)
    {
        super.handleUpdateTag(tag);
    }

    @Override
    public boolean m_6326_()
    {
        return false;
    }

    @Override
    public boolean m_7531_(int id, int type)
    {
        return super.m_7531_(id, type);
    }

    @Override
    @Nullable
    public Level m_58904_()
    {
        return super.m_58904_();
    }

    @Override
    public BlockPos m_58899_()
    {
        return super.m_58899_();
    }

    public ItemStack getItem()
    {
        return this.cachedItem;
    }

    public void setDisplayItem(ItemStack stack)
    {
        // Stores the given stack as is; the blocks pass in copies.
        this.cachedItem = stack;
        this.sendBlockUpdate();
    }

    public void sendBlockUpdate()
    {
        this.m_6596_();
        // The old and new states are the same because only the tile changed; flag 3 still makes
        // the level send the update.
        this.f_58857_.m_7260_(this.m_58899_(), this.m_58900_(), this.m_58900_(), 3);
    }
}
