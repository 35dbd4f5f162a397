/*
 * Timer task for a drawn game: it plays the draw sound, shows the result message in white over the
 * stage, then opens the pause menu with arguments true and 2.0f.
 */
package com.elledor.kitkattoe.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Timer;
import com.elledor.kitkattoe.GameAssets;
import com.elledor.kitkattoe.engine.AudioManager;

final class DrawTask extends Timer.Task {
    /**
     * Screen.
     */
    private PlayScreen screen;

    /**
     * Constructor.
     *
     * @param gameScreen screen
     */
    DrawTask(final PlayScreen gameScreen) {
        screen = gameScreen;
    }

    @Override
    public void run() {
        AudioManager.instance.playSound(GameAssets.INSTANCE.sounds.drawSound);
        screen.utils.showFadingMessage(screen.stage,
            GameAssets.INSTANCE.strings.resultMessage, Color.WHITE);
        // This is the same pause-menu call that XWinTask and OWinTask make.
        screen.showPauseMenu(true, 2.0f);
    }
}
