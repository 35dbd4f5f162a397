/*
 * Records one pick step. Step 1 copies the first selection into result[0] and sets PLAYER1_DONE;
 * any other step copies the second selection and sets END.
 */
package com.elledor.kitkattoe.game;

final class StateRunnable implements Runnable {
	StateRunnable(PickScreen game, int step, int[] result) {
		this.game = game;
		this.step = step;
		this.result = result;
	}

	private PickScreen game;
	private int step;
	private int[] result;

	@Override
	public final void run() {
		if (this.step == 1) {
			this.result[0] = this.game.selectedFirst[0];

			this.game.state = PickState.PLAYER1_DONE;
		} else {
			this.result[0] = this.game.selectedSecond[0];

			this.game.state = PickState.END;
		}
	}
}
