// Stand-in for Minecraft's EntityRendererFactory and its Context.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;

public interface class_5617<T> {
    class_897 create(class_5618 context);

    class class_5618 {
        /**
         * Reads the registered provider directly, so an unregistered layer gives a
         * NullPointerException. Minecraft's loader throws IllegalArgumentException for a layer
         * without a model.
         */
        public class_630 method_32167(class_5601 layer) {
            return EntityModelLayerRegistry.PROVIDERS.get(layer).get().method_32109();
        }
    }
}
