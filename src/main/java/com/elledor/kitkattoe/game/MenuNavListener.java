package com.elledor.kitkattoe.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Menu button: leaves for a new MenuScreen built from the same asset managers, as BACK and
 * resume() do.
 */
final class MenuNavListener extends ClickListener
{
    private PickScreen gameScreen;

    MenuNavListener(PickScreen gameScreen)
    {
        this.gameScreen = gameScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        gameScreen.game.setScreen(new MenuScreen(gameScreen.game, gameScreen.assets, gameScreen.menuAssets));
    }
}
