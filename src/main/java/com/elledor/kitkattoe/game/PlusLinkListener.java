/*
 * Handles taps on the image that stands in for board cell 4. The first tap vibrates if vibration
 * is enabled and shows a short hint toast. Each later tap shows the repeat message, records
 * plusClickTime and opens the page through game.openUrl. PickScreen.resume compares player1Clicks
 * and that time to decide whether the link counts as visited.
 */
package com.elledor.kitkattoe.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.elledor.kitkattoe.GameAssets;

final class PlusLinkListener extends ClickListener
{
    private PickScreen gameScreen;

    PlusLinkListener(PickScreen gameScreen)
    {
        this.gameScreen = gameScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {

        if (gameScreen.player1Clicks == 0)
        {
            if (gameScreen.gameData.vibrationEnabled)
            {
                Gdx.input.vibrate(25);
            }
            gameScreen.effects.showShortToast(gameScreen.game, GameAssets.INSTANCE.strings.plusFirst);

        }

        // The counter is raised only at the end, so the first tap sees 0 here and skips this
        // branch, while the second tap sees 1 and opens the page.
        if (gameScreen.player1Clicks > 0)
        {
            if (gameScreen.gameData.vibrationEnabled)
            {
                Gdx.input.vibrate(25);
            }
            gameScreen.effects.showLongToast(gameScreen.game, GameAssets.INSTANCE.strings.plusRepeat, 1);
            gameScreen.effects.showLongToast(gameScreen.game, GameAssets.INSTANCE.strings.plusRepeat, 1);
            // resume() measures from this time against its 5900 ms threshold.
            gameScreen.plusClickTime = System.currentTimeMillis();
            gameScreen.game.openUrl("https://plus.google.com/000000000000000000000");


        }
        Gdx.app.log("p4", gameScreen.gameData.valueFour + " " + gameScreen.player1Clicks);
        gameScreen.player1Clicks++;
    }
}
