package com.elledor.kitkattoe.game;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Timer;

/**
 * Timer task that adds the top and bottom panels to the stage when it fires. An actor added again
 * is moved rather than duplicated.
 */
final class ShowTablesTask extends Timer.Task {
    /**
     * Screen.
     */
    private PlayScreen screen;

    /**
     * Top table.
     */
    private Table top;

    /**
     * Bottom table.
     */
    private Table bottom;

    /**
     * Constructor.
     *
     * @param gameScreen screen
     * @param topPanel    top panel
     * @param bottomPanel bottom panel
     */
    ShowTablesTask(final PlayScreen gameScreen,
                   final Table topPanel, final Table bottomPanel) {
        screen = gameScreen;
        top = topPanel;
        bottom = bottomPanel;
    }

    @Override
    public void run() {
        screen.stage.addActor(top);
        screen.stage.addActor(bottom);
    }
}
