package de.meldavan.widgets.screen;

import de.meldavan.widgets.WidgetsMod;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;

/**
 * Turns each HUD widget on or off.
 */
public final class WidgetConfigScreen extends Screen {

    /** The screen that was open before, or null in game. */
    private final @Nullable Screen parent;

    public WidgetConfigScreen(@Nullable Screen parent) {
        super(Component.literal("Widgets"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Three rows of 20 pixels, 24 apart, centred on the screen.
        int x = width / 2 - 75;
        // The block is 48 + 20 = 68 pixels tall, so it starts 34 above centre; 75 is half the
        // 150-pixel width.
        int y = height / 2 - 34;
        addRenderableWidget(CycleButton.onOffBuilder(WidgetsMod.showPing).create(
                x, y, 150, 20, Component.literal("Ping"), (button, value) -> WidgetsMod.showPing = value));
        addRenderableWidget(CycleButton.onOffBuilder(WidgetsMod.showCombo).create(
                x, y + 24, 150, 20, Component.literal("Combo"), (button, value) -> WidgetsMod.showCombo = value));
        addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, button -> onClose())
                .bounds(x, y + 48, 150, 20).build());
    }

    @Override
    public void onClose() {
        // Done and Escape both go back to where the player came from.
        minecraft.setScreen(parent);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        // Drawn after super, so the title sits over the background.
        graphics.centeredText(font, title, width / 2, 20, 0xFFFFFFFF);
    }
}
