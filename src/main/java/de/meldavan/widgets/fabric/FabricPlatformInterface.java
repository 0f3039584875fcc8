/*
 * Wires the shared WidgetsMod into Fabric's client events. The constructor registers this object
 * for client start, the start of each tick, entity attacks, entity loading and client command
 * registration. It also adds a HUD layer that draws the widgets and creates and registers the
 * settings key mapping. The callbacks forward to WidgetsMod, which is built with this object as
 * its platform, so it can query the platform name, logger, key mapping and accessors.
 */
package de.meldavan.widgets.fabric;

import com.mojang.brigadier.CommandDispatcher;

import de.meldavan.widgets.WidgetRenderer;
import de.meldavan.widgets.WidgetsMod;
import de.meldavan.widgets.platform.PlatformAccessors;
import de.meldavan.widgets.platform.PlatformInterface;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientEntityEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FabricPlatformInterface implements
        PlatformInterface,
        ClientLifecycleEvents.ClientStarted,
        ClientTickEvents.StartTick,
        AttackEntityCallback,
        ClientEntityEvents.Load,
        ClientCommandRegistrationCallback {

    private final PlatformAccessors accessors = new FabricPlatformAccessors();
    /**
     * Built during field initialization, before the constructor body assigns settingsMapping, so
     * getRegisteredSettingsKeyMapping returns null if called from inside the WidgetsMod
     * constructor.
     */
    private final WidgetsMod widgets = new WidgetsMod(this);

    private final KeyMapping settingsMapping;

    public FabricPlatformInterface() {
        ClientLifecycleEvents.CLIENT_STARTED.register(this);
        ClientTickEvents.START_CLIENT_TICK.register(this);
        AttackEntityCallback.EVENT.register(this);
        ClientEntityEvents.ENTITY_LOAD.register(this);
        ClientCommandRegistrationCallback.EVENT.register(this);
        // Added last, so the widget layer draws above HUD elements registered before it; the
        // tracker argument is ignored.
        HudElementRegistry.addLast(
                WidgetRenderer.LAYER_ID,
                (ctx, tracker) -> widgets.getRenderer().renderWidgets(ctx));

        // WidgetsMod creates the mapping, but it is registered here, so
        // getRegisteredSettingsKeyMapping hands out the same instance Fabric tracks.
        settingsMapping = widgets.createSettingsKeyMapping();
        KeyMappingHelper.registerKeyMapping(settingsMapping);
    }

    @Override
    public String getPlatformName() {
        return "Fabric";
    }

    @Override
    public Logger getLogger() {
        // Looked up by name on each call; this class caches no logger.
        return LoggerFactory.getLogger("widgets");
    }

    @Override
    public KeyMapping getRegisteredSettingsKeyMapping() {
        return settingsMapping;
    }

    @Override
    public PlatformAccessors accessors() {
        return accessors;
    }

    @Override
    public void onClientStarted(@NonNull Minecraft client) {
        widgets.onClientStarted();
    }

    @Override
    public void onStartTick(@NonNull Minecraft client) {
        // Unlike onClientStarted, the client instance is passed on here.
        widgets.onClientStartTick(client);
    }

    @Override
    public @NonNull InteractionResult interact(@NonNull Player player, @NonNull Level level, @NonNull InteractionHand hand, @NonNull Entity entity, @Nullable EntityHitResult hitResult) {
        // In singleplayer the integrated server fires this again for the same hit.
        if (level.isClientSide()) {
            // Only the entity's numeric id reaches WidgetsMod.
            widgets.onEntityAttack(entity.getId());
        }
        // PASS lets the attack continue to other handlers and normal processing; the mod only
        // observes hits.
        return InteractionResult.PASS;
    }

    @Override
    public void onLoad(@NonNull Entity entity, @NonNull ClientLevel level) {
        // the local player being loaded marks a new world
        if (entity == Minecraft.getInstance().player) {
            widgets.onWorldSwitch();
        }
    }

    @Override
    public void register(CommandDispatcher<FabricClientCommandSource> dispatcher, @NonNull CommandBuildContext buildContext) {
        // Registers the client-side command widgetsmod with no arguments; the integer from
        // runSettingsCommand becomes the command's result.
        dispatcher.register(ClientCommands.literal("widgetsmod").executes(context -> {
            return widgets.runSettingsCommand();
        }));
    }
}
