// Stand-in for Minecraft's ItemRenderer: records what it is asked to draw.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.joml.Matrix4f;

public class ItemRenderer {
    public final List<Drawn> drawn = new ArrayList<>();

    /**
     * Only records stack, context and pose; Minecraft's renderer draws with light and buffers.
     */
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack,
            MultiBufferSource buffers, Level level, int seed) {
        drawn.add(new Drawn(stack, context, new Matrix4f(poseStack.m_85850_().m_252922_())));
    }

    public record Drawn(ItemStack stack, ItemDisplayContext context, Matrix4f pose) {
    }
}
