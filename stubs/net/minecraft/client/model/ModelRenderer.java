/*
 * Records boxes and render scales instead of drawing, and ignores the model and texture offsets.
 */
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's ModelRenderer: records its boxes, rotation point and renders; nothing draws here. */
public class ModelRenderer {
    public final List<float[]> boxes = new ArrayList<>();
    public float field_78800_c, field_78797_d, field_78798_e;
    public final List<Float> rendered = new ArrayList<>();

    public ModelRenderer(ModelBase model, int textureOffsetX, int textureOffsetY) {}

    public ModelRenderer func_78789_a(float x, float y, float z, int width, int height, int depth) {
        boxes.add(new float[] { x, y, z, width, height, depth });
        return this;
    }

    public void func_78793_a(float x, float y, float z) {
        field_78800_c = x;
        field_78797_d = y;
        field_78798_e = z;
    }

    public void func_78785_a(float scale) {
        rendered.add(scale);
    }
}
