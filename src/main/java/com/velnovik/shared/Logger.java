/*
 * Writes messages to logcat under one tag and, for errors the user must see, also shows an alert
 * dialog.
 */
package com.velnovik.shared;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

/**
 * Logs, and shows errors to the user.
 */
public class Logger {

    private static final String TAG = "777Debug";

    private final Context context;

    public Logger(Context context) {
        this.context = context;
    }

    public void Log_Info(String message) {
        Log.i(TAG, message);
    }

    /**
     * Shows the user a dialog with the title and message, and logs it
     *
     * @param logException When True, the exception's stack trace is logged too
     */
    public void ShowErrorMessage(String message, String title, Exception ex, boolean logException) {
        // Logs before showing, so the error is recorded even if the dialog can't appear; the
        // context must be an activity for show() to work.
        ShowErrorMessage_DebugOnly(title + ": " + message, ex, logException);
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * Only logs the error
     *
     * @param logException When True, the exception's stack trace is logged too
     */
    public void ShowErrorMessage_DebugOnly(String message, Exception ex, boolean logException) {
        // With a null throwable, Log.e writes only the message.
        Log.e(TAG, message, logException ? ex : null);
    }
}
