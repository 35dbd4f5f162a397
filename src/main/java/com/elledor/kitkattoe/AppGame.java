/*
 * Acts as the libGDX entry point: create turns on debug logging and hands control to a
 * SplashScreen built with this game and two asset managers. The platform-facing methods pass
 * toasts, shares, prompts and links on to the MessageHandler given at construction. The static
 * methods switch background music through the shared AudioManager, always stopping the current
 * track before starting the next. Each forwarding method does nothing when no handler was given.
 */
package com.elledor.kitkattoe;

import android.widget.Toast;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.elledor.kitkattoe.game.SplashScreen;
import com.elledor.kitkattoe.engine.AudioManager;

public final class AppGame extends Game {

    /**
     * Both managers are created with the game and are only handed on to the splash screen in
     * create; nothing else here uses them.
     */
    private AssetManager assets = new AssetManager();
    private AssetManager backupAssets = new AssetManager();
    /**
     * May be null; every forwarding method below checks it before use.
     */
    private MessageHandler listener;
    public Toast lastToast;


    public AppGame(MessageHandler listener) {
        this.listener = listener;
    }

    public static void showMenu() {
        AudioManager.instance.stopMusic();
        AudioManager.instance.playMusic(MenuAssets.INSTANCE.menuMusic.music);
    }

    /**
     * Reads GameAssets.INSTANCE.music, which is assigned only in GameAssets.load, so that load
     * must have run first.
     */
    public static void showGameplay() {
        AudioManager.instance.stopMusic();
        AudioManager.instance.playMusic(GameAssets.INSTANCE.music.gameplayMusic);
    }

    public static void resetScreen() {
        AudioManager.instance.stopMusic();
    }

    public final void cancelToast(Toast toast) {
        if (listener != null)
            listener.cancelToast(toast);
    }

    public final void share(String msg) {
        if (listener != null)
            listener.share(msg);
    }

    public final void showToast(String text, int timeout, ToastCallback callback) {
        if (listener != null)
            listener.showToast(text, timeout, callback);
    }

    public final void showPrompt(String msg, BooleanCallback callback) {
        if (listener != null)
            listener.showPrompt(msg, callback);
    }

    public final void openUrl(String url) {
        if (listener != null)
            listener.openUrl(url);
    }

    private SplashScreen screen;

    @Override
    public final void create() {
        // Debug level lets Gdx.app.debug output, such as the asset list GameAssets.load prints,
        // appear in the log.
        Gdx.app.setLogLevel(Application.LOG_DEBUG);

        screen = new SplashScreen(this, assets, backupAssets);

        setScreen(screen);

    }


}
