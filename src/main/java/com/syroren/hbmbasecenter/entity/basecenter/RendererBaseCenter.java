package com.syroren.hbmbasecenter.entity.basecenter;

import com.syroren.hbmbasecenter.logic.Config;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * This class renders base center entities.
 *
 */
public class RendererBaseCenter extends RenderLiving {
	
	private static final ResourceLocation texture = new ResourceLocation("hbmbasecenter", "textures/basecenter.png");
	
	public RendererBaseCenter(ModelBase model, float shadowSize) {
		super(model, shadowSize);
	}
	/**
	 * Sets the base center's render color before it is rendered; darkened once it has no health left.
	 * @param entity
	 * @param partialTickTime
	 */
	@Override
	protected void func_77041_b(EntityLivingBase entity, float partialTickTime) {
		EntityBaseCenter baseCenter = (EntityBaseCenter) entity;
		if(baseCenter.getBaseCenterHealth() > 0) {
			GL11.glColor4f(baseCenter.colorR, baseCenter.colorG, baseCenter.colorB, 1.0F);
		}else{
			// With no health left each channel is divided by 5, so 0.9 becomes 0.18.
			GL11.glColor4f(baseCenter.colorR / 5.0F, baseCenter.colorG / 5.0F, baseCenter.colorB / 5.0F, 1.0F);
		}
	}
	/**
	 * Render the basecenter's health bar.
	 * 
	 * @param baseCenter
	 * @param x
	 * @param y
	 * @param z
	 */
	public static void renderHealthBar(EntityBaseCenter baseCenter, double x, double y, double z) {
		final float health = baseCenter.getBaseCenterHealth();
		final float maxHealth = Config.baseCenterMaxHealth;
		// With health 50 of 100 this is 0.5, so the foreground spans -40 to 0 of the 80-unit bar.
		final float healthPercentage = health / maxHealth;
		float yOffset = baseCenter.field_70131_O + 1.0F;
		
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x, (float)y + yOffset, (float)z);
		GL11.glRotatef(-RenderManager.field_78727_a.field_78735_i, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(RenderManager.field_78727_a.field_78732_j, 1.0F, 0.0F, 0.0F);
		// At 0.058 per unit the 80-unit bar is about 4.64 blocks wide.
		float scale = 0.058F;
		GL11.glScalef(-scale, -scale, scale);
		GL11.glDisable(GL11.GL_LIGHTING);
	    // Lighting, depth test and depth writes are switched off here and must be restored before
	    // glPopMatrix.
	    GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glDepthMask(false);
		
		// Background
		Gui.func_73734_a(-40, -7, 40, 7, 0xFFFF0000);
		// Foreground
		if(health > 0) {
			// The foreground uses a different colour while the base center is immune.
			Gui.func_73734_a(-40, -7, -40 + (int) (80 * healthPercentage), 7, baseCenter.getImmunity() ? 0xFF0073FF : 0xFF00FF00);
		}
		
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glDepthMask(true);
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glPopMatrix();
	}
	/**
     * Returns the location of an entity's texture.
     * 
     * @return the location of the base center's textures
     */
	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return texture;
	}
}
