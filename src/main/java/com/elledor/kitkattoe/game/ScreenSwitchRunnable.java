package com.elledor.kitkattoe.game;

import com.elledor.kitkattoe.AppGame;
import com.elledor.kitkattoe.board.Cell;

final class ScreenSwitchRunnable implements Runnable {
	ScreenSwitchRunnable(PickScreen game, Cell winner) {
		this.game = game;
		this.winner = winner;
	}

	private PickScreen game;
	private Cell winner;

	@Override
	public final void run() {
		// Ignored unless the state is END, so a post made earlier switches nothing.
		if (this.game.state == PickState.END)
		{
			this.game.lastCell = this.winner;
			final AppGame lastGame = this.game.game;
			// The last toast, if there is one, is cancelled before the screen changes.
			if (lastGame.lastToast != null) {
				lastGame.cancelToast(lastGame.lastToast);
			}

			// A new PlayScreen is built each time, carrying both selections and playerFirst.
			this.game.game.setScreen(new PlayScreen(this.game.game, this.game.selectedFirst[0], this.game.selectedSecond[0], this.game.playerFirst, this.game.assets, this.game.menuAssets, this.game.gameData));
		}
	}
}
