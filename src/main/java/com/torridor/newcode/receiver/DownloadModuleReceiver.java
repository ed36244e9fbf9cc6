package com.torridor.newcode.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.RenvoZo.R;

/**
 * Hears that a module's download finished ("ACTION_DOWNLOAD_CHANGE" with the module's index in
 * "mod_pos") and tells the user on the screen that registered it.
 */
public class DownloadModuleReceiver extends BroadcastReceiver {
    private final Context mContext;

    public DownloadModuleReceiver(Context context) {
        this.mContext = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(mContext, mContext.getString(R.string.module_downloaded, intent.getIntExtra("mod_pos", -1) + 1), Toast.LENGTH_SHORT).show();
    }
}
