/*
 * Startup screen: it shows one image, swaps in a second, starts loading menu and game assets, then
 * opens MenuScreen, all driven by a timed action sequence on a table. The constructor builds the
 * batch, camera, viewport and stage; show builds the sequence; render acts it each frame; dispose
 * posts DisposeSplashTask to free everything.
 */
package com.elledor.kitkattoe.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.elledor.kitkattoe.AppGame;
import com.elledor.kitkattoe.engine.Effects;

public final class SplashScreen extends BaseScreen {
    /**
     * Utility helper.
     */
    private Effects helper = new Effects();

    /**
     * SpriteBatch.
     */
    SpriteBatch batch;

    /**
     * Asset manager.
     */
    AssetManager imageAssets;

    /**
     * Shared assets.
     */
    AssetManager sharedAssets;

    /**
     * Main stage.
     */
    public Stage stage;

    /**
     * Camera.
     */
    private OrthographicCamera camera;

    /**
     * Splash and alternate image textures, loaded in show and freed by the dispose task.
     */
    Texture splashTexture;
    Texture altTexture;

    /**
     * Class constructor.
     *
     * @param theGame      Game class
     * @param assetManager main asset manager for scene as image
     * @param shared       shared asset manager
     */
    public SplashScreen(final AppGame theGame, final AssetManager assetManager, final AssetManager shared) {
        super(theGame);
        imageAssets = assetManager;
        sharedAssets = shared;
        batch = new SpriteBatch();
        camera = new OrthographicCamera();
        // ExtendViewport keeps a world of at least 1080 by 1920 units and extends one side to
        // match the screen's aspect ratio.
        ExtendViewport viewport = new ExtendViewport(1080.0f, 1920.0f, camera);
        // The stage draws with this batch, which is why DisposeSplashTask frees the batch itself.
        stage = new Stage(viewport, batch);
    }

    /**
     * Start game.
     */
    public void startGame() {
        ((Game) Gdx.app.getApplicationListener())
                .setScreen(new MenuScreen(game, imageAssets, sharedAssets));
    }

    @Override
    public void dispose() {
        // Overrides BaseScreen so the splash frees its own resources rather than GameAssets.
        Gdx.app.postRunnable(new DisposeSplashTask(this));
    }

    /**
     * These empty lifecycle overrides drop BaseScreen's logging.
     */
    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void render(final float deltaTime) {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // act advances the table's action sequence; without it the splash would never reach
        // MenuScreen.
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(final int width, final int height) {
    }

    @Override
    public void resume() {
    }

    @Override
    public void show() {
        // Starts from an empty stage, the one built in the constructor with its viewport; render
        // and the dispose task use it.
        stage.clear();
        Table table = new Table();
        table.setFillParent(true);

        // Textures are created here, not in the constructor, and are kept in fields so
        // DisposeSplashTask can free them.
        splashTexture = new Texture(Gdx.files.internal("images/213.png"));
        Image splashImage = new Image(splashTexture);

        altTexture = new Texture(Gdx.files.internal("images/bg.png"));
        Image altImage = new Image(altTexture);

        helper.wrapWithGroup(splashImage, 624.0f, 492.0f);
        helper.wrapWithGroup(altImage, 624.0f, 492.0f);
        // The second image stays hidden and out of the table until SwapImagesTask removes the
        // first and adds it.
        altImage.setVisible(false);
        table.add(splashImage).center();
        // Steps run one after another: the swap after 0.01s, the preload after another 0.01s, a
        // 1.5s fade in after 0.1s, a 0.11s fade out, then MenuScreen after 0.2s, about 1.93s in
        // all.
        table.addAction(Actions.sequence(
            Actions.delay(0.01f, Actions.run(
                new SwapImagesTask(this, table, splashImage, altImage))),
            Actions.delay(0.01f, Actions.run(new PreloadTask(this))),
            Actions.delay(0.1f, Actions.fadeIn(1.5f)), Actions.fadeOut(0.11f),
            Actions.delay(0.2f, Actions.run(new GoToMenuTask(this)))
        ));
        stage.addActor(table);
    }
}
