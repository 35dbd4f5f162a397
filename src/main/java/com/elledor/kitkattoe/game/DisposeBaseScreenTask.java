/*
 * Runnable that delays disposing the shared GameAssets by reposting itself to the application's
 * runnable queue.
 */
package com.elledor.kitkattoe.game;

import com.badlogic.gdx.Gdx;
import com.elledor.kitkattoe.GameAssets;

final class DisposeBaseScreenTask implements Runnable {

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
     * @param baseScreen base screen
     */
    DisposeBaseScreenTask(final BaseScreen baseScreen) {
        self = this;
        remaining = 10;
    }

    @Override
    public void run() {
        // Post-decrement with remaining starting at 10: runs 1 to 10 repost, and the 11th run
        // disposes.
        if (remaining-- > 0) {
            Gdx.app.postRunnable(self);
        } else {
            GameAssets.INSTANCE.dispose();
        }
    }
}
