/*
 * Timer task run after X wins, mirroring OWinTask with X's label and true for both
 * setComputerFirstMove and the animatePlayers turn flag.
 */
package com.elledor.kitkattoe.game;

import com.badlogic.gdx.utils.Timer;

final class XWinTask extends Timer.Task {
    /**
     * Screen.
     */
    private PlayScreen screen;

    /**
     * Constructor.
     *
     * @param gameScreen screen
     */
    XWinTask(final PlayScreen gameScreen) {
        screen = gameScreen;
    }

    @Override
    public void run() {
        // Settings are loaded before the label update and saved after it.
        screen.settings.load();
        screen.createLabel(screen.playerX, screen.xLabel, screen.xWins, true);
        screen.settings.save();
        screen.setComputerFirstMove(true);
        screen.animatePlayers(true, false);
        screen.showPauseMenu(true, 2.0f);
    }
}
