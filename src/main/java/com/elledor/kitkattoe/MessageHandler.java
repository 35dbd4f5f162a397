package com.elledor.kitkattoe;

import android.widget.Toast;

/**
 * Platform-side display of the toasts, messages, dialogs, prompts and errors that AppGame
 * forwards.
 */
public interface MessageHandler {
    void showToast(Toast toast);
    void showMessage(String message);
    void showDialog(String message, int timeout, ToastCallback callback);
    void showPrompt(String message, BooleanCallback callback);
    void showError(String message);
}
