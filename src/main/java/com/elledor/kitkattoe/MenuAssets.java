/*
 * Loads the menu texture atlas and intro music through the AssetManager passed to load, then
 * exposes them through the shared INSTANCE as menuRegions and menuMusic. load blocks until both
 * assets are ready. It then logs every asset name the manager holds, switches the atlas textures
 * to linear filtering, and only after that builds the region holder. menuRegions and menuMusic
 * therefore stay null until load returns, and dispose needs the manager that load stored.
 */
package com.elledor.kitkattoe;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Disposable;

public class MenuAssets implements AssetErrorListener, Disposable {
    private static String TAG = MenuAssets.class.getName();

    public final static MenuAssets INSTANCE = new MenuAssets();
    private AssetManager assetManager;
    public MenuRegions menuRegions;
    public MenuMusic menuMusic;

    private MenuAssets(){}

    public final void load(AssetManager assetManager) {
        this.assetManager = assetManager;

        assetManager.setErrorListener(this);

        assetManager.load("images/menu.pack.atlas", TextureAtlas.class);
        assetManager.load("music/intro.ogg", Music.class);
        // finishLoading blocks until the queue is empty, so the get calls below find both assets
        // loaded; a load failure is reported to error.
        assetManager.finishLoading();

        this.menuMusic = new MenuMusic(this, assetManager);

        // The count covers every asset in the manager, including any that other code loaded into
        // it before this call.
        Gdx.app.debug(TAG, "# of menu_assets loaded: " + assetManager.getAssetNames().size);
        for (String menuAssetName : assetManager.getAssetNames()) {
            Gdx.app.debug(TAG, "asset: " + menuAssetName);
        }

        TextureAtlas textureAtlas = assetManager.get("images/menu.pack.atlas");
        // enable texture filtering for pixel smoothing
        for (Texture t: textureAtlas.getTextures()) {
            t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        //create menu resource objects
        this.menuRegions = new MenuRegions(this, textureAtlas);
    }

    @Override
    public void dispose() {
        // Disposing the manager unloads every asset it holds, not only the two menu assets, so the
        // regions and music fields then refer to released resources.
        assetManager.dispose();
    }

    @Override
    public void error(AssetDescriptor asset, Throwable throwable) {
        Gdx.app.error(MenuAssets.TAG, "Couldn't load menu_asset '" + asset.fileName + "'", throwable);
    }

}
