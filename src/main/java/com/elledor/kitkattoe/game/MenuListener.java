package com.elledor.kitkattoe.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Menu button. It switches to a new MenuScreen with this screen's two asset managers, whatever the
 * game state.
 */
final class MenuListener extends ClickListener {
    /**
     * Screen.
     */
    private PlayScreen screen;

    /**
     * Constructor.
     *
     * @param theScreen screen
     */
    MenuListener(final PlayScreen theScreen) {
        screen = theScreen;
    }

    /**
     * The action which is performed when the menu button is clicked
     * or touched.
     *
     * @param event click event
     * @param x     x coordinate of the click
     * @param y     y coordinate of the click
     */
    @Override
    public final void clicked(final InputEvent event, final float x, final float y) {
        Gdx.app.log(PlayScreen.TAG, "toMenu clicked");
        // Unlike BackListener, it makes no check of game progress first.
        screen.game.setScreen(new MenuScreen(screen.game, screen.assetManager, screen.skinAssets));
    }
}
