package com.elledor.kitkattoe.game;

import com.badlogic.gdx.Gdx;

final class DelayedMenuDisposeRunnable implements Runnable
{
	private final Runnable self;
	private int framesLeft;

	DelayedMenuDisposeRunnable(MenuScreen game) {
		this.game = game;
		this.self = this;
		this.framesLeft = 10;
	}

	private MenuScreen game;

	// Reposts itself for a number of frames before releasing the stage and batch
	@Override
	public final void run()
	{
		// framesLeft counts down from 10 with post-decrement, giving ten reposts and disposal on
		// the eleventh run.
		if (this.framesLeft-- > 0) {
			Gdx.app.postRunnable(this.self);
		} else {
			Gdx.app.log("gamescreen", "dispose()");
			this.game.stage.clear();
			this.game.stage.dispose();
			this.game.batch.dispose();
		}
	}
}
