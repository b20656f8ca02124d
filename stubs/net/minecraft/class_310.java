// Stand-in for Minecraft's MinecraftClient; tick() ends a client tick.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    public Object field_1687;
    public boolean singleplayer;
    public class_442 field_1755;
    private final class_7196 serverLoader = new class_7196(this);

    public class_310(boolean singleplayer) {
        field_1687 = "old world";
        this.singleplayer = singleplayer;
    }

    public boolean method_1542() {
        return singleplayer;
    }

    public boolean method_1496() {
        return singleplayer;
    }

    public void method_72099() {
        field_1687 = null;
        singleplayer = false;
    }

    /**
     * Always returns the same loader, so callers can read what it opened. Minecraft's
     * createIntegratedServerLoader makes a new one on each call.
     */
    public class_7196 method_41735() {
        return serverLoader;
    }

    /**
     * Only stores the screen. Minecraft's setScreen also removes the old screen and initialises
     * the new one.
     */
    public void method_1507(class_442 screen) {
        field_1755 = screen;
    }

    /**
     * Runs only the end-of-tick listeners, whereas a real client tick does the game's work first.
     */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.accept(this));
    }
}
