// Stand-in for Minecraft's GameRules.
package net.minecraft;

public record class_1928(class_7701 features) {
}
