/*
 * Runs the client initializer outside the game. It prints the renderer class that each public
 * NEWTNTS field maps to, then hands one open-world payload to a stub client and prints the world
 * it opens, or null.
 */
package com.example.client;

import com.example.NEWTNTS;
import com.example.OpenNewWorldPayload;
import java.lang.reflect.Field;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_310;
import net.minecraft.class_5617;

// Plays the game's part; args: gameTypeId difficultyId seed presetIndex [multiplayer].
public class Example {
    public static void main(String[] args) throws Exception {
        new NEWTNTSClient().onInitializeClient();
        // Each public field is read as a static entity type. A field with no registered factory
        // makes the lookup return null and the run fail.
        for (Field type : NEWTNTS.class.getFields()) {
            System.out.println(type.getName() + " -> " + EntityRendererRegistry.FACTORIES.get(type.get(null))
                    .create(new class_5617.class_5618()).getClass().getSimpleName());
        }
        // A fifth argument of any value starts the client outside singleplayer, where the request
        // is dropped and null is printed.
        class_310 client = new class_310(args.length < 5);
        ClientPlayNetworking.receive(new OpenNewWorldPayload(Integer.parseInt(args[0]), Integer.parseInt(args[1]),
                Long.parseLong(args[2]), Integer.parseInt(args[3])));
        client.tick();
        client.tick();
        var world = client.method_41735();
        System.out.println(world.folder == null ? null : world.folder + ", " + world.info.name() + ", "
                + world.info.gameMode() + ", " + world.info.difficulty() + ", seed " + world.options.seed()
                + ", " + world.preset.preset().id().path());
    }
}
