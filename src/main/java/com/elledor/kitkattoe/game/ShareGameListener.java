package com.elledor.kitkattoe.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Share button on PlayScreen. It shows the same share text as ShareListener, differing only in
 * letter case, and leaves game state untouched.
 */
final class ShareGameListener extends ClickListener {
    /**
     * Screen.
     */
    private PlayScreen screen;

    /**
     * Constructor.
     *
     * @param thisScreen screen
     */
    ShareGameListener(final PlayScreen thisScreen) {
        screen = thisScreen;
    }

    /**
     * Do this action when the share game button is clicked or touched.
     *
     * @param event click event
     * @param x     x coordinate of the click
     * @param y     y coordinate of the click
     */
    @Override
    public final void clicked(final InputEvent event, final float x, final float y) {
        screen.game.share("KitCatToe Game! https://share.example/kitcattoe");
    }
}
