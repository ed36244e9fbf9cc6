package com.torridor.utility;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Shows the app's modal "please wait" dialog while a server call runs. The caller dismisses the
 * returned dialog when the answer arrives.
 */
public class ProgressDialogUtils {

    public static ProgressDialog showProgressDialog(String message, Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }
}
