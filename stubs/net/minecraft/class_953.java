// Stand-in for Minecraft's FlyingItemEntityRenderer.
package net.minecraft;

public class class_953 extends class_897 {
    public class_953(class_5617.class_5618 context) {
        super(context, null, 0);
    }
}
