package de.meldavan.widgets.platform;

import net.minecraft.client.KeyMapping;

import org.slf4j.Logger;

/**
 * What the mod core needs from the mod loader that it runs on.
 */
public interface PlatformInterface {

    String getPlatformName();

    Logger getLogger();

    KeyMapping getRegisteredSettingsKeyMapping();

    /**
     * The only method that answers during the WidgetsMod constructor.
     */
    PlatformAccessors accessors();
}
