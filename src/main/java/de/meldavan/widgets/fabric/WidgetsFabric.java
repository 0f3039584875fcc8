/*
 * Fabric client entry point; the FabricPlatformInterface constructor registers its event hooks, so
 * no reference is kept.
 */
package de.meldavan.widgets.fabric;

import net.fabricmc.api.ClientModInitializer;

public final class WidgetsFabric implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        new FabricPlatformInterface();
    }
}
