/*
 * Looks up the seven interface images in the shared atlas once, by short entry names such as px,
 * bg and grid, holding each in a final field that is null if its entry is missing.
 */
package com.elledor.kitkattoe;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Regions for the user interface
 * ========================
 */
public final class UiRegions {

    public final TextureAtlas.AtlasRegion pixel, background, grid
            ,backButton, resetButton, menuButton, hardnessButton;

    public UiRegions(GameAssets assets, TextureAtlas atlas) {
        pixel = atlas.findRegion("px");
        background = atlas.findRegion("bg");
        grid = atlas.findRegion("grid");
        backButton = atlas.findRegion("back");
        resetButton = atlas.findRegion("reset");
        menuButton = atlas.findRegion("menu");
        hardnessButton = atlas.findRegion("hardness");
    }

}
