package de.meldavan.widgets;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.brigadier.Command;

import de.meldavan.widgets.platform.PlatformInterface;
import de.meldavan.widgets.screen.WidgetConfigScreen;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;

/**
 * The platform-neutral core: keeps the combo and the settings, and acts on the events that the
 * platform passes on.
 */
public final class WidgetsMod {

    /**
     * Which widgets show. Static, because Mod Menu creates the settings screen with nothing but
     * its parent screen; they last for the session.
     */
    public static boolean showPing = true;
    public static boolean showCombo = true;

    private final PlatformInterface platform;
    private final WidgetRenderer renderer;
    /** Hits in a row on comboTarget; 0 means there is no target. */
    int combo;
    private int comboTarget;
    private boolean settingsRequested;

    /**
     * Called while the platform is still being built: only accessors() answers yet.
     */
    public WidgetsMod(PlatformInterface platform) {
        this.platform = platform;
        this.renderer = new WidgetRenderer(this, platform.accessors());
    }

    public WidgetRenderer getRenderer() {
        return renderer;
    }

    public KeyMapping createSettingsKeyMapping() {
        // Vanilla leaves O unbound.
        return new KeyMapping("key.widgets.settings", InputConstants.KEY_O, KeyMapping.Category.MISC);
    }

    public void onClientStarted() {
        platform.getLogger().info("Widgets running on {}", platform.getPlatformName());
    }

    public void onClientStartTick(Minecraft client) {
        ClientPacketListener connection = client.getConnection();
        if (connection != null) {
            // Vanilla ticks the ping monitor only while its network charts are open, and the ping
            // widget reads its log.
            platform.accessors().getPingMonitor(connection).tick();
        }
        // The click is consumed every tick, even when a request is also pending, so both together
        // open one screen.
        boolean keyClicked = platform.getRegisteredSettingsKeyMapping().consumeClick();
        if (keyClicked || settingsRequested) {
            // Cleared first, so the screen opens once per request.
            settingsRequested = false;
            // The current screen becomes the parent, so closing returns to it, or to the game when
            // it is null.
            client.setScreen(new WidgetConfigScreen(client.screen));
        }
    }

    public void onEntityAttack(int entityId) {
        // The combo > 0 check makes a hit after a world switch start again at 1, even on the old
        // target. Hits on 5, 5, 5 give 3; then a hit on 7 gives 1 with 7 as target.
        if (combo > 0 && entityId == comboTarget) {
            combo++;
        } else {
            comboTarget = entityId;
            combo = 1;
        }
    }

    public void onWorldSwitch() {
        // comboTarget stays as it was; a combo of 0 makes onEntityAttack ignore it.
        combo = 0;
    }

    public int runSettingsCommand() {
        // Opened on the next tick: the chat screen that ran the command closes after it and would
        // close a screen opened now.
        settingsRequested = true;
        return Command.SINGLE_SUCCESS;
    }
}
