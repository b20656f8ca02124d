// Stand-in for Minecraft's WorldPreset.
package net.minecraft;

public record class_7145(class_5321<class_7145> key) {
    public class_7723 method_45546() {
        return new class_7723(key);
    }
}
