package com.elledor.kitkattoe.game;

import com.badlogic.gdx.graphics.Color;
import com.elledor.kitkattoe.GameAssets;

final class TurnEndRunnable implements Runnable {
	TurnEndRunnable(PickScreen game, boolean secondPlayer) {
		this.game = game;
		this.secondPlayer = secondPlayer;
	}

	private PickScreen game;
	private boolean secondPlayer;

	@Override
	public final void run() {
		// Does nothing unless secondPlayer is set. The message shows only while either click count
		// is zero, and playerFirst picks the win or lose text.
		if (this.secondPlayer) {
			if ((this.game.player1Clicks == 0) || (this.game.player2Clicks == 0))  {
				if (this.game.playerFirst) {
					this.game.effects.showFadingMessage(this.game.stage, GameAssets.INSTANCE.strings.winMessage, Color.WHITE);
				} else {
					this.game.effects.showFadingMessage(this.game.stage, GameAssets.INSTANCE.strings.loseMessage, Color.WHITE);
				}
			}

			PickScreen.resetBoard(this.game, 0);
			PickScreen.resetHighlights(this.game, 0);
		}
	}
}
