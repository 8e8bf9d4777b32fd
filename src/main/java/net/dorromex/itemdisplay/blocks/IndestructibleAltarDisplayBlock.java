/*
 * Defines a display block whose IndestructableAltarDisplayTile holds one displayed stack, and all
 * changes run on the server side of the interaction handler m_6227_. A plain main-hand click on an
 * empty display stores a copy of the held stack and takes one item from the hand. A click with an
 * empty hand on a filled display flips IS_REVERSE. Sneaking with an empty main hand takes the item
 * back as a single copy. Replacing the block with a different block drops that item, and m_6782_
 * turns the stored stack's durability into an analog signal from 0 to 15.
 */
package net.dorromex.itemdisplay.blocks;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

@SuppressWarnings("deprecation")
public class IndestructibleAltarDisplayBlock extends Block implements EntityBlock
{
    /**
     * Shared horizontal facing property; m_5573_ sets it from the placement context and m_6843_
     * rotates it.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /**
     * Only the interaction handler changes this flag; the shape, light and signal code here never
     * read it.
     */
    public static final BooleanProperty IS_REVERSE = BooleanProperty.m_61465_("is_reverse");
    /**
     * Boxes are given in sixteenths of a block: a full-width base 2 high, then a 10-wide pillar
     * from 1 to 10 overlapping the base by one unit.
     */
    protected static final VoxelShape VOXEL1 = Shapes.m_83113_(m_49796_(0, 0, 0, 16, 2, 16), m_49796_(3, 1, 3, 13, 10, 13), BooleanOp.f_82695_);
    protected static final VoxelShape VOXEL2 = Shapes.m_83113_(VOXEL1, m_49796_(0, 10, 0, 16, 12, 16), BooleanOp.f_82695_);
    /**
     * Adds a full-width slab from 10 to 12 and a 12-wide top from 12 to 15, giving the single
     * shape that both shape methods below return.
     */
    protected static final VoxelShape VOXEL = Shapes.m_83113_(VOXEL2, m_49796_(2, 12, 2, 14, 15, 14), BooleanOp.f_82695_);

    public IndestructibleAltarDisplayBlock(BlockBehaviour.Properties properties)
    {
        // Both strength values are forced to 1000 whatever properties the caller passes in, and
        // the block is marked non-occluding.
        super(properties.m_60913_(1000.0F, 1000.0F).m_60955_());
        // The default state uses FACING and IS_REVERSE, which m_7926_ has registered by the time
        // f_49792_ is available here.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(IS_REVERSE, false));
    }

    public static net.minecraft.world.item.Item getItem(String name)
    {
        // Resolves a namespaced id string through the Forge item registry; this class never calls
        // it.
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
    }

    /**
     * The outline and collision shapes are the same fixed VOXEL for every state, so turning the
     * block does not change its hitbox.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) { return VOXEL; }

    public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) { return VOXEL; }

    /**
     * After placement, marks the block entity changed and hands it back to the level, but only
     * when it is the altar tile type.
     */
    public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack)
    {
        BlockEntity blockEntity = world.m_7702_(pos);

        if (blockEntity instanceof IndestructableAltarDisplayTile)
        {
            blockEntity.m_6596_();
            world.m_151523_(blockEntity);
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
    {
        BlockEntity te = world.m_7702_(pos);

        // On the client nothing changes and the method falls through to SUCCESS.
        if (!world.m_5776_() && te instanceof IndestructableAltarDisplayTile)
        {
            IndestructableAltarDisplayTile displayTile = (IndestructableAltarDisplayTile) te;
            if (player.m_6144_())
            {
                // Taking the item back needs sneaking, the used hand to be the main hand, and an
                // empty main hand.
                if (player.m_7655_() == InteractionHand.MAIN_HAND && player.m_21205_().m_41619_())
                {
                    // The copy is cut to one item and the display is cleared before the copy goes
                    // to the player, so the tile is emptied even if the player cannot keep the
                    // copy.
                    ItemStack toDrop = displayTile.getItem().m_41777_();
                    toDrop.m_41764_(1);
                    displayTile.setDisplayItem(ItemStack.f_41583_);
                    player.m_36176_(toDrop, false);
                }
            }

            else
            {
                ItemStack stack = player.m_21120_(hand);

                // This only tests the class of the held stack's item, not whether the stack is
                // empty.
                boolean isItem = stack.m_41720_() instanceof Item;

                if (hand == InteractionHand.MAIN_HAND)
                {
                    boolean isDisplayEmpty = displayTile.getItem().m_41619_();

                    if (isDisplayEmpty && isItem)
                    {
                        // The display keeps a copy with the full count while the hand loses one:
                        // holding 16 arrows leaves 16 on the display and 15 in hand, yet taking it
                        // back or breaking the block yields 1.
                        ItemStack copy = stack.m_41777_();
                        displayTile.setDisplayItem(copy);
                        stack.m_41774_(1);

                        return InteractionResult.SUCCESS;
                    }

                    if (!isDisplayEmpty && stack.m_41619_())
                    {
                        // Toggles IS_REVERSE with update flag 3 when the display is filled and the
                        // hand is empty.
                        world.m_7731_(pos, state.m_61124_(IS_REVERSE, !state.m_61143_(IS_REVERSE)), 3);
                    }
                }
            }
        }
        // Every path, including the client, off-hand and no-op paths, reports SUCCESS.
        return InteractionResult.SUCCESS;
    }

    public boolean anyMatch(ItemStack stack, List<Item> items)
    {
        // Matches by item identity only, ignoring count and tags; an empty list gives false.
        return items.stream().anyMatch(item -> stack.m_41720_() == item);
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player)
    {
        return super.getCloneItemStack(state, target, world, pos, player);
    }

    @Override
    public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving)
    {
        // Runs only when the block itself changes, so state-only changes such as the IS_REVERSE
        // toggle do not drop the item.
        if (state.m_60734_() != newState.m_60734_())
        {
            BlockEntity tileentity = worldIn.m_7702_(pos);
            if (tileentity instanceof IndestructableAltarDisplayTile)
            {
                // The item is read and dropped as a single copy before super runs, while the tile
                // can still be fetched at pos.
                ItemStack item = ((IndestructableAltarDisplayTile) tileentity).getItem().m_41777_();
                item.m_41764_(1);

                Containers.m_18992_(worldIn, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), item);
            }

            super.m_6810_(state, worldIn, pos, newState, isMoving);
        }
    }

    @SuppressWarnings("deprecation")
    public boolean m_7278_(BlockState state) { return true; }

    @SuppressWarnings("deprecation")
    public int m_6782_(BlockState state, Level world, BlockPos pos)
    {
        BlockEntity te = world.m_7702_(pos);

        // Only the server computes a value; the client, another tile type or an empty display all
        // give 0.
        if (!world.m_5776_() && te instanceof IndestructableAltarDisplayTile)
        {
            IndestructableAltarDisplayTile displayTile = (IndestructableAltarDisplayTile) te;
            ItemStack stack = displayTile.getItem();

            if (!stack.m_41619_())
            {
                return this.calculateOutput(stack);
            }
        }

        return 0;
    }

    private int calculateOutput(ItemStack stack)
    {
        // Undamaged or unbreakable stacks give 15. For a damaged stack, x is max damage divided by
        // remaining durability in integer steps: with max 250 and damage 200, x = 250/50 = 5 and
        // the signal is 15/5 = 3.
        if (stack.m_41768_())
        {
            int x = stack.m_41776_() / (stack.m_41776_() - stack.m_41773_());
            // Values of 15 or more become 13 or 14, so the signal bottoms out at 1: with max 250
            // and damage 240, x = 25, which becomes 14, and 15/14 = 1.
            x = x > 15 ? 14 : (x == 15) ? 13 : x;

            return 15 / x;
        }

        else
        {
            return 15;
        }
    }

    /**
     * Each placed block gets its own tile that holds the displayed stack.
     */
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new IndestructableAltarDisplayTile(pos, state); }

    public BlockState m_5573_(BlockPlaceContext context)
    {
        // Faces the direction reported by the placement context and always starts with IS_REVERSE
        // false.
        return this.m_49965_().m_61090_().m_61124_(FACING, context.m_8125_()).m_61124_(IS_REVERSE, false);
    }

    @Override
    public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos,
            BlockPos facingPos)
    {
        // Changes from horizontal neighbours keep the current state; other directions go through
        // the default handling.
        return facing.m_122434_().m_122479_() ? stateIn : super.m_7417_(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }

    @SuppressWarnings("deprecation")
    public BlockState m_6843_(BlockState state, Rotation rot) { return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING))); }

    @SuppressWarnings("deprecation")
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) { return super.m_6943_(state, mirrorIn); }

    /**
     * Both properties must be registered here or the default and placement states could not set
     * them.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(FACING, IS_REVERSE); }

    @SuppressWarnings("deprecation")
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

    /**
     * Gives a constant light level of 1 regardless of state or stored item.
     */
    @SuppressWarnings("deprecation")
    public int getLightEmission(BlockState state, BlockGetter world, BlockPos pos) { return 1; }

    @SuppressWarnings("deprecation")
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) { return true; }

    @Override
    public boolean isValidSpawn(BlockState state, BlockGetter world, BlockPos pos, SpawnPlacements.Type type, EntityType<?> entityType) { return false; }
}
