package com.elledor.kitkattoe;

import android.widget.Toast;

/**
 * Receives the toast belonging to a dialog.
 */
public interface ToastCallback { void onToast(Toast toast); }
