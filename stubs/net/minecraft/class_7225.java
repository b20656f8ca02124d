// Stand-in for Minecraft's RegistryWrapper: the world presets.
package net.minecraft;

import java.util.Optional;
import java.util.stream.Stream;

public class class_7225 {
    /**
     * Only the world-preset registry is found, and it is this object itself. Any other registry
     * gives empty.
     */
    public Optional<class_7225> method_46759(class_5321<?> registry) {
        return Optional.of(this).filter(lookup -> registry.equals(class_7924.field_41250));
    }

    /**
     * Knows only normal, amplified and large_biomes, so other keys give empty. Minecraft also has
     * flat, single-biome and debug presets.
     */
    public <T> Optional<class_6880<T>> method_46746(class_5321<T> key) {
        return Stream.of(class_5317.field_25050, class_5317.field_35757, class_5317.field_35756).filter(key::equals)
                .findFirst().map(preset -> new class_6880<>((T) new class_7145(preset)));
    }
}
