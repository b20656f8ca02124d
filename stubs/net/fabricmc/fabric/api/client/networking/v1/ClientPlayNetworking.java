// Stand-in for Fabric API's ClientPlayNetworking; receive() plays a payload arriving.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, Consumer<class_8710>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, BiConsumer<T, Object> handler) {
        // Passes null as the context and replaces any earlier handler for the same id. Fabric
        // passes a real context and refuses a second registration.
        RECEIVERS.put(id, payload -> handler.accept((T) payload, null));
    }

    /**
     * Has no Fabric counterpart: it runs the handler at once, and an id with no handler throws.
     */
    public static void receive(class_8710 payload) {
        RECEIVERS.get(payload.method_56479()).accept(payload);
    }
}
