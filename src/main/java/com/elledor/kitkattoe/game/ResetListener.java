package com.elledor.kitkattoe.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Reset button on PlayScreen.
 */
final class ResetListener extends ClickListener {
    /**
     * Screen.
     */
    private PlayScreen screen;

    /**
     * Constructor.
     *
     * @param thisScreen screen
     */
    ResetListener(final PlayScreen thisScreen) {
        screen = thisScreen;
    }

    /**
     * Reset button listener.
     *
     * @param event click event
     * @param x     x coordinate of the click
     * @param y     y coordinate of the click
     */
    @Override
    public final void clicked(final InputEvent event, final float x, final float y) {
        // Resets only a running game with lastMove >= 0. In any other state the tap is ignored.
        if (screen.state == PlayState.RUNNING && screen.gameLogic.getLastMove() >= 0) {
            screen.reset();
        }
    }
}
