package com.elledor.kitkattoe.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Share button handler. It logs the click and offers a fixed share text through the share
 * chooser. It changes no game state.
 */
final class ShareListener extends ClickListener {
    private MenuScreen game;

    /**
     * Constructor.
     *
     * @param gameScreen game screen
     */
    ShareListener(final MenuScreen gameScreen) {
        game = gameScreen;
    }

    /**
     * Do this action when share button is clicked or touched.
     *
     * @param event click event
     * @param x     x coordinate of the click
     * @param y     y coordinate of the click
     */
    @Override
    public final void clicked(final InputEvent event, final float x, final float y) {
        Gdx.app.log(MenuScreen.TAG, "Share clicked");
        game.game.share("KitCatToe game! https://share.example/kitcattoe");
    }
}
