/*
 * Draws the two slotted items of each reforging station lying on its top face, on the client. Once
 * per frame, at the stage after block entities, it walks every loaded chunk within render distance
 * of the camera. It picks out ReforgingStationBlockEntity instances within 64 blocks and hands
 * each one to renderReforgingStationItems. That method reads slots 0 and 1 through the block's
 * item handler. It draws each item at half size, turned to match the block's facing and lit with
 * the block's own light.
 */
package net.ralmemex.procedures;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.IItemHandler;
import net.ralmemex.block.entity.ReforgingStationBlockEntity;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "quality_equipment")
public class ReforgingStationRendererProcedure {
	@SubscribeEvent
	public static void onRenderLevelStage(RenderLevelStageEvent event) {
		// Every other stage returns at once, so the scan runs a single time per frame.
		if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_BLOCK_ENTITIES) return;
		
		Minecraft minecraft = Minecraft.getInstance();
		ClientLevel level = minecraft.level;
		
		if (level == null) return;
		
		PoseStack poseStack = event.getPoseStack();
		MultiBufferSource.BufferSource bufferSource = minecraft.renderBuffers().bufferSource();
		
		// The per-station translate subtracts these values, so positions are drawn relative to the
		// camera.
		double cameraX = event.getCamera().getPosition().x;
		double cameraY = event.getCamera().getPosition().y;
		double cameraZ = event.getCamera().getPosition().z;
		
		int renderDistance = minecraft.options.renderDistance().get();
		// Chunk coordinates come from the truncated camera position shifted by 4. For example, x
		// 100.7 gives chunk 6, and with a render distance of 12 the scan covers chunks -6 to 18.
		int startChunkX = ((int)cameraX >> 4) - renderDistance;
		int endChunkX = ((int)cameraX >> 4) + renderDistance;
		int startChunkZ = ((int)cameraZ >> 4) - renderDistance;
		int endChunkZ = ((int)cameraZ >> 4) + renderDistance;
		
		for (int chunkX = startChunkX; chunkX <= endChunkX; chunkX++) {
			for (int chunkZ = startChunkZ; chunkZ <= endChunkZ; chunkZ++) {
				// Chunks that are not loaded are skipped, so their stations are never drawn.
				if (level.hasChunk(chunkX, chunkZ)) {
					LevelChunk chunk = level.getChunk(chunkX, chunkZ);
					for (Map.Entry<BlockPos, BlockEntity> entry : chunk.getBlockEntities().entrySet()) {
						BlockPos pos = entry.getKey();
						BlockEntity blockEntity = entry.getValue();

						if (!(blockEntity instanceof ReforgingStationBlockEntity)) {
							continue;
						}
						
						ReforgingStationBlockEntity tileEntity = (ReforgingStationBlockEntity)blockEntity;
						// The distance is measured to the camera's block position; 4096 is 64
						// squared, so stations more than 64 blocks away are skipped.
						double distanceSq = pos.distSqr(new BlockPos((int)cameraX, (int)cameraY, (int)cameraZ));
						if (distanceSq > 4096) continue;
						
						renderReforgingStationItems(tileEntity, poseStack, bufferSource, pos, cameraX, cameraY, cameraZ, event.getPartialTick());
					}
				}
			}
		}
	}

    /**
     * Returns EMPTY when the block entity at pos has no item handler; slot must be valid for the
     * handler.
     */
    private static ItemStack itemFromBlockInventory(LevelAccessor world, BlockPos pos, int slot) {
	    BlockEntity blockEntity = world.m_7702_(pos);
	    if (blockEntity != null) {
	    	// The handler is requested with a null side.
	    	IItemHandler itemHandler = blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(null);
	        if (itemHandler != null)
	        	return itemHandler.getStackInSlot(slot);
	    }
	    return ItemStack.EMPTY;
	}
	
	private static void renderReforgingStationItems(ReforgingStationBlockEntity tileEntity, 
													               PoseStack poseStack,
													               MultiBufferSource bufferSource,
													               BlockPos pos,
													               double cameraX,
													               double cameraY,
													               double cameraZ,
													               float partialTicks) {
		// The block at pos must have the horizontal FACING property, because getValue throws
		// otherwise.
		BlockState blockState = tileEntity.getLevel().getBlockState(pos);
		Direction facing = blockState.getValue(HorizontalDirectionalBlock.FACING);
		
		ItemRenderer itemRenderer = Minecraft.getInstance().getItemRenderer();
		
		// Maps the facing to a turn about Y so the item layout follows the block. For example,
		// EAST turns 270 degrees; the default branch only covers values outside the four
		// horizontal ones.
		float blockRotation = switch (facing) {
		case NORTH -> 0.0f;
		case EAST -> 270.0f;
		case SOUTH -> 180.0f;
		case WEST -> 90.0f;
		default -> 0.0f;
		};
		
		// The pose stack belongs to the event. Every push here is matched by a pop, so it leaves
		// this method as it came in.
		poseStack.pushPose();
		// The 0.5 offsets move the origin to the block's centre column, so the turn happens around
		// the middle of the block.
		poseStack.translate(pos.getX() - cameraX + 0.5, pos.getY() - cameraY, pos.getZ() - cameraZ + 0.5);
		poseStack.mulPose(Axis.YP.rotationDegrees(blockRotation));
		
		// 1.01 puts the items just above the top of a full block instead of exactly on its
		// surface.
		double yOff = 1.01;

		int packedLight;
		try {
			int blockLight = tileEntity.getLevel().getBrightness(LightLayer.BLOCK, pos);
			int skyLight = tileEntity.getLevel().getBrightness(LightLayer.SKY, pos);
			// Block light goes in bits 4 to 7 and sky light in bits 20 to 23; for example, both at
			// 15 give 0xF000F0.
			packedLight = (blockLight << 4) | (skyLight << 20);
		} catch (Exception e) {
			packedLight = OverlayTexture.NO_OVERLAY;
		}
		
		int packedOverlay = OverlayTexture.NO_OVERLAY;
		
		ItemStack item0 = itemFromBlockInventory(tileEntity.getLevel(), pos, 0);
		
		if (!item0.isEmpty()) {
			poseStack.pushPose();
			// In the block's turned frame, slot 0 sits a quarter block toward -z and slot 1 a
			// quarter block toward +x and +z. Each is halved in size, and the 90-degree X turn
			// lays it flat.
			poseStack.translate(0, yOff, -0.25);
			poseStack.scale(0.5f, 0.5f, 0.5f);
			poseStack.mulPose(Axis.YP.rotationDegrees(160));
			poseStack.mulPose(Axis.XP.rotationDegrees(90));
			
			// Both items use the light taken at the station's position; the final 0 is the seed
			// passed to renderStatic.
			itemRenderer.renderStatic(item0, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, bufferSource, tileEntity.getLevel(), 0);
			
			poseStack.popPose();
		}
		
		ItemStack item1 = itemFromBlockInventory(tileEntity.getLevel(), pos, 1);
		
		if (!item1.isEmpty()) {
			poseStack.pushPose();
			poseStack.translate(0.25, yOff, 0.25);
			poseStack.scale(0.5f, 0.5f, 0.5f);
			poseStack.mulPose(Axis.YP.rotationDegrees(40));
			poseStack.mulPose(Axis.XP.rotationDegrees(90));
			
			itemRenderer.renderStatic(item1, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, bufferSource, tileEntity.getLevel(), 0);
			
			poseStack.popPose();
		}
		
		poseStack.popPose();
	}
}
