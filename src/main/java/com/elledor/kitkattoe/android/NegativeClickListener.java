/*
 * Handles the dialog's negative button by passing false to the callback held by the
 * AlertDialogRunnable that built the dialog.
 */
package com.elledor.kitkattoe.android;

import android.content.DialogInterface;

final class NegativeClickListener implements DialogInterface.OnClickListener {
    NegativeClickListener(AlertDialogRunnable alertRunnable) {
        this.alertRunnable = alertRunnable;
    }

    private AlertDialogRunnable alertRunnable;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        alertRunnable.callback.onResult(false);
    }
}
