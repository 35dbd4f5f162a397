package com.elledor.kitkattoe.game;

import com.badlogic.gdx.graphics.Color;
import com.elledor.kitkattoe.GameAssets;

final class ResetRunnable implements Runnable {
	ResetRunnable(GameScreen3 game) {
		this.game = game;
	}

	private GameScreen3 game;

	@Override
	public final void run() {
		// The reset message shows only while either click count is zero. The board and highlights
		// reset regardless.
		if ((this.game.player1Clicks == 0) || (this.game.player2Clicks == 0)) {
			this.game.effects.showFadingMessage(this.game.stage, GameAssets.INSTANCE.strings.resetMessage, Color.WHITE);
		}

		GameScreen3.resetBoard(this.game, 0);
		GameScreen3.resetHighlights(this.game, 0);
	}
}
