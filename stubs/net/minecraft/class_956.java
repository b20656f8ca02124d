// Stand-in for Minecraft's TntEntityRenderer.
package net.minecraft;

public class class_956 extends class_897 {
    public class_956(class_5617.class_5618 context) {
        super(context, null, 0.5f);
    }
}
