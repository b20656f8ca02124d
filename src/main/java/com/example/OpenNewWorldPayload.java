/*
 * Holds four numbers asking the client to open a new world. TYPE is the fixed id under which its
 * receiver is registered and looked up.
 */
package com.example;

import net.minecraft.class_2960;
import net.minecraft.class_8710;

public record OpenNewWorldPayload(int gameTypeId, int difficultyId, long seed, int presetIndex) implements class_8710 {
    public static final class_8710.class_9154<OpenNewWorldPayload> TYPE = new class_8710.class_9154<>(class_2960.method_60655("new-tnts", "open_new_world"));

    @Override
    public class_8710.class_9154<OpenNewWorldPayload> method_56479() {
        return TYPE;
    }
}
