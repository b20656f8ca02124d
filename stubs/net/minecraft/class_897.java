// Stand-in for Minecraft's EntityRenderer; it draws nothing.
package net.minecraft;

public class class_897 {
    public class_897(class_5617.class_5618 context, class_630 part, float shadowRadius) {
    }
}
