package com.elledor.kitkattoe.game;

import com.badlogic.gdx.Gdx;

/**
 * Final step of the splash action sequence; startGame opens MenuScreen.
 */
final class GoToMenuTask implements Runnable {
    /**
     * Splash screen.
     */
    private SplashScreen screen;

    /**
     * Constructor.
     *
     * @param splash splash screen
     */
    GoToMenuTask(final SplashScreen splash) {
        screen = splash;
    }

    @Override
    public void run() {
        Gdx.app.log("3rd", "run");
        screen.startGame();
    }
}
