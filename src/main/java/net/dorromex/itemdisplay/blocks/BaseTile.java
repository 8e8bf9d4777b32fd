/*
 * Adds nothing to BlockEntity: the constructor only passes type, position and state up, giving
 * subclasses a shared base.
 */
package net.dorromex.itemdisplay.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class BaseTile extends BlockEntity {
	public BaseTile(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}
}
