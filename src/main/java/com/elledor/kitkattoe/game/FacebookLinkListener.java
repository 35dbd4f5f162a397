/*
 * Handles taps on the image that stands in for board cell 12. The first tap vibrates if vibration
 * is enabled and shows a short hint toast. Each later tap shows the repeat message, stores the
 * time in facebookClickTime and opens the page through game.openUrl. PickScreen.resume reads
 * player2Clicks and that time to decide whether the link counts as visited.
 */
package com.elledor.kitkattoe.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.elledor.kitkattoe.GameAssets;

final class FacebookLinkListener extends ClickListener
{
    private PickScreen gameScreen;

    FacebookLinkListener(PickScreen gameScreen)
    {
        this.gameScreen = gameScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {

        if (gameScreen.player2Clicks == 0)
        {
            if (gameScreen.gameData.vibrationEnabled)
            {
                Gdx.input.vibrate(25);
            }
            gameScreen.effects.showShortToast(gameScreen.game, GameAssets.INSTANCE.strings.facebookFirst);

        }

        // The count is raised only after both checks, so the first tap (count 0) never reaches
        // this branch, while the second tap sees 1 and opens the page.
        if (gameScreen.player2Clicks > 0)
        {
            if (gameScreen.gameData.vibrationEnabled)
            {
                Gdx.input.vibrate(25);
            }
            gameScreen.effects.showLongToast(gameScreen.game, GameAssets.INSTANCE.strings.facebookRepeat, 1);
            gameScreen.effects.showLongToast(gameScreen.game, GameAssets.INSTANCE.strings.facebookRepeat, 1);
            // resume() measures from this time to decide whether the return came late enough.
            gameScreen.facebookClickTime = System.currentTimeMillis();
            gameScreen.game.openUrl("https://www.facebook.com/examplepage");


        }
        Gdx.app.log("p12", gameScreen.gameData.valueFive + " " + gameScreen.player2Clicks);
        gameScreen.player2Clicks++;
    }
}
