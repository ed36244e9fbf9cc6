/*
 * Saves a module's materials to local storage in the background. startModuleDownload packs the
 * material list and the module's index into an intent, and IntentService runs onHandleIntent for
 * one intent at a time on a worker thread. Each material is fetched in turn by download, and an
 * IOException on one does not stop the others. After the loop the module index is broadcast,
 * whether or not every material succeeded.
 */
package com.torridor.newcode.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.RenvoZo.Materials.SubmitData;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.utility.MeterialUtility;
import com.torridor.newcode.utils.APIUtility;
import com.torridor.newcode.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads a module's materials for offline use, in the places Utils.checkDownloadStatus looks:
 * files under <external files>/.PNB/<user id>/ (a video as "<id>.mp4", SCORM content unpacked
 * into "<id>zip"), a quiz's questions into the DataBase. When done it broadcasts the module's
 * index (Utils.sendDownloadBroadcast).
 */
public class DownloadModuleService extends IntentService {

    public DownloadModuleService() {
        super("DownloadModuleService");
    }

    public static void startModuleDownload(Context context, ArrayList<MeterialUtility> materials, int moduleIndex, String moduleName, int lastDownPos) {
        Intent intent = new Intent(context, DownloadModuleService.class);
        // The list travels as a Serializable extra, so its elements must be serializable for the
        // intent to be delivered.
        intent.putExtra("materials", materials);
        intent.putExtra("mod_pos", moduleIndex);
        context.startService(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onHandleIntent(Intent intent) {
        ArrayList<MeterialUtility> materials = (ArrayList<MeterialUtility>) intent.getSerializableExtra("materials");
        for (MeterialUtility material : materials) {
            try {
                download(material);
            } catch (IOException e) {
                // The material stays pending; the next download of the module tries it again.
            }
        }
        // The index falls back to -1 when the extra is missing, which a receiver adding one would
        // show as module 0.
        Utils.sendDownloadBroadcast(this, intent.getIntExtra("mod_pos", -1));
    }

    void download(MeterialUtility material) throws IOException {
        // mkdirs is called every time and does nothing when the per-user folder already exists.
        File folder = new File(getExternalFilesDir(null) + "/.PNB/" + WebServices.mLoginUtility.getUser_id());
        folder.mkdirs();
        switch (material.getMaterial_type().toUpperCase()) {
            case "QUIZ":
            case "MULTIMEDIAQUIZ":
                // Quiz types store the server's raw answer in the DataBase and write no file; an
                // invalid answer stores nothing, so the quiz still counts as not downloaded.
                String answer = WebServices.post(SubmitData.materialPairs(WebServices.mLoginUtility.getUser_id(), material), APIUtility.QUIZ_DETAILS);
                if (new WebServices().isValid(answer)) {
                    DataBase.getInstance(this).addQuizData(WebServices.mLoginUtility.getUser_id(), material.getMaterial_id(), answer);
                }
                break;
            case "FLASH":
            case "TINCAN-SCROM":
                // The "<id>zip" folder is the one MaterialOpenController loads index.html from
                // when it exists.
                unzip(material.getMaterial_media_file_url(), new File(folder, material.getMaterial_id() + "zip"));
                break;
            case "VIDEO":
                save(material.getMaterial_media_file_url(), new File(folder, material.getMaterial_id() + ".mp4"));
                break;
            default:
                save(material.getMaterial_media_file_url(), new File(folder, material.getMaterial_id()));
                break;
        }
    }

    private static void save(String url, File target) throws IOException {
        // Writing to "<target>.part" and renaming at the end means the final name appears only
        // after the whole body was copied, so a broken download is never mistaken for a finished
        // file.
        File part = new File(target.getPath() + ".part");
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
            copy(in, out);
        }
        if (!part.renameTo(target)) {
            throw new IOException("Could not keep " + target);
        }
    }

    private static void unzip(String url, File folder) throws IOException {
        // The archive is unpacked into "<folder>.part" and renamed as a whole, so the "<id>zip"
        // folder exists only once every entry has been written.
        File part = new File(folder.getPath() + ".part");
        try (ZipInputStream zip = new ZipInputStream(new URL(url).openStream())) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File file = new File(part, entry.getName());
                // An entry whose name resolves outside the working folder, for example "../x",
                // ends the unpack with an IOException and the folder is never renamed.
                if (!file.getCanonicalPath().startsWith(part.getCanonicalPath() + File.separator)) {
                    throw new IOException("Entry outside the folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        // ZipInputStream.read returns -1 at the end of the current entry, so copy
                        // writes just this entry and the loop then moves to the next one.
                        copy(zip, out);
                    }
                }
            }
        }
        if (!part.renameTo(folder)) {
            throw new IOException("Could not keep " + folder);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // The copy stops when read returns -1 at the end of the stream; a read into this non-empty
        // buffer does not return 0.
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
