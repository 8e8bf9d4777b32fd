/*
 * Draws the item held by an ItemDisplayTile above its block, on the client only. The overridden
 * m_6922_ reads the tile's stack and calls renderItem only when the stack check allows. renderItem
 * applies a fixed offset and scale and then a rotation chosen from IS_REVERSE and FACING. It draws
 * the stack with ItemDisplayContext.FIXED. Unlike the altar renderers, the angles turn the item
 * about Y rather than laying it down about X.
 */
package net.dorromex.itemdisplay.blocks;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class TESRItemDisplay implements BlockEntityRenderer<ItemDisplayTile> {

    /**
     * The context is not kept; each render reads the tile and Minecraft directly.
     */
    public TESRItemDisplay(BlockEntityRendererProvider.Context dispatcher) {
    }

    public void renderItem(ItemDisplayTile tile, ItemStack stack, float partialTicks, PoseStack matrix, MultiBufferSource buffer, int combinedLight, int combinedOverlay) {
        ItemRenderer renderer = Minecraft.m_91087_().m_91291_();

        matrix.m_85836_();
        // The 1.25 y value sets the item higher than the altars' 0.96.
        matrix.m_85837_(0.5, 1.25, 0.5);
        matrix.m_85841_(0.8f, 0.8f, 0.8f);

        // Unreversed states rotate only about Y: 90 for WEST or EAST, 180 for NORTH or SOUTH.
        // Reversed states keep that Y angle and add 180 about X, so EAST becomes (180, 90, 0).
        if (!tile.m_58900_().m_61143_(ItemDisplayBlock.IS_REVERSE)) {
            // A FACING value outside the four cases matches nothing, so no rotation is applied.
            switch (tile.m_58900_().m_61143_(ItemDisplayBlock.FACING)) {
                case WEST, EAST -> rotateItem(matrix, 0, 90, 0);
                case NORTH, SOUTH -> rotateItem(matrix, 0, 180, 0);
            }
        } else {
            switch (tile.m_58900_().m_61143_(ItemDisplayBlock.FACING)) {
                case WEST, EAST -> rotateItem(matrix, 180, 90, 0);
                case NORTH, SOUTH -> rotateItem(matrix, 180, 180, 0);
            }

        }

        renderer.m_269128_(stack, ItemDisplayContext.FIXED, combinedLight, combinedOverlay, matrix, buffer, null, 1);
        matrix.m_85849_();
    }

    /**
     * Degrees applied X first, then Y, then Z. The X flip must precede the Y turn for the reversed
     * cases to keep the same Y heading.
     */
    private void rotateItem(PoseStack matrix, float rotX, float rotY, float rotZ) {
        matrix.m_252781_(Axis.f_252529_.m_252977_(rotX)); // Rotate around X-axis
        matrix.m_252781_(Axis.f_252436_.m_252977_(rotY)); // Rotate around Y-axis
        matrix.m_252781_(Axis.f_252403_.m_252977_(rotZ)); // Rotate around Z-axis
    }

    @Override
    public void m_6922_(ItemDisplayTile tile, float partialTicks, PoseStack matrix, MultiBufferSource buffer, int combinedLight, int combinedOverlay) {
        ItemStack displayItem = tile.getItem();
        // renderItem is reached only when m_41619_ returns false for the stack.
        if (!displayItem.m_41619_()) {
            renderItem(tile, displayItem, partialTicks, matrix, buffer, combinedLight, combinedOverlay);
        }
    }

    @Override
    public boolean m_5932_(ItemDisplayTile tile) {
        // Returns true for every tile.
        return true;
    }

    @Override
    public int m_142163_() {
        // A fixed 256 for every tile of this type.
        return 256;
    }
}
