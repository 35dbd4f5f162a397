/*
 * Handles a tap on one board cell during the pick. The screen's selectedFirst and selectedSecond
 * slots hold -1 until they are filled. The first tap fills the first slot, locks that cell, plays
 * a sound, stops player 1's portrait blinking and starts animateCellSelection(1), which sets
 * player 2's portrait blinking. The next tap fills the second slot the same way for player 2.
 * Every tap ends with updateCellStates, including taps after both slots are full, which skip both
 * branches.
 */
package com.elledor.kitkattoe.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.elledor.kitkattoe.GameAssets;
import com.elledor.kitkattoe.board.Cell;
import com.elledor.kitkattoe.board.CellState;
import com.elledor.kitkattoe.engine.AudioManager;

final class PickCellListener extends ClickListener
{
    private PickScreen gameScreen;
    /**
     * Board index from 1 to 12, in row order, written into the selection slot.
     */
    private int cellIndex;
    private Cell cell;
    /**
     * x is the column (k) and y is the row (i) from PickScreen's loop, passed to updateCellStates
     * as (col, row).
     */
    private int x;
    private int y;

    PickCellListener(PickScreen gameScreen, int cellIndex, Cell cell, int x, int y)
    {
        this.gameScreen = gameScreen;
        this.cellIndex = cellIndex;

        this.cell = cell;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {

        if (gameScreen.selectedFirst[0] == -1)
        {
            gameScreen.selectedFirst[0] = cellIndex;

            cell.cellState = CellState.SELECTED_FIRST;
            // Disabling touch keeps the first cell from also being taken as the second pick. The
            // second branch leaves touch on.
            cell.setTouchable(Touchable.disabled);

            // Cell 12 uses a random number to choose among three extra sounds and its own move
            // sound. Every other cell plays only its move sound.
            if (cell.getIndex() == 12)
            {
                switch (gameScreen.effects.randomInt(1, 4))
                {
                    case 1: AudioManager.instance.playSound(GameAssets.INSTANCE.sounds.player12Sound1);
                        break;
                    case 2: AudioManager.instance.playSound(GameAssets.INSTANCE.sounds.player12Sound2);
                        break;
                    case 3: AudioManager.instance.playSound(GameAssets.INSTANCE.sounds.player12Sound3);
                        break;
                    case 4: AudioManager.instance.playSound(cell.moveSound);
                        break;
                }
            }
            else
                AudioManager.instance.playSound(cell.moveSound);



            // The portrait has actions while the blinking from animateHighlight runs. Clearing
            // them stops the blink and its scheduled runnables, and the portrait then takes the
            // picked cell's tint.
            if (gameScreen.player1Image.hasActions())
            {
                gameScreen.player1Image.clearActions();
                gameScreen.player1Image.setColor(cell.getTint());

                gameScreen.effects.setHighlighted(gameScreen.player1Image, true);
            }


            if (gameScreen.playerFirst)
                gameScreen.effects.showShortToast(gameScreen.game, GameAssets.INSTANCE.strings.player1Turn);
            else
                gameScreen.effects.showShortToast(gameScreen.game, GameAssets.INSTANCE.strings.player2Turn);

            gameScreen.animateCellSelection(1, cell);


    }
    else if (gameScreen.selectedFirst[0] != -1 && gameScreen.selectedSecond[0] == -1)
    {

        // Reached only when the first slot is set and the second is still -1.
        gameScreen.selectedSecond[0] = cellIndex;

        cell.cellState = CellState.SELECTED_SECOND;

        if (gameScreen.player2Image.hasActions())
        {
            gameScreen.player2Image.clearActions();
            gameScreen.player2Image.setColor(cell.getTint());
            gameScreen.effects.setHighlighted(gameScreen.player2Image, true);
        }



        if (cell.getIndex() == 12)
        {
            switch (gameScreen.effects.randomInt(1, 4))
            {
                case 1: AudioManager.instance.playSound(GameAssets.INSTANCE.sounds.player12Sound1);
                    break;
                case 2: AudioManager.instance.playSound(GameAssets.INSTANCE.sounds.player12Sound2);
                    break;
                case 3: AudioManager.instance.playSound(GameAssets.INSTANCE.sounds.player12Sound3);
                    break;
                case 4: AudioManager.instance.playSound(cell.moveSound);
                    break;
            }
        }
        else
            AudioManager.instance.playSound(cell.moveSound);


        gameScreen.animateCellSelection(2, cell);
    }

        // The stored grid position is used here, not the click's local x and y.
        gameScreen.updateCellStates(this.x, this.y);

}

}
