package com.elledor.kitkattoe.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Resume button for the pause panel.
 */
final class ResumeListener extends ClickListener {
    /**
     * Screen.
     */
    private PlayScreen screen;

    /**
     * Pause panel.
     */
    private Table panel;

    /**
     * Overlay.
     */
    private Table overlay;

    /**
     * Constructor.
     *
     * @param thisScreen   screen
     * @param pausePanel   pause panel
     * @param pauseOverlay overlay
     */
    ResumeListener(final PlayScreen thisScreen, final Table pausePanel,
                   final Table pauseOverlay) {
        screen = thisScreen;
        panel = pausePanel;
        overlay = pauseOverlay;
    }

    /**
     * Do this action when resume button is clicked or touched.
     *
     * @param event click event
     * @param x     x coordinate of the click
     * @param y     y coordinate of the click
     */
    @Override
    public final void clicked(final InputEvent event, final float x, final float y) {
        // Moves back to RUNNING, which CellClickListener and PauseListener require before they
        // act. Then it hides the panel and the overlay.
        screen.state = PlayState.RUNNING;
        panel.setVisible(false);
        overlay.setVisible(false);
    }
}
