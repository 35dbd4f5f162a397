/*
 * Main menu screen. It builds a scene2d stage over an extended 1080x1920 viewport with a
 * background and three overlapping tables: a header with the exit image and logo, a centre with
 * the play buttons, and a footer with the settings toggles and social icons, each icon with its
 * own click listener. Flags from the shared Settings instance decide which toggle icons start
 * highlighted, and the toggle listeners write the flags back and save them. show starts the
 * pulsing play-button animations and adds the play listeners. render turns back or escape into an
 * exit prompt, and dispose hands cleanup to DelayedMenuDisposeRunnable, which reads stage and
 * batch.
 */
package com.elledor.kitkattoe.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.elledor.kitkattoe.AppGame;
import com.elledor.kitkattoe.GameAssets;
import com.elledor.kitkattoe.MenuAssets;
import com.elledor.kitkattoe.engine.Effects;
import com.elledor.kitkattoe.engine.Settings;

public class MenuScreen extends BaseScreen {
	/**
	 * Handed to each new PickScreen by the play listeners; resume blocks on this and uiAssets
	 * until they finish loading.
	 */
	AssetManager assets;
	AssetManager uiAssets;
	Image soundButton;
	/**
	 * Shared with the stage; DelayedMenuDisposeRunnable disposes it after the stage.
	 */
	SpriteBatch batch;
	static final String TAG = MenuScreen.class.getName();
	/**
	 * Same object as Settings.instance; the toggle listeners flip its flags and call save.
	 */
	Settings settings;
	Image musicButton;
	private OrthographicCamera camera;
	private Image facebookButton;
	private Image onePlayerButton;
	private Image twoPlayerButton;
	private Image exitButton;
	/**
	 * Also used by the toggle listeners, so each icon's highlight follows its flag.
	 */
	Effects iconUpdater = new Effects();
	private Image extraButton;
	private Image googlePlusButton;
	private Image twitterButton;
	/**
	 * Shows and toggles settings.vibrationEnabled through OptionToggleListener.
	 */
	Image toggleButton;
	private Image hiddenIcon;
	private boolean initialized = false;
	public Stage stage;

	public MenuScreen(AppGame game, AssetManager assets, AssetManager uiAssets) {
		super(game);

		this.assets = assets;
		this.uiAssets = uiAssets;

		this.batch = new SpriteBatch();
		settings = Settings.instance;
		settings.load();
		this.camera = new OrthographicCamera();
		// ExtendViewport keeps at least 1080x1920 world units and stretches one axis to fit the
		// screen's aspect ratio.
		final ExtendViewport viewport = new ExtendViewport(1080, 1920, this.camera);
		this.stage = new Stage(viewport, batch);


		// The stage gets input, and the back key is caught so render can turn it into an exit
		// prompt rather than Android closing the activity.
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(true);

		stage.clear();

		batch.disableBlending();
		Image background = new Image(MenuAssets.INSTANCE.menuRegions.bgRegion);

		// Sized once, from the stage's world size at construction; resize updates only the
		// viewport and leaves this size as it is.
		background.setWidth(stage.getWidth());
		background.setHeight(stage.getHeight());

		stage.addActor(background);
		batch.enableBlending();

		Table contents = new Table();
		Table centerTable = new Table();
		Table footerContents = new Table();

		// All three tables fill the stage and overlap. Each aligns its own content, so one stage
		// holds the header, centre and footer.
		contents.setFillParent(true);
		centerTable.setFillParent(true);
		footerContents.setFillParent(true);

		this.exitButton = new Image(MenuAssets.INSTANCE.menuRegions.exitRegion);

		// Header: the exit image sits in a top-right cell, and the logo goes on the next row.
		contents
				.top()
				.add(this.exitButton)
				.top()
				.right();

		contents.row();
		contents.add(new Image(MenuAssets.INSTANCE.menuRegions.logoRegion)).top();

		this.onePlayerButton = new Image(MenuAssets.INSTANCE.menuRegions.playRegion);
		this.twoPlayerButton = new Image(MenuAssets.INSTANCE.menuRegions.playtwoRegion);

		this.hiddenIcon = new Image(MenuAssets.INSTANCE.menuRegions.langRegion);
		this.hiddenIcon.setVisible(false);

		this.toggleButton = new Image(MenuAssets.INSTANCE.menuRegions.vibraRegion);
		this.soundButton = new Image(MenuAssets.INSTANCE.menuRegions.soundRegion);
		this.musicButton = new Image(MenuAssets.INSTANCE.menuRegions.musicRegion);

		this.twitterButton = new Image(MenuAssets.INSTANCE.menuRegions.twRegion);
		this.googlePlusButton = new Image(MenuAssets.INSTANCE.menuRegions.gpRegion);
		this.facebookButton = new Image(MenuAssets.INSTANCE.menuRegions.fbRegion);

		this.extraButton = new Image(MenuAssets.INSTANCE.menuRegions.shareRegion);

		centerTable.add(this.onePlayerButton).center().padTop(20.0F);
		centerTable.row();
		centerTable.add(this.twoPlayerButton).center().padTop(20.0F);

		// The spacer spans three columns, which gives the footer three columns: toggles on the
		// left, a middle column and social icons on the right. The empty add() calls fill the
		// unused cells.
		footerContents.add(new Image(MenuAssets.INSTANCE.menuRegions.gridspacerRegion)).colspan(3);
		footerContents.row();
		// padBottom is set again to 200 further down, and that later value replaces this 20.
		footerContents.bottom().padBottom(20.0F);

		footerContents.add(this.hiddenIcon).left();
		footerContents.add();
		footerContents.add();


		footerContents.row();
		footerContents.add(this.soundButton).left();
		footerContents.add();
		footerContents.add(this.twitterButton).right();

		footerContents.row();
		footerContents.add(this.musicButton).left();
		footerContents.add();
		footerContents.add(this.googlePlusButton).right();

		footerContents.row();
		footerContents.add(this.toggleButton).left();
		footerContents.add(this.extraButton).center();
		footerContents.add(this.facebookButton).right();

		footerContents.padBottom(200);

		// Each listener gets this screen and reads its package-visible fields (settings, icons,
		// game) when clicked.
		this.exitButton.addListener(new ExitClickListener(this));
		this.hiddenIcon.addListener(new SettingsSaveListener(this));
		this.soundButton.addListener(new SoundToggleListener(this));
		this.musicButton.addListener(new MusicToggleListener(this));
		this.toggleButton.addListener(new OptionToggleListener(this));
		this.twitterButton.addListener(new TwitterShareListener(this));
		this.googlePlusButton.addListener(new GooglePlusListener(this));
		this.facebookButton.addListener(new FacebookListener(this));
		this.extraButton.addListener(new ShareListener(this));



		stage.addActor(contents);
		stage.addActor(centerTable);
		stage.addActor(footerContents);

		// Settings are loaded again just before the highlights are set, so each icon starts out
		// matching the saved music, sound and vibration flags.
		settings.load();
		iconUpdater.setHighlighted(musicButton, settings.musicEnabled);
		iconUpdater.setHighlighted(soundButton, settings.soundEnabled);
		iconUpdater.setHighlighted(toggleButton, settings.vibrationEnabled);
	}

	/**
	 * Returns at once. The posted runnable reposts itself 10 times, with framesLeft counting down
	 * from 10 to 1, and disposes the stage and batch on its 11th run.
	 */
	@Override
	public void dispose()
	{
		// Disposal is deferred over several frames by DelayedMenuDisposeRunnable rather than done
		// here.
		Gdx.app.postRunnable(new DelayedMenuDisposeRunnable(this));
	}

	@Override
	public void pause() {}

	/**
	 * Clears to a fixed blue, checks back or escape, then advances and draws the stage; the prompt
	 * is requested only when game is non-null.
	 */
	@Override
	public void render(float delta)
	{
		Gdx.gl.glClearColor(0.39215687F, 0.58431375F, 0.92941177F, 1.0F);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// "Just pressed" fires once per press, so each press opens one prompt.
		if ((Gdx.input.isKeyJustPressed(Input.Keys.BACK)) || (Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE))) {
			if (this.game != null) {
				this.game.showPrompt(GameAssets.INSTANCE.strings.exitPrompt, new ExitCallback(this));
			}
		}

		this.stage.act(delta);
		this.stage.draw();
		this.stage.setDebugAll(false);
	}

	/**
	 * Passing true recentres the camera on the world after each size change.
	 */
	@Override
	public void resize(int width, int height) { this.stage.getViewport().update(width, height, true); }

	/**
	 * finishLoading blocks until every queued asset in both managers is loaded.
	 */
	@Override
	public void resume() {
		this.assets.finishLoading();
		this.uiAssets.finishLoading();
	}

	/**
	 * Origins are set to each button's centre first, so the scale actions shrink the buttons about
	 * their middle rather than their lower-left corner.
	 */
	@Override
	public void show() {
		AppGame.showMenu();
		this.onePlayerButton.setOrigin(this.onePlayerButton.getWidth() * 0.5F, this.onePlayerButton.getHeight() * 0.5F);
		this.twoPlayerButton.setOrigin(this.twoPlayerButton.getWidth() * 0.5F, this.twoPlayerButton.getHeight() * 0.5F);

		// One cycle scales to 1 over 1 s and then to 0.96 over 1.2 s, a 2.2 s pulse.
		final Action sequence = Actions.sequence(Actions.scaleTo(1.0F, 1.0F, 1.0F), Actions.scaleTo(0.96F, 0.96F, 1.2F));
		// Repeats forever. The 2 s and 1 s delays stagger the two buttons.
		this.onePlayerButton.addAction(Actions.sequence(Actions.delay(2.0F), Actions.repeat(RepeatAction.FOREVER, sequence)));

		// A second action instance is built because a scene2d Action runs on one actor at a time.
		final Action twoPlayerSequence = Actions.sequence(Actions.scaleTo(1.0F, 1.0F, 1.0F), Actions.scaleTo(0.96F, 0.96F, 1.2F));
		this.twoPlayerButton.addAction(Actions.sequence(Actions.delay(1.0F), Actions.repeat(RepeatAction.FOREVER, twoPlayerSequence)));

		// The play listeners are added here rather than in the constructor; each click builds a
		// new PickScreen.
		this.onePlayerButton.addListener(new OnePlayerClickListener(this));
		this.twoPlayerButton.addListener(new TwoPlayerClickListener(this));
	}
}
