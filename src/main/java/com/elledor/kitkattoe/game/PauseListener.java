/*
 * Pause button handler: while the game is RUNNING it opens the pause menu at once, with arguments
 * false and 0.0f.
 */
package com.elledor.kitkattoe.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PauseListener extends ClickListener {
    /**
     * Screen.
     */
    private PlayScreen screen;

    /**
     * Constructor.
     *
     * @param thisScreen screen
     */
    PauseListener(final PlayScreen thisScreen) {
        screen = thisScreen;
    }

    @Override
    public final void clicked(final InputEvent event, final float x, final float y) {
        // In DRAW, X_WON, O_WON or PAUSED the click is ignored; ResumeListener sets RUNNING again.
        if (screen.state == PlayState.RUNNING) {
            screen.showPauseMenu(false, 0.0f);
        }
    }
}
