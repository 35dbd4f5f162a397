/*
 * Deferred cleanup for PlayScreen, posted as a runnable that reposts itself ten times before
 * freeing the screen's stage and sprite batch.
 */
package com.elledor.kitkattoe.game;

import com.badlogic.gdx.Gdx;

final class DisposeGameTask implements Runnable {
    /**
     * Game screen.
     */
    private PlayScreen screen;

    /**
     * Self reference.
     */
    private final Runnable self;

    /**
     * Number of tries.
     */
    private int remaining;

    /**
     * Constructor.
     *
     * @param gameScreen game screen
     */
    DisposeGameTask(final PlayScreen gameScreen) {
        screen = gameScreen;
        self = this;
        remaining = 10;
    }

    @Override
    public void run() {
        // Same countdown as DisposeBaseScreenTask: the 11th run clears the stage's actors,
        // disposes the stage, then the batch.
        if (remaining-- > 0) {
            Gdx.app.postRunnable(self);
        } else {
            Gdx.app.log("gamescreen", "dispose()");
            screen.stage.clear();
            screen.stage.dispose();
            screen.batch.dispose();
        }
    }
}
