/*
 * Fetches the gameplay track from a manager that has already loaded music/gameplay.ogg, as
 * GameAssets.load does before building it.
 */
package com.elledor.kitkattoe;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;

/**
 * Music in game
 * =============================
 */
public final class GameMusic {

    public final Music gameplayMusic;

    public GameMusic(GameAssets assets, AssetManager manager) {
        gameplayMusic = manager.get("music/gameplay.ogg", Music.class);
    }

}
