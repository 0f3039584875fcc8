/*
 * Gives the shared widget code reach into client internals on Fabric by implementing
 * PlatformAccessors through direct field access. Each method reads one field of the object it is
 * given and returns it, or, for GUI elements, forwards the element to it. Nothing is stored, so
 * every call reflects the current state of the passed object.
 */
package de.meldavan.widgets.fabric;

import de.meldavan.widgets.platform.PlatformAccessors;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PingDebugMonitor;
import net.minecraft.client.renderer.state.gui.GuiElementRenderState;
import net.minecraft.util.debugchart.LocalSampleLogger;

public final class FabricPlatformAccessors implements PlatformAccessors {

    @Override
    public void addGuiElement(GuiGraphicsExtractor graphics, GuiElementRenderState element) {
        graphics.guiRenderState.addGuiElement(element);
    }

    @Override
    public ScreenRectangle peekScissor(GuiGraphicsExtractor graphics) {
        return graphics.scissorStack.peek();
    }

    @Override
    public PingDebugMonitor getPingMonitor(ClientPacketListener packetListener) {
        return packetListener.pingDebugMonitor;
    }

    @Override
    public LocalSampleLogger getPingLog(PingDebugMonitor pingMonitor) {
        // The ping monitor's delay timer is what callers receive as the ping log.
        return pingMonitor.delayTimer;
    }
}
