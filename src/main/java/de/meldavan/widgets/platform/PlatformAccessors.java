package de.meldavan.widgets.platform;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PingDebugMonitor;
import net.minecraft.client.renderer.state.gui.GuiElementRenderState;
import net.minecraft.util.debugchart.LocalSampleLogger;

import org.jspecify.annotations.Nullable;

/**
 * Reach into members of Minecraft client objects that are not public, opened by each platform in
 * its own way.
 */
public interface PlatformAccessors {

    void addGuiElement(GuiGraphicsExtractor graphics, GuiElementRenderState element);

    /**
     * May return null, and callers must allow for that.
     */
    @Nullable ScreenRectangle peekScissor(GuiGraphicsExtractor graphics);

    /**
     * Called every tick and every HUD frame while connected.
     */
    PingDebugMonitor getPingMonitor(ClientPacketListener packetListener);

    LocalSampleLogger getPingLog(PingDebugMonitor pingMonitor);
}
