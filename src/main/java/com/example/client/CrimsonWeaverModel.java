/*
 * Names the crimson_weaver layer (variant main) and builds its body from model data with no parts
 * added, on a 64 by 64 texture.
 */
package com.example.client;

import net.minecraft.class_2960;
import net.minecraft.class_5601;
import net.minecraft.class_5607;
import net.minecraft.class_5609;

public class CrimsonWeaverModel {
    public static final class_5601 LAYER_LOCATION = new class_5601(class_2960.method_60655("new-tnts", "crimson_weaver"), "main");

    public static class_5607 createBodyLayer() {
        return class_5607.method_32110(new class_5609(), 64, 64);
    }
}
