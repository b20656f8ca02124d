// Stand-in for Minecraft's IntegratedServerLoader: keeps the world it opens.
package net.minecraft;

import java.util.function.Function;

public class class_7196 {
    private final class_310 client;
    public RuntimeException failure;
    public String folder;
    public class_1940 info;
    public class_5285 options;
    public class_7723 preset;

    class_7196(class_310 client) {
        this.client = client;
    }

    public void method_41895(String folder, class_1940 info, class_5285 options, Function<class_7225, class_7723> dimensions, class_442 parent) {
        // A set failure is thrown before any field changes, so earlier values stay. Minecraft's
        // createAndStart starts an integrated server rather than only recording its arguments.
        if (failure != null) {
            throw failure;
        }
        this.folder = folder;
        this.info = info;
        this.options = options;
        this.preset = dimensions.apply(new class_7225());
        // Switches the stub client to the new world by folder name and turns singleplayer on.
        client.field_1687 = folder;
        client.singleplayer = true;
    }
}
