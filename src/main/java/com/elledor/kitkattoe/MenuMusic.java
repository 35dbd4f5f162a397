/*
 * Fetches the already loaded intro music from the asset manager; the MenuAssets argument is not
 * read.
 */
package com.elledor.kitkattoe;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;

public final class MenuMusic {

    public final Music music;

    public MenuMusic(MenuAssets menuAssets, AssetManager assetManager) {
        this.music = assetManager.get("music/intro.ogg", Music.class);
    }
}
