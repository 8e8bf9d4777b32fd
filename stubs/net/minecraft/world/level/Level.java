// Stand-in for Minecraft's Level: holds block states, block entities and entities; a server level hands
// block updates on to its clients' levels, as the network would.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements LevelAccessor {
    public final List<Entity> entities = new ArrayList<>();
    public final List<Level> clients = new ArrayList<>();
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean m_5776_() {
        return clientSide;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void m_151523_(BlockEntity blockEntity) {
        blockEntity.m_142339_(this);
        blockEntities.put(blockEntity.m_58899_(), blockEntity);
    }

    /** setBlock: flag 2 sends the change to clients. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Always stores the state and returns true; Minecraft returns false when nothing changes
        // and also calls the new block's onPlace, which this skips.
        BlockState old = m_8055_(pos);
        states.put(pos, state);
        if (!clientSide) {
            old.m_60734_().m_6810_(old, this, pos, state, false);
        }
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(pos);
        }
        BlockEntity blockEntity = m_7702_(pos);
        if (blockEntity != null) {
            blockEntity.m_155250_(state);
        } else if (state.m_60734_() instanceof EntityBlock entityBlock) {
            m_151523_(entityBlock.m_142194_(pos, state));
        }
        if ((flags & 2) != 0) {
            m_7260_(pos, old, state, flags);
        }
        return true;
    }

    /**
     * Minecraft's server level instead marks the block changed in its chunk source, which sends
     * packets to players tracking the chunk.
     */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity blockEntity = m_7702_(pos);
        Object packet = blockEntity == null ? null : blockEntity.m_58483_();
        for (Level client : clients) {
            client.m_7731_(pos, newState, flags);
            if (packet instanceof ClientboundBlockEntityDataPacket dataPacket) {
                client.m_7702_(pos).onDataPacket(null, dataPacket);
            }
        }
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }
}
