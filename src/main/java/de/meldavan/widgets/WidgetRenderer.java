/*
 * Draws up to two lines of HUD text at x 4: the newest ping sample and the core's combo count.
 * Each line shows only while its static setting is on. The renderer holds the core and the
 * platform accessors, which reach the ping log even though it is not public.
 */
package de.meldavan.widgets;

import de.meldavan.widgets.platform.PlatformAccessors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.resources.Identifier;
import net.minecraft.util.debugchart.LocalSampleLogger;

/**
 * Draws the shown widgets as lines of text in the top left corner of the HUD.
 */
public final class WidgetRenderer {

    public static final Identifier LAYER_ID = Identifier.fromNamespaceAndPath("widgets", "hud");

    /** The alpha byte must be set, or text draws nothing. */
    private static final int WHITE = 0xFFFFFFFF;

    private final WidgetsMod mod;
    private final PlatformAccessors accessors;

    public WidgetRenderer(WidgetsMod mod, PlatformAccessors accessors) {
        this.mod = mod;
        this.accessors = accessors;
    }

    public void renderWidgets(GuiGraphicsExtractor graphics) {
        Font font = Minecraft.getInstance().font;
        ClientPacketListener connection = Minecraft.getInstance().getConnection();
        int y = 4;
        if (WidgetsMod.showPing && connection != null) {
            LocalSampleLogger pingLog = accessors.getPingLog(accessors.getPingMonitor(connection));
            // An empty log shows "?"; otherwise the newest sample is the last entry.
            String ping = pingLog.size() == 0 ? "?" : String.valueOf(pingLog.get(pingLog.size() - 1));
            graphics.text(font, "Ping: " + ping + " ms", 4, y, WHITE);
            // Lines are 10 pixels apart, so combo moves up to y 4 when ping is hidden or there is
            // no connection.
            y += 10;
        }
        if (WidgetsMod.showCombo) {
            graphics.text(font, "Combo: " + mod.combo, 4, y, WHITE);
        }
    }
}
