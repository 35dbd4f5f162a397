/*
 * Loads every gameplay asset through a caller-supplied AssetManager, then builds the typed
 * accessor objects that the rest of the game reads from the shared INSTANCE. load queues the
 * atlas, sounds, music and string bundle, blocks in finishLoading until they are ready, and only
 * then creates the wrappers, which read the loaded files back from the manager. Load failures
 * reach the error method because this object is the manager's error listener, and dispose frees
 * the manager together with the assets it loaded. Every accessor field stays null until load has
 * run.
 */
package com.elledor.kitkattoe;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.I18NBundle;

import java.util.Locale;

/**
 * Game assets data structure
 * ===========================
 */
public class GameAssets implements AssetErrorListener, Disposable{

    public static final String LOG_TAG = GameAssets.class.getName();

    // singleton: prevent instantiation from other classes
    private GameAssets () {
    }

    public static final GameAssets INSTANCE = new GameAssets();

    /**
     * Saved so dispose can free what this manager loaded; dispose requires load to have run, as
     * this is null until then.
     */
    private AssetManager assetManager;

    /** A group of simple accessors to get to all assets **/
    public GameStrings strings;
    public Skin skin;
    public UiRegions uiRegions;
    public PlayerRegions playerRegions;
    public EyeRegions eyeRegions;
    public SkinBuilder skinBuilder;
    public SoundEffects sounds;
    public GameMusic music;
    /**
     * Language code of the loaded bundle's locale, set in load before SkinBuilder is built, which
     * reads it to choose a font.
     */
    String language;

    /** Load all game assets and build the accessors **/
    public final void load(AssetManager manager)
    {
        // Keep a reference to the asset manager
        assetManager = manager;

        // set asset manager error handler
        manager.setErrorListener(this);

        //
        // Queue the required game assets; loading is finished synchronously below.
        //

        // Image atlas
        manager.load("images/kitkattoe.pack.atlas", TextureAtlas.class);

        // Load sound files
        // Sounds for the x and o symbols and game results
        manager.load("sounds/x.ogg", Sound.class);
        manager.load("sounds/o.ogg", Sound.class);
        manager.load("sounds/xwin.ogg", Sound.class);
        manager.load("sounds/owin.ogg", Sound.class);
        manager.load("sounds/draw.ogg", Sound.class);
        manager.load("sounds/startgame.ogg", Sound.class);

        // Character sounds
        manager.load("sounds/p1.ogg",Sound.class);
        manager.load("sounds/p2.ogg",Sound.class);
        manager.load("sounds/p3.ogg",Sound.class);
        manager.load("sounds/p4.ogg",Sound.class);
        manager.load("sounds/p5.ogg",Sound.class);
        manager.load("sounds/p6.ogg",Sound.class);
        manager.load("sounds/p7.ogg",Sound.class);
        manager.load("sounds/p8.ogg",Sound.class);
        manager.load("sounds/p9.ogg",Sound.class);
        manager.load("sounds/p10.ogg",Sound.class);
        manager.load("sounds/p11.ogg",Sound.class);
        manager.load("sounds/p12_1.ogg",Sound.class);
        manager.load("sounds/p12_2.ogg",Sound.class);
        manager.load("sounds/p12_3.ogg",Sound.class);
        manager.load("sounds/angry1_1.ogg",Sound.class);
        manager.load("sounds/angry1_2.ogg",Sound.class);
        manager.load("sounds/angry1_3.ogg",Sound.class);
        manager.load("sounds/angry2_1.ogg",Sound.class);
        manager.load("sounds/angry2_2.ogg",Sound.class);
        manager.load("sounds/angry2_3.ogg",Sound.class);
        manager.load("sounds/angry3_1.ogg",Sound.class);
        manager.load("sounds/angry3_2.ogg",Sound.class);
        manager.load("sounds/angry3_3.ogg",Sound.class);
        manager.load("sounds/angry4_1.ogg",Sound.class);
        manager.load("sounds/angry4_2.ogg",Sound.class);
        manager.load("sounds/angry4_3.ogg",Sound.class);
        manager.load("sounds/angry100.ogg",Sound.class);


        manager.load("music/gameplay.ogg", Music.class);

        // load string resources
        manager.load("i18n/kitkattoelang", I18NBundle.class);

        // Blocks until every queued asset is loaded, so the get calls below and in the wrapper
        // constructors find them; get throws for an asset that has not finished loading.
        manager.finishLoading();

        // Wrap the loaded sound and music assets
        sounds = new SoundEffects(this, manager);
        // Both wrappers fetch their files by the same path strings queued above, so a path renamed
        // in one place must be renamed in the other.
        music = new GameMusic(this, manager);

        Gdx.app.debug(LOG_TAG, "# of assets loaded: " + manager.getAssetNames().size);
        for (String name : manager.getAssetNames()) Gdx.app.debug(LOG_TAG, "asset: " + name);

        // Fetched once and shared by the region wrappers and the skin below; linear filtering on
        // its textures smooths images drawn larger or smaller than their pixel size.
        TextureAtlas atlas = manager.get("images/kitkattoe.pack.atlas");

        // enable texture filtering for pixel smoothing
        for (Texture t : atlas.getTextures())
            t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // create strings from i18n bundles
        I18NBundle bundle = manager.get("i18n/kitkattoelang", I18NBundle.class);
        Locale locale = bundle.getLocale();
        // Only the language part of the locale is kept, so a locale such as ja_JP gives ja, the
        // value SkinBuilder compares against.
        language = locale.getLanguage();
        strings = new GameStrings(this, bundle);
        Gdx.app.log(strings + " ,", "" + strings);

        // SkinBuilder must come after the Skin is created from the atlas and after language is
        // set, since it adds a font and styles to that skin and picks the font by language.
        uiRegions = new UiRegions(this, atlas);
        playerRegions = new PlayerRegions(this, atlas);
        eyeRegions = new EyeRegions(this, atlas);
        skin = new Skin(atlas);
        skinBuilder = new SkinBuilder(this, skin);

    }

    @Override
    public void dispose() {
        assetManager.dispose();
    }

    @Override
    public void error(AssetDescriptor asset, Throwable throwable) {
        // Called by the manager when an asset fails to load; it only logs the file name and cause.
        Gdx.app.error(LOG_TAG, "Couldn't load asset '" + asset.fileName + "'", throwable);
    }

}
