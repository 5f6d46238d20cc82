package com.syroren.hbmbasecenter.entity.basecenter;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * The base center model: one box of 3 x 3 x 3 blocks (48 model units, 16 a block) standing on the
 * ground at the entity's position, whose feet are at y = 24.
 */
public class ModelBaseCenter extends ModelBase {
	
	public final ModelRenderer base;
	
	public ModelBaseCenter() {
		// The box's texture layout is 2 * (48 + 48) wide and 48 + 48 high.
		field_78090_t = 192;
		field_78089_u = 96;
		base = new ModelRenderer(this, 0, 0);
		base.func_78789_a(-24F, -48F, -24F, 48, 48, 48);
		base.func_78793_a(0F, 24F, 0F);
	}
	
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale) {
		base.func_78785_a(scale);
	}
}
