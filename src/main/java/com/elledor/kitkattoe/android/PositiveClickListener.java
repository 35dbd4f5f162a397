/*
 * Handles the dialog's positive button by passing true to the callback held by the
 * AlertDialogRunnable that built the dialog.
 */
package com.elledor.kitkattoe.android;

import android.content.DialogInterface;

final class PositiveClickListener implements DialogInterface.OnClickListener {
    PositiveClickListener(AlertDialogRunnable alertRunnable) {
        this.alertRunnable = alertRunnable;
    }

    private AlertDialogRunnable alertRunnable;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        alertRunnable.callback.onResult(true);
    }
}
