/*
 * Lets Mod Menu open this mod's settings: the factory builds a WidgetConfigScreen from the parent
 * screen Mod Menu supplies.
 */
package de.meldavan.widgets.fabric;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import de.meldavan.widgets.screen.WidgetConfigScreen;

public final class ModMenuConfig implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return WidgetConfigScreen::new;
    }
}
