/*
 * Checks, against the stubs, which renderer each entity type gets and how an open-world request
 * plays out over client ticks. The client leaves the old world on the first tick and creates the
 * new one on the second. A request is dropped outside singleplayer, and a failure shows the title
 * screen with no retry.
 */
package com.example.client;

import static org.junit.Assert.*;

import com.example.NEWTNTS;
import com.example.OpenNewWorldPayload;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.*;
import org.junit.BeforeClass;
import org.junit.Test;

public class NEWTNTSClientTest {
    @BeforeClass
    public static void startClient() {
        new NEWTNTSClient().onInitializeClient();
    }

    private static Class<?> rendererOf(class_1299<?> type) {
        return EntityRendererRegistry.FACTORIES.get(type).create(new class_5617.class_5618()).getClass();
    }

    @Test
    public void everyEntityTypeGetsItsRenderer() {
        // Must equal the number of renderer registrations the initializer makes.
        assertEquals(61, EntityRendererRegistry.FACTORIES.size());
        assertEquals(class_956.class, rendererOf(NEWTNTS.FOUR_SIDE_TNT_ENTITY));
        assertEquals(class_953.class, rendererOf(NEWTNTS.THROWABLE_TNT_ENTITY));
        assertEquals(WorldDevourerRenderer.class, rendererOf(NEWTNTS.WORLD_DEVOURER));
    }

    @Test
    public void firstRequestOpensNewWorldAfterDisconnect() {
        class_310 client = new class_310(true);
        // Two requests arrive before any tick and the first wins, so survival, easy, seed -1 and
        // large biomes come from (0, 1, -1, -1), not from the second request.
        ClientPlayNetworking.receive(new OpenNewWorldPayload(0, 1, -1, -1));
        ClientPlayNetworking.receive(new OpenNewWorldPayload(1, 3, 12345, 1));
        client.tick();
        class_7196 world = client.method_41735();
        // After one tick the old world is gone, but nothing is opened yet.
        assertNull(client.field_1687);

        client.tick();
        // The folder is new_tnt_world_, some digits, then _999, and the world name carries #999 as
        // well.
        assertTrue(world.folder, world.folder.matches("new_tnt_world_\\d+_999"));
        assertEquals("New TNT World #999", world.info.name());
        assertEquals(class_1934.SURVIVAL, world.info.gameMode());
        assertEquals(class_1267.EASY, world.info.difficulty());
        assertEquals(-1, world.options.seed());
        assertEquals(class_5317.field_35756, world.preset.preset());
    }

    @Test
    public void requestOutsideSingleplayerIsDropped() {
        class_310 client = new class_310(false);
        ClientPlayNetworking.receive(new OpenNewWorldPayload(1, 3, 12345, 1));
        client.tick();
        // The request was discarded on the earlier tick, so turning singleplayer on now does not
        // bring it back.
        client.singleplayer = true;
        client.tick();
        assertEquals("old world", client.field_1687);
    }

    @Test
    public void failedCreationSetsTitleScreenWithoutRetry() {
        class_310 client = new class_310(true);
        class_7196 world = client.method_41735();
        // Makes the loader throw, standing for a failed world creation.
        world.failure = new IllegalStateException("disk full");
        ClientPlayNetworking.receive(new OpenNewWorldPayload(1, 3, 12345, 1));
        client.tick();
        client.tick();
        assertTrue(client.field_1755 instanceof class_442);

        // With the failure cleared, a further tick creates nothing, so the failed request was not
        // kept for a retry.
        world.failure = null;
        client.tick();
        assertNull(world.folder);
    }
}
