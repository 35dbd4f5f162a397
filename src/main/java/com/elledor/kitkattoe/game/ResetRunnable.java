/*
 * Clears the pick board and its highlights on PickScreen. It first shows a fading reset message if
 * either player's click count is still zero.
 */
package com.elledor.kitkattoe.game;

import com.badlogic.gdx.graphics.Color;
import com.elledor.kitkattoe.GameAssets;

final class ResetRunnable implements Runnable {
	ResetRunnable(PickScreen game) {
		this.game = game;
	}

	private PickScreen game;

	@Override
	public final void run() {
		if ((this.game.player1Clicks == 0) || (this.game.player2Clicks == 0)) {
			this.game.effects.showFadingMessage(this.game.stage, GameAssets.INSTANCE.strings.resetMessage, Color.WHITE);
		}

		PickScreen.resetBoard(this.game, 0);
		PickScreen.resetHighlights(this.game, 0);
	}
}
