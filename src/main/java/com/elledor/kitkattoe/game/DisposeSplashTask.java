/*
 * Deferred cleanup for SplashScreen: it reposts itself ten times, then frees the stage, the sprite
 * batch and both textures created in show.
 */
package com.elledor.kitkattoe.game;

import com.badlogic.gdx.Gdx;

final class DisposeSplashTask implements Runnable {
    /**
     * Splash screen.
     */
    private SplashScreen screen;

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
     * @param splash splash screen
     */
    DisposeSplashTask(final SplashScreen splash) {
        screen = splash;
        self = this;
        remaining = 10;
    }

    @Override
    public void run() {
        if (remaining-- > 0) {
            Gdx.app.postRunnable(self);
        } else {
            Gdx.app.log("gamescreen", "dispose()");
            screen.stage.clear();
            // SplashScreen builds its stage with its own batch passed in, and a stage given a
            // batch does not dispose it, so the batch is freed separately.
            screen.stage.dispose();
            screen.batch.dispose();
            screen.splashTexture.dispose();
            screen.altTexture.dispose();
        }
    }
}
