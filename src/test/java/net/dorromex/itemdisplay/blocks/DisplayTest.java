/*
 * Plays each display through a fresh ExampleHost: placing it, putting items on and taking them
 * off, flipping, breaking, the comparator, saving, client updates, rendering and the block's fixed
 * rules. JUnit makes a new test instance per method, so the host field gives every test an empty
 * level and player, while the mod stays loaded once for the whole run. The place, shown and putOn
 * helpers wrap host steps the tests repeat.
 */
package net.dorromex.itemdisplay.blocks;

import static examplehost.ExampleHost.POS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import examplehost.ExampleHost;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;
import org.joml.Matrix4f;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Each job, for each of the three displays as ItemDisplay registers them, played through the example host. */
class DisplayTest {
    /**
     * A method marked with this meta-annotation runs once per display path as a parameterized
     * test; runtime retention lets JUnit find the nested annotations by reflection.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @ParameterizedTest
    @ValueSource(strings = {"item_display", "altar_display", "indestructable_altar_display"})
    @interface EachDisplay {
    }

    final ExampleHost host = new ExampleHost();

    /**
     * Places the display facing north and returns the block so tests can rotate it or compare
     * against it.
     */
    Block place(String name) {
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("itemdisplay", name));
        host.place(block, Direction.NORTH);
        return block;
    }

    /**
     * Gives an empty stack when the position holds no block entity, so it also works after
     * breaking.
     */
    ItemStack shown() {
        return ExampleHost.displayed(host.level.m_7702_(POS));
    }

    void putOn(ItemStack stack) {
        host.hold(stack);
        host.use(false);
    }

    @EachDisplay
    void placingFacesThePlayersWayWithItsTile(String name) {
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("itemdisplay", name));
        host.place(block, Direction.EAST);
        assertEquals(Direction.EAST, host.state().m_61143_(ItemDisplayBlock.FACING));
        assertFalse(host.state().m_61143_(ItemDisplayBlock.IS_REVERSE));
        assertSame(ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(new ResourceLocation("itemdisplay", name)), host.level.m_7702_(POS).m_58903_());
    }

    @EachDisplay
    void puttingAnItemOnTakesOneFromTheHandUnlessFullOrSneaking(String name) {
        place(name);
        host.hold(ExampleHost.stack("test:stone", 3, 0, 0));
        // Sneaking with an item in hand neither puts it on nor takes from the hand, so the count
        // stays 3.
        host.use(true);
        assertTrue(shown().m_41619_());
        assertEquals(3, host.player.m_21205_().m_41613_());
        host.use(false);
        assertEquals("3 test:stone", shown().toString());
        assertEquals(2, host.player.m_21205_().m_41613_());
        putOn(ExampleHost.stack("test:dirt", 1, 0, 0));
        // The display is already full, so the dirt is refused and the held count stays at 1.
        assertEquals("3 test:stone", shown().toString());
        assertEquals(1, host.player.m_21205_().m_41613_());
    }

    @EachDisplay
    void anEmptyHandFlipsAFullDisplayOnly(String name) {
        place(name);
        host.use(false);
        assertFalse(host.state().m_61143_(ItemDisplayBlock.IS_REVERSE));
        putOn(ExampleHost.stack("test:stone", 1, 0, 0));
        // putOn used up the single stone, so this click is made with an empty hand and flips the
        // display.
        host.use(false);
        assertTrue(host.state().m_61143_(ItemDisplayBlock.IS_REVERSE));
        // The block entity's own state must carry the flip as well as the level.
        assertTrue(host.level.m_7702_(POS).m_58900_().m_61143_(ItemDisplayBlock.IS_REVERSE));
        host.use(false);
        assertFalse(host.level.m_7702_(POS).m_58900_().m_61143_(ItemDisplayBlock.IS_REVERSE));
    }

    @EachDisplay
    void sneakingWithAnEmptyHandGivesOneBack(String name) {
        place(name);
        putOn(ExampleHost.stack("test:stone", 2, 0, 0));
        host.hold(ItemStack.f_41583_);
        // Sneaking with an empty hand empties the display and throws out one stone.
        host.use(true);
        assertTrue(shown().m_41619_());
        ItemEntity thrown = (ItemEntity) host.level.entities.get(0);
        assertEquals("1 test:stone", thrown.m_32055_().toString());
        // The stone is thrown to the player: its z matches the player's 2.5, which is set in the
        // host constructor.
        assertEquals(host.player.m_20189_(), thrown.m_20189_());
        host.use(true);
        assertEquals(1, host.level.entities.size());
    }

    @EachDisplay
    void breakingDropsOneOfTheItemButAStateChangeDropsNothing(String name) {
        Block block = place(name);
        putOn(ExampleHost.stack("test:stone", 5, 0, 0));
        // Rotating replaces the state with the same block, which keeps the block entity, so
        // nothing drops and all five stay shown.
        host.place(block.m_6843_(host.state(), Rotation.CLOCKWISE_90));
        assertEquals(List.of(), host.level.entities);
        assertEquals("5 test:stone", shown().toString());
        // Setting the state that the host's break command uses removes the display. Only one stone
        // drops, at the block's corner 0, 64, 0, and the block entity goes.
        host.place(Blocks.f_50016_.m_49966_());
        ItemEntity dropped = (ItemEntity) host.level.entities.get(0);
        assertEquals("1 test:stone at 0.0 64.0 0.0", dropped.toString());
        assertNull(host.level.m_7702_(POS));
    }

    @EachDisplay
    void comparatorReadsTheItemsWear(String name) {
        Block block = place(name);
        assertEquals(0, host.comparator());
        putOn(ExampleHost.stack("test:sword", 1, 100, 0));
        // An unworn sword with 100 durability gives the full signal of 15.
        assertEquals(15, host.comparator());
        // Each pair is damage, then expected signal: 50 of 100 worn gives 7, and 94 gives 1. Each
        // round first empties the display by sneaking with an empty hand.
        for (int[] damageAndSignal : new int[][] {{50, 7}, {94, 1}}) {
            host.hold(ItemStack.f_41583_);
            host.use(true);
            putOn(ExampleHost.stack("test:sword", 1, 100, damageAndSignal[0]));
            assertEquals(damageAndSignal[1], host.comparator(), "damage " + damageAndSignal[0]);
        }
        assertTrue(block.m_7278_(host.state()));
        assertEquals(0, block.m_6782_(host.state(), host.client, POS));
    }

    @EachDisplay
    void savingKeepsTheItem(String name) {
        place(name);
        putOn(ExampleHost.stack("test:sword", 1, 100, 40));
        BlockEntity before = host.level.m_7702_(POS);
        // reload saves the tag and loads it into a new block entity put in its place.
        host.reload(before);
        assertEquals("1 test:sword (damage 40/100)", shown().toString());
        assertNotSame(before, host.level.m_7702_(POS));
        BlockEntity fresh = before.m_58903_().m_155264_(POS, host.state());
        // A new block entity that loads an empty tag shows nothing, so a missing key reads as
        // empty.
        fresh.m_142466_(new CompoundTag());
        assertTrue(ExampleHost.displayed(fresh).m_41619_());
    }

    @EachDisplay
    void clientsGetTheItemFromTheUpdatePacket(String name) {
        place(name);
        putOn(ExampleHost.stack("test:stone", 4, 0, 0));
        assertEquals("4 test:stone", ExampleHost.displayed(host.client.m_7702_(POS)).toString());
        BlockEntity server = host.level.m_7702_(POS);
        BlockEntity copy = server.m_58903_().m_155264_(POS, host.state());
        // The update packet alone, with a null connection, fills a blank block entity with the
        // server's item.
        copy.onDataPacket(null, (ClientboundBlockEntityDataPacket) server.m_58483_());
        assertEquals("4 test:stone", ExampleHost.displayed(copy).toString());
        host.hold(ItemStack.f_41583_);
        host.use(true);
        assertTrue(ExampleHost.displayed(host.client.m_7702_(POS)).m_41619_());
    }

    @EachDisplay
    void rendererDrawsTheItemTurnedForEachFacing(String name) {
        place(name);
        assertEquals(List.of(), host.draw());
        assertTrue(host.renderer().m_5932_(host.client.m_7702_(POS)));
        // These differ from the interface defaults of false and 64, so the renderer overrides
        // both.
        assertEquals(256, host.renderer().m_142163_());
        putOn(ExampleHost.stack("test:stone", 1, 0, 0));
        boolean altar = name.contains("altar");
        // x, y and z turns for facing west or east, then north or south; not reversed, then reversed
        int[][] turns = altar ? new int[][] {{90, 0, 90}, {90, 180, 0}, {90, 0, 270}, {90, 180, 180}}
                : new int[][] {{0, 90, 0}, {0, 180, 0}, {180, 90, 0}, {180, 180, 0}};
        for (boolean reversed : new boolean[] {false, true}) {
            for (Direction facing : List.of(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST)) {
                // Only the state is reset; the block entity and its stone stay, because a state
                // change keeps them.
                host.place(host.state().m_61124_(ItemDisplayBlock.FACING, facing).m_61124_(ItemDisplayBlock.IS_REVERSE, reversed));
                // The index is 0 for a west or east facing and 1 for north or south, plus 2 when
                // reversed. For example, north reversed gives 3, which for the plain display is
                // turns {180, 180, 0}.
                int[] turn = turns[(reversed ? 2 : 0) + (facing.m_122434_() == Direction.Axis.X ? 0 : 1)];
                // The expected pose is moved to the block's middle at height 0.96 for altars or
                // 1.25 otherwise, scaled to 0.8, then turned about X, Y and Z in that order, since
                // the order changes the result.
                Matrix4f expected = new Matrix4f().translate(0.5f, altar ? 0.96f : 1.25f, 0.5f).scale(0.8f)
                        .rotateX((float) Math.toRadians(turn[0])).rotateY((float) Math.toRadians(turn[1]))
                        .rotateZ((float) Math.toRadians(turn[2]));
                ItemRenderer.Drawn drawn = host.draw().get(0);
                assertEquals(ItemDisplayContext.FIXED, drawn.context());
                assertEquals("1 test:stone", drawn.stack().toString());
                assertTrue(expected.equals(drawn.pose(), 1e-5f), facing + " reversed " + reversed + ": " + drawn.pose());
            }
        }
    }

    @EachDisplay
    void blockRules(String name) {
        Block block = place(name);
        BlockState state = host.state();
        VoxelShape shape = block.m_5940_(state, host.level, POS, null);
        assertSame(shape, block.m_5939_(state, host.level, POS, null));
        // Sample points pin the outline: a base at the floor corner, the middle, and a wide part
        // at height 0.7. Near the top only an inset part at 0.2 is inside, and the corner at 0.3,
        // the corner at 0.9 and the middle at 0.95 are outside.
        assertTrue(shape.contains(0.05, 0.05, 0.05) && shape.contains(0.5, 0.5, 0.5) && shape.contains(0.05, 0.7, 0.05));
        assertTrue(shape.contains(0.2, 0.9, 0.2));
        assertFalse(shape.contains(0.1, 0.3, 0.1) || shape.contains(0.05, 0.9, 0.05) || shape.contains(0.5, 0.95, 0.5));
        // Only the indestructable display returns 1000 here and the others return 10, while
        // m_7325_ is 1000 for all three.
        assertEquals(name.startsWith("indestructable") ? 1000f : 10f, block.m_155943_());
        assertEquals(1000f, block.m_7325_());
        assertFalse(state.m_60815_());
        assertEquals(1, block.getLightEmission(state, host.level, POS));
        assertTrue(block.m_7420_(state, host.level, POS));
        assertFalse(block.isValidSpawn(state, host.level, POS, SpawnPlacements.Type.ON_GROUND, null));
        assertEquals(RenderShape.MODEL, block.m_7514_(state));
        assertEquals(Direction.WEST, block.m_6843_(state, Rotation.COUNTERCLOCKWISE_90).m_61143_(ItemDisplayBlock.FACING));
        assertEquals(Direction.SOUTH, block.m_6843_(state, Rotation.CLOCKWISE_180).m_61143_(ItemDisplayBlock.FACING));
        assertSame(state, block.m_6943_(state, Mirror.FRONT_BACK));
        assertSame(state, block.m_7417_(state, Direction.EAST, host.state(), host.level, POS, POS));
    }
}
