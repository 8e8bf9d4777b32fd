// Stand-in for Forge and the player: loads Item Display as Forge does, then plays one player at one display by typed commands.
package examplehost;

import com.mojang.blaze3d.vertex.PoseStack;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import net.dorromex.itemdisplay.ItemDisplay;
import net.dorromex.itemdisplay.blocks.ItemDisplayBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class ExampleHost {
    public static final BlockPos POS = new BlockPos(0, 64, 0);
    static final String USAGE = "place <block id> <north|south|east|west> | hold <item id> [count] [max damage] [damage] | hold nothing"
            + " | use | sneak | break | comparator | rotate <NONE|CLOCKWISE_90|CLOCKWISE_180|COUNTERCLOCKWISE_90> | reload | render | tab";
    private static Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> renderers;

    public final Level level = new Level(false);
    public final Level client = new Level(true);
    public final Player player = new Player(level);

    public ExampleHost() {
        load();
        level.clients.add(client);
        player.m_6034_(0.5, 64, 2.5);
    }

    /** Loads the mod once, as Forge does: its constructor, the registry events on the mod bus, then the client's renderers. */
    public static synchronized Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> load() {
        if (renderers == null) {
            IEventBus modEventBus = new EventBus();
            new ItemDisplay(modEventBus);
            // Only these four registries get a RegisterEvent, whereas Forge posts one for every
            // registry.
            for (ForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES,
                    Registries.f_279569_)) {
                modEventBus.post(new RegisterEvent(registry));
            }
            EntityRenderersEvent.RegisterRenderers event = new EntityRenderersEvent.RegisterRenderers();
            modEventBus.post(event);
            renderers = event.renderers;
        }
        return renderers;
    }

    public static void main(String[] args) throws IOException {
        ExampleHost host = new ExampleHost();
        System.out.println("loaded " + ItemDisplay.class.getAnnotation(Mod.class).value() + "; commands: " + USAGE);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) {
                try {
                    System.out.println(host.command(line.trim().split("\\s+")));
                } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                    System.out.println("can't read \"" + line.trim() + "\": " + e.getMessage() + "\nusage: " + USAGE);
                }
            }
        }
    }

    String command(String... words) {
        String said = switch (words[0]) {
            case "place" -> place(block(words[1]), Direction.valueOf(words[2].toUpperCase(Locale.ROOT)));
            case "hold" -> hold(words.length == 2 && words[1].equals("nothing") ? ItemStack.f_41583_ : stack(words));
            case "use" -> use(false);
            case "sneak" -> use(true);
            case "break" -> place(Blocks.f_50016_.m_49966_());
            case "comparator" -> "comparator: " + comparator();
            case "rotate" -> place(state().m_60734_().m_6843_(state(), Rotation.valueOf(words[1])));
            case "reload" -> "saved: " + reload(display());
            case "render" -> render();
            case "tab" -> tab();
            default -> throw new IllegalArgumentException("no command " + words[0]);
        };
        return said + "\n" + status();
    }

    private static Block block(String id) {
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id));
        if (block == null) {
            throw new IllegalArgumentException("no block " + id);
        }
        return block;
    }

    private static ItemStack stack(String[] words) {
        return stack(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1, words.length > 3 ? Integer.parseInt(words[3]) : 0,
                words.length > 4 ? Integer.parseInt(words[4]) : 0);
    }

    /** A stack of the item of that id; an id that no registry holds is registered as a plain item first. */
    public static ItemStack stack(String id, int count, int maxDamage, int damage) {
        // Real Forge registries are locked after loading and reject late entries; here an unknown
        // id is added as a plain item at any time.
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) {
            item = new Item(new Item.Properties().m_41503_(maxDamage));
            ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        }
        ItemStack stack = new ItemStack(item, count);
        stack.m_41721_(damage);
        return stack;
    }

    public BlockState state() {
        return level.m_8055_(POS);
    }

    /** Places the block as a player looking that way: its placement state, then setPlacedBy. */
    public String place(Block block, Direction looking) {
        // Only horizontal looks are accepted, whereas a real player placing a block can also face
        // up or down.
        if (!looking.m_122434_().m_122479_()) {
            throw new IllegalArgumentException("a player looks north, south, east or west");
        }
        BlockState state = block.m_5573_(new BlockPlaceContext(looking));
        level.m_7731_(POS, state, 3);
        block.m_6402_(level, POS, state, player, new ItemStack(block));
        return "placed";
    }

    public String place(BlockState state) {
        level.m_7731_(POS, state, 3);
        return "set";
    }

    public String hold(ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return "holding";
    }

    /** A right-click with the main hand, plain or sneaking. */
    public String use(boolean sneaking) {
        player.m_20260_(sneaking);
        String result = "used: " + state().m_60734_().m_6227_(state(), level, POS, player, InteractionHand.MAIN_HAND, new BlockHitResult());
        player.m_20260_(false);
        return result;
    }

    public int comparator() {
        return state().m_60734_().m_6782_(state(), level, POS);
    }

    /** Saves the block entity and reads it into a new one in its place, as a world save and load. */
    public String reload(BlockEntity saved) {
        CompoundTag tag = saved.m_187480_();
        BlockEntity loaded = saved.m_58903_().m_155264_(POS, state());
        loaded.m_142466_(tag);
        level.m_151523_(loaded);
        return tag.toString();
    }

    /** The display's item, as its block entity saves it. */
    public static ItemStack displayed(BlockEntity tile) {
        return tile == null ? ItemStack.f_41583_ : ItemStack.m_41712_(tile.m_187480_().m_128469_("displayed_item"));
    }

    /** The renderer registered for the type of the client's copy of the display. */
    @SuppressWarnings("unchecked")
    public BlockEntityRenderer<BlockEntity> renderer() {
        return (BlockEntityRenderer<BlockEntity>) renderers.get(client.m_7702_(POS).m_58903_())
                .m_173570_(new BlockEntityRendererProvider.Context());
    }

    /** Draws the client's copy of the display, filled from the update packets; what the item renderer was asked to draw. */
    public List<ItemRenderer.Drawn> draw() {
        List<ItemRenderer.Drawn> drawn = Minecraft.m_91087_().m_91291_().drawn;
        drawn.clear();
        renderer().m_6922_(client.m_7702_(POS), 0, new PoseStack(), null, 15728880, 655360);
        return new ArrayList<>(drawn);
    }

    private BlockEntity display() {
        if (level.m_7702_(POS) == null) {
            throw new IllegalArgumentException("place a display first");
        }
        return level.m_7702_(POS);
    }

    private String render() {
        display();
        BlockEntityRenderer<BlockEntity> renderer = renderer();
        StringBuilder said = new StringBuilder(String.format("off screen %s, view distance %d, drawn:",
                renderer.m_5932_(client.m_7702_(POS)), renderer.m_142163_()));
        List<ItemRenderer.Drawn> drawn = draw();
        for (ItemRenderer.Drawn item : drawn) {
            Matrix4f pose = item.pose();
            Vector3f at = pose.getTranslation(new Vector3f());
            Quaternionf rotation = pose.getUnnormalizedRotation(new Quaternionf());
            said.append(String.format(Locale.ROOT, " %s (%s) at (%.3f, %.3f, %.3f) scale %.2f rotation (%.3f, %.3f, %.3f, %.3f)",
                    item.stack(), item.context(), at.x, at.y, at.z, pose.getScale(new Vector3f()).x,
                    rotation.x, rotation.y, rotation.z, rotation.w));
        }
        return drawn.isEmpty() ? said + " nothing" : said.toString();
    }

    private String tab() {
        CreativeModeTab tab = Registries.f_279569_.getValue(new ResourceLocation("itemdisplay:item_display_tab"));
        return "tab " + tab.m_40786_().getString() + ", icon " + tab.m_40787_() + ", items " + tab.m_261235_();
    }

    private String status() {
        BlockState state = state();
        String display = state.m_60734_() == Blocks.f_50016_ ? "nothing"
                : ForgeRegistries.BLOCKS.getKey(state.m_60734_()) + " facing " + state.m_61143_(ItemDisplayBlock.FACING)
                + ", is_reverse " + state.m_61143_(ItemDisplayBlock.IS_REVERSE) + ", shows " + displayed(level.m_7702_(POS));
        return "display: " + display + "\nplayer holds: " + player.m_21205_() + "\nitems in the level: " + level.entities;
    }
}
