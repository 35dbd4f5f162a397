package com.elledor.kitkattoe.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Rate button. It opens the store link with a view intent.
 */
final class RateListener extends ClickListener {
    /**
     * Screen.
     */
    private PlayScreen screen;

    /**
     * Constructor.
     *
     * @param gameScreen screen
     */
    RateListener(final PlayScreen gameScreen) {
        screen = gameScreen;
    }

    /**
     * Do this action when the rate button is clicked or touched.
     *
     * @param event click event
     * @param x     x coordinate of the click
     * @param y     y coordinate of the click
     */
    @Override
    public final void clicked(final InputEvent event, final float x, final float y) {
        screen.game.openUrl("https://play.google.com/store/apps/details?id=APP_ID");
    }
}
