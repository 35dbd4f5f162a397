package com.elledor.kitkattoe.game;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Runs from the splash action sequence. It replaces the splash image in the table with the
 * alternate image.
 */
final class SwapImagesTask implements Runnable {
    /**
     * Table.
     */
    private Table table;
    /**
     * First image.
     */
    private Image image;

    /**
     * Second image.
     */
    private Image altImage;

    /**
     * Constructor.
     *
     * @param splashScreen first/main screen
     * @param gameTable    table for swapping objects
     * @param splash       first image
     * @param alt          second image
     */
    SwapImagesTask(final SplashScreen splashScreen,
                   final Table gameTable, final Image splash, final Image alt) {
        table = gameTable;
        image = splash;
        altImage = alt;
    }

    @Override
    public void run() {
        // The first image is removed before the second is added, so only one of them occupies the
        // table.
        table.removeActor(image);
        image.setVisible(false);
        table.add(altImage);
        altImage.setVisible(true);
    }
}
