/*
 * Registers entity renderers and model layers for the mod's entities, then runs a world switch
 * triggered by an OpenNewWorldPayload from the network. The payload receiver only stores the
 * request in pendingNewWorld. The end-of-tick handler then works through it across several ticks:
 * it calls method_72099, polls until the old session's checks clear, and finally builds world
 * settings from the payload and hands them to method_41895. The receiver and the tick handler
 * share pendingNewWorld, while waitingForDisconnect is touched only by the tick handler to
 * remember which stage it is in.
 */
package com.example.client;

import com.example.NEWTNTS;
import com.example.OpenNewWorldPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1267;
import net.minecraft.class_1928;
import net.minecraft.class_1934;
import net.minecraft.class_1940;
import net.minecraft.class_310;
import net.minecraft.class_442;
import net.minecraft.class_5285;
import net.minecraft.class_5317;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7145;
import net.minecraft.class_7701;
import net.minecraft.class_7712;
import net.minecraft.class_7924;
import net.minecraft.class_953;
import net.minecraft.class_956;

@Environment(EnvType.CLIENT)
public class NEWTNTSClient implements ClientModInitializer {

    /**
     * Used only to record a failure while creating the new world.
     */
    private static final org.slf4j.Logger LOGGER = org.slf4j.LoggerFactory.getLogger("new-tnts");

    /**
     * Written by the payload receiver and read by the tick handler, so it is volatile to make that
     * write visible to the handler's read. Null means no switch is requested. It holds at most one
     * request at a time.
     */
    private static volatile OpenNewWorldPayload pendingNewWorld;
    /**
     * True from the tick that calls method_72099 until the tick that finds the old session gone.
     * Only tickNewWorldTransition reads or writes it, so it is not volatile.
     */
    private static boolean waitingForDisconnect;

    /**
     * Renderer constructors are passed as method references, so they are not called here. Each
     * model layer is registered next to the renderer of the same entity.
     */
    @Override
    public void onInitializeClient() {
        // Primed TNT renderers
        EntityRendererRegistry.register(NEWTNTS.FOUR_SIDE_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.FOUR_BY_FOUR_SIDE_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.ORBITAL_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.BIG_ORBITAL_STRIKE_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.MEGA_ORBITAL_STRIKE_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.HOLE_STRIKE_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.FLYING_CHUNK_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.FROZEN_SNOW_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.WITHERING_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.X_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.ARROW_RAINING_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.HURRICANE_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.Z_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.ZA_WARUDO_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.TNT_10X_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.LIFTING_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.TNT_30X_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.TNT_75X_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.TNT_1000X_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.CHUNK_LIFTER_3X3_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.SIXTEEN_BY_SIXTEEN_TNT_ENTITY, class_956::new);
        
        // Destroyer TNTs
        EntityRendererRegistry.register(NEWTNTS.SMILE_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.CHUNK_DESTROYER_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.STONE_DESTROYER_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.DIRT_DESTROYER_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.GRASS_DESTROYER_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.UP_AND_DOWN_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.REACTIVE_TNT_3000X_ENTITY, class_956::new);
        
        // Utility TNTs
        EntityRendererRegistry.register(NEWTNTS.TNT_UNDERGROUND_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.ERASER_TNT_ENTITY, class_956::new);
        
        // Throwable TNTs (flat sprite items)
        EntityRendererRegistry.register(NEWTNTS.THROWABLE_TNT_ENTITY, class_953::new);
        EntityRendererRegistry.register(NEWTNTS.THROWABLE_TNT_5X_ENTITY, class_953::new);
        EntityRendererRegistry.register(NEWTNTS.THROWABLE_TNT_50X_ENTITY, class_953::new);
        EntityRendererRegistry.register(NEWTNTS.ENDER_THROWABLE_TNT_ENTITY, class_953::new);
        EntityRendererRegistry.register(NEWTNTS.THROWABLE_LAVA_TNT_ENTITY, class_953::new);
        EntityRendererRegistry.register(NEWTNTS.THROWABLE_WATER_TNT_ENTITY, class_953::new);

        // Structure and disaster TNT renderers
        EntityRendererRegistry.register(NEWTNTS.CASTLE_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.LAVA_RAIN_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.ANCIENT_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.FLOOD_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.EARTHQUAKE_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.BLACK_HOLE_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.VOLCANO_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.TSUNAMI_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.LANDSLIDE_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.FALLING_SUN_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.NUCLEAR_BOMB_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.DRIPSTONE_RAIN_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.WITHER_CANNON_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.NEW_WORLD_TNT_ENTITY, class_956::new);

        // Mob-spawning TNTs
        EntityRendererRegistry.register(NEWTNTS.LUNAR_AVATAR_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.RANDOM_MOB_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.COSMIC_HERALD_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.CRIMSON_WEAVER_TNT_ENTITY, class_956::new);
        EntityRendererRegistry.register(NEWTNTS.WORLD_DEVOURER_PRIMED_TNT, class_956::new);

        // Mob renderers
        EntityModelLayerRegistry.registerModelLayer(FlyingWardenModel.LAYER_LOCATION, FlyingWardenModel::createBodyLayer);
        EntityRendererRegistry.register(NEWTNTS.FLYING_WARDEN_ENTITY, FlyingWardenRenderer::new);

        // Falling projectile renderers
        EntityModelLayerRegistry.registerModelLayer(FallingSunModel.LAYER_LOCATION, FallingSunModel::createBodyLayer);
        EntityRendererRegistry.register(NEWTNTS.FALLING_SUN_ENTITY, FallingSunRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(FallingNuclearBombModel.LAYER_LOCATION, FallingNuclearBombModel::createBodyLayer);
        EntityRendererRegistry.register(NEWTNTS.FALLING_NUCLEAR_BOMB_ENTITY, FallingNuclearBombRenderer::new);

        // Boss mob renderers
        EntityModelLayerRegistry.registerModelLayer(CosmicHeraldModel.LAYER_LOCATION, CosmicHeraldModel::createBodyLayer);
        EntityRendererRegistry.register(NEWTNTS.COSMIC_HERALD_ENTITY, CosmicHeraldRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(CrimsonWeaverModel.LAYER_LOCATION, CrimsonWeaverModel::createBodyLayer);
        EntityRendererRegistry.register(NEWTNTS.CRIMSON_WEAVER_ENTITY, CrimsonWeaverRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(WorldDevourerModel.LAYER_LOCATION, WorldDevourerModel::createBodyLayer);
        EntityRendererRegistry.register(NEWTNTS.WORLD_DEVOURER, WorldDevourerRenderer::new);

        // Keeps only the first payload. Any payload that arrives while a request is pending is
        // dropped, so a running transition is never replaced midway. All client changes happen
        // later in the tick handler.
        ClientPlayNetworking.registerGlobalReceiver(OpenNewWorldPayload.TYPE, (payload, context) -> {
            if (pendingNewWorld == null) {
                pendingNewWorld = payload;
            }
        });

        // Polls the transition once at the end of every client tick. The handler returns at once
        // when nothing is pending.
        ClientTickEvents.END_CLIENT_TICK.register(NEWTNTSClient::tickNewWorldTransition);
    }

    /**
     * Works as a small state machine driven by two fields. Stage one asks the current session to
     * end, or drops the request. Stage two waits. Stage three creates the world. Each stage
     * returns, so consecutive stages run on separate ticks.
     */
    private static void tickNewWorldTransition(class_310 client) {
        OpenNewWorldPayload payload = pendingNewWorld;
        if (payload == null) {
            return;
        }

        if (!waitingForDisconnect) {
            // Request current server to disconnect; wait for actual shutdown to finish.
            if (client.method_1542() && client.method_1496()) {
                waitingForDisconnect = true;
                client.method_72099();
            } else {
                pendingNewWorld = null;
            }
            return;
        }

        // Wait until the integrated server has actually released the world.
        if (client.field_1687 != null || client.method_1496() || client.method_1542()) {
            return;
        }

        // Both fields are cleared before the try block. A failure during creation is therefore not
        // retried on the next tick, and a new payload can be accepted again.
        pendingNewWorld = null;
        waitingForDisconnect = false;
        try {
            class_1934 gameType = class_1934.method_8384(payload.gameTypeId());
            class_1267 difficulty = class_1267.method_5462(payload.difficultyId());
            long seed = payload.seed();
            // floorMod keeps the remainder non-negative even for negative seeds, so tagNum always
            // falls in 100..999. For example, seed 1234 gives 334 + 100 = 434, and seed -1 gives
            // 899 + 100 = 999.
            int tagNum = (int) Math.floorMod(seed, 900L) + 100;
            // The folder name adds the current time to the tag, so two worlds with the same seed
            // get different folders. The display name uses only the tag, so two worlds can share
            // it.
            String folderId = "new_tnt_world_" + System.currentTimeMillis() + "_" + tagNum;
            String displayName = "New TNT World #" + tagNum;

            // Any int is mapped onto 0, 1 or 2. For example, presetIndex 4 selects case 1 and -1
            // selects case 2. Every value congruent to 0 falls to the default key.
            class_5321<class_7145> presetKey = switch (Math.floorMod(payload.presetIndex(), 3)) {
                case 1 -> class_5317.field_35757;
                case 2 -> class_5317.field_35756;
                default -> class_5317.field_25050;
            };

            class_1940 settings = new class_1940(
                    displayName,
                    gameType,
                    false,
                    difficulty,
                    true,
                    new class_1928(class_7701.field_40183),
                    class_7712.field_40260
            );

            // The payload seed goes into the world options, so the same value decides both the
            // world and its number tag.
            class_5285 worldOptions = new class_5285(seed, true, false);

            // The last lambda looks up presetKey in the class_7924.field_41250 registry. If that
            // registry or that key is absent, the empty Optional falls through to
            // class_5317.method_41598(registries). A new class_442 is passed as the final
            // argument.
            client.method_41735().method_41895(
                    folderId,
                    settings,
                    worldOptions,
                    registries -> registries.method_46759(class_7924.field_41250)
                            .<class_6880<class_7145>>flatMap(lookup -> lookup.method_46746(presetKey))
                            .map(holder -> holder.comp_349().method_45546())
                            .orElseGet(() -> class_5317.method_41598(registries)),
                    new class_442()
            );
        } catch (Throwable t) {
            // The catch takes Throwable, so errors as well as exceptions end here. After logging,
            // the client calls method_1507 with a new class_442 rather than staying on the old
            // screen.
            LOGGER.error("Failed to open brand-new world from New World TNT", t);
            client.method_1507(new class_442());
        }
    }

}
