/*
 * Builds and shows a two-button dialog on the UI thread for AndroidLauncher.showPrompt. The
 * positive and negative listeners each read the shared callback field and pass it true or false.
 */
package com.elledor.kitkattoe.android;

import android.app.AlertDialog;

import com.elledor.kitkattoe.BooleanCallback;
import com.elledor.kitkattoe.GameAssets;

final class AlertDialogRunnable implements Runnable {
	AlertDialogRunnable(AndroidLauncher game, String message, BooleanCallback callback)
	{
		this.launcher = game;
		this.message = message;
		this.callback = callback;
	}

	private AndroidLauncher launcher;
	private String message;
	/**
	 * Not private, because PositiveClickListener and NegativeClickListener read it when a button
	 * is pressed.
	 */
	final BooleanCallback callback;

	@Override
	public final void run() {
		new AlertDialog.Builder(launcher)
				.setMessage(message)
				.setPositiveButton(GameAssets.INSTANCE.strings.positiveLabel, new PositiveClickListener(this))
				.setNegativeButton(GameAssets.INSTANCE.strings.negativeLabel, new NegativeClickListener(this))
				.create()
				.show();
	}
}
