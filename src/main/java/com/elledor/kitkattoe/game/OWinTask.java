/*
 * Timer task run after O wins: it refreshes O's score label, passes false to setComputerFirstMove,
 * animates with false and opens the pause menu.
 */
package com.elledor.kitkattoe.game;

import com.badlogic.gdx.utils.Timer;

final class OWinTask extends Timer.Task {
    /**
     * Screen.
     */
    private PlayScreen screen;

    /**
     * Constructor.
     *
     * @param gameScreen screen
     */
    OWinTask(final PlayScreen gameScreen) {
        screen = gameScreen;
    }

    @Override
    public void run() {
        screen.settings.load();
        // The label update sits between the settings load and save.
        screen.createLabel(screen.playerO, screen.oLabel, screen.oWins, true);
        screen.settings.save();
        screen.setComputerFirstMove(false);
        screen.animatePlayers(false, false);
        screen.showPauseMenu(true, 2.0f);
    }
}
