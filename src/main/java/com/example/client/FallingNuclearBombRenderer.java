/*
 * Builds the renderer on the part baked for FallingNuclearBombModel's layer, which must be
 * registered first. The shadow radius is 0.5.
 */
package com.example.client;

import net.minecraft.class_5617;
import net.minecraft.class_897;

public class FallingNuclearBombRenderer extends class_897 {
    public FallingNuclearBombRenderer(class_5617.class_5618 context) {
        super(context, context.method_32167(FallingNuclearBombModel.LAYER_LOCATION), 0.5f);
    }
}
