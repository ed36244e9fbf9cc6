package com.RenvoZo.utility;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Message dialogs of the app: a plain message, a message with one action, and a yes/no question.
 */
public class DialogUtils {

    /**
     * True once the user has accepted the declaration form in this run of the app.
     */
    public static boolean isDeclarationShow = false;

    public static void showDialog(Context context, String message) {
        showDialog(context, message, null);
    }

    /**
     * One OK button, which runs onOk (may be null).
     */
    public static AlertDialog showDialog(Context context, String message, final Runnable onOk) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, runner(onOk))
                .show();
    }

    /**
     * Yes and No buttons; each runs its Runnable when not null.
     */
    public static AlertDialog showDialog(Context context, String message, final Runnable onYes, final Runnable onNo) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, runner(onYes))
                .setNegativeButton(android.R.string.no, runner(onNo))
                .show();
    }

    private static DialogInterface.OnClickListener runner(final Runnable runnable) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (runnable != null) {
                    runnable.run();
                }
            }
        };
    }
}
