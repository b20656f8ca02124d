// Stand-in for Minecraft's DimensionOptionsRegistryHolder, naming its preset.
package net.minecraft;

public record class_7723(class_5321<class_7145> preset) {
}
