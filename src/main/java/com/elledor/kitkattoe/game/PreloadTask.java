/*
 * Second step of SplashScreen's action sequence: it loads the menu assets into the shared manager
 * and the game assets into the image manager.
 */
package com.elledor.kitkattoe.game;

import com.badlogic.gdx.Gdx;
import com.elledor.kitkattoe.GameAssets;
import com.elledor.kitkattoe.MenuAssets;

final class PreloadTask implements Runnable {
    /**
     * Splash screen.
     */
    private SplashScreen screen;

    /**
     * Constructor.
     *
     * @param splash splash screen
     */
    PreloadTask(final SplashScreen splash) {
        screen = splash;
    }

    @Override
    public void run() {
        Gdx.app.log("2nd", "run");
        MenuAssets.INSTANCE.load(screen.sharedAssets);
        GameAssets.INSTANCE.load(screen.imageAssets);
    }
}
