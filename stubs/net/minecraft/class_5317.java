// Stand-in for Minecraft's WorldPresets.
package net.minecraft;

public class class_5317 {
    public static final class_5321<class_7145> field_25050 = key("normal");
    public static final class_5321<class_7145> field_35757 = key("amplified");
    public static final class_5321<class_7145> field_35756 = key("large_biomes");

    private static class_5321<class_7145> key(String path) {
        return new class_5321<>(class_2960.method_60655("minecraft", path));
    }

    /**
     * Ignores the registries and just names the normal preset. Minecraft builds the default
     * dimension options from the registries.
     */
    public static class_7723 method_41598(class_7225 registries) {
        return new class_7723(field_25050);
    }
}
