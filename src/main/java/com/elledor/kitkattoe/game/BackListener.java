package com.elledor.kitkattoe.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Back button. Where it goes depends on whether there is any progress to lose.
 */
final class BackListener extends ClickListener {
    /**
     * Screen.
     */
    private PlayScreen screen;

    /**
     * Constructor.
     *
     * @param thisScreen screen
     */
    BackListener(final PlayScreen thisScreen) {
        screen = thisScreen;
    }

    /**
     * Do this action when back button is clicked or touched.
     *
     * @param event click event
     * @param x     x coordinate of the click
     * @param y     y coordinate of the click
     */
    @Override
    public final void clicked(final InputEvent event, final float x, final float y) {
        // Uses exitToMenu if a running game has a move (lastMove >= 0) or either side has a win.
        // Otherwise it returns to PickScreen with the current mode and settings.
        if ((screen.state == PlayState.RUNNING && screen.gameLogic.getLastMove() >= 0) ||
            (screen.xWins > 0 || screen.oWins > 0)) {
            screen.exitToMenu();
        } else {
            screen.game.setScreen(new PickScreen(screen.game, screen.twoPlayerMode, screen.assetManager, screen.skinAssets, screen.settings));
        }
    }
}
