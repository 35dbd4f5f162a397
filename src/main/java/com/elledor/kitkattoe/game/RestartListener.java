package com.elledor.kitkattoe.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Restart button. It calls reset in every state, unlike ResetListener, which first checks for a
 * running game with a move.
 */
final class RestartListener extends ClickListener {
    /**
     * Screen.
     */
    private PlayScreen screen;

    /**
     * Constructor.
     *
     * @param gameScreen screen
     */
    RestartListener(final PlayScreen gameScreen) {
        screen = gameScreen;
    }

    /**
     * Do this action when restart button is clicked or touched.
     *
     * @param event click event
     * @param x     x coordinate of the click
     * @param y     y coordinate of the click
     */
    @Override
    public final void clicked(final InputEvent event, final float x, final float y) {
        screen.reset();
    }
}
