/*
 * Cancels a toast on the UI thread for AndroidLauncher.cancelToast; the launcher argument is not
 * kept.
 */
package com.elledor.kitkattoe.android;

import android.widget.Toast;

final class CancelToastRunnable implements Runnable {
	CancelToastRunnable(AndroidLauncher game, Toast toast) {
		this.toast = toast;
	}

	private Toast toast;

	@Override
	public final void run() {
		if (toast != null) {
			toast.cancel();
		}
	}
}
