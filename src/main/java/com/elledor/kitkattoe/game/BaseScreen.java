/*
 * Common base for the game's screens: it keeps the AppGame, logs show, hide, pause and resume
 * under the tag game, and hands disposal to DisposeBaseScreenTask.
 */
package com.elledor.kitkattoe.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.elledor.kitkattoe.AppGame;

public abstract class BaseScreen implements Screen {
    /**
     * Game object.
     **/
    protected AppGame game;

    /**
     * Class constructor.
     *
     * @param theGame Game class
     */
    public BaseScreen(final AppGame theGame) {
        game = theGame;
    }

    @Override
    public void dispose() {
        // This only posts the task; GameAssets is disposed later, once the task has reposted
        // itself ten times.
        Gdx.app.postRunnable(new DisposeBaseScreenTask(this));
    }

    @Override
    public void hide() {
        Gdx.app.log("game", "hide");
    }

    @Override
    public void pause() {
        Gdx.app.log("game", "pause");
    }

    @Override
    public void resume() {
        Gdx.app.log("game", "resume");
    }

    @Override
    public void show() {
        Gdx.app.log("game", "show");
    }
}
