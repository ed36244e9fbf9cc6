/*
 * Turns a tap on a material into the right screen and then records the open. openMaterial first
 * applies the optional start-date and flowing-order gates, logs an analytics event and stamps the
 * start time, then branches on the upper-cased material type. Quizzes and SCORM content return
 * from inside the switch, while links and other materials fall through to submitOpened, which
 * marks them complete locally and uploads when online. localFile builds the same path layout that
 * DownloadModuleService writes, and downloadMedia is a separate path through the system
 * DownloadManager.
 */
package com.torridor.newcode.server;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.Toast;

import com.RenvoZo.Materials.SubmitData;
import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.home.OnlineScromActivity;
import com.RenvoZo.mixpanalManager.MixPanelManager;
import com.RenvoZo.play_video.Link_Activity;
import com.RenvoZo.quiz.MainActivity;
import com.RenvoZo.utility.CoinsAllocatedModel;
import com.RenvoZo.utility.DialogUtils;
import com.RenvoZo.utility.FlowingCourseUtils;
import com.RenvoZo.utility.MeterialUtility;
import com.RenvoZo.utility.ModulesUtility;
import com.RenvoZo.utility.Utility;
import com.torridor.newcode.utils.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Opens a material in the screen its type needs: a quiz in the quiz screen, SCORM content in
 * OnlineScromActivity, a link in the browser or Link_Activity, a downloaded file in its viewer and
 * any other material online in Link_Activity.
 */
public class MaterialOpenController {
    private final Context mContext;
    private final MixPanelManager mixPanelManager;
    private final DataBase dataBase;

    public MaterialOpenController(Context context, MixPanelManager mixPanelManager, DataBase dataBase) {
        this.mContext = context;
        this.mixPanelManager = mixPanelManager;
        this.dataBase = dataBase;
    }

    /**
     * True while the module must wait for an earlier module of its course (Utility's rule).
     */
    public static boolean checkMandatoryModule(ModulesUtility modulesUtility) {
        return Utility.checkMandatoryModule(modulesUtility);
    }

    /**
     * @param checkStartDate    refuse a material whose start date is still to come
     * @param isFromHistory     open without recording that the material was accessed
     * @param checkFlowingOrder in a flowing course, refuse a material until the one before it
     *                          is complete
     */
    public void openMaterial(MeterialUtility material, boolean checkStartDate, boolean isFromHistory, boolean checkFlowingOrder) {
        if (material == null) {
            return;
        }
        // When checkStartDate is set and Utils.isMaterialStartDateValid returns true, the dialog
        // shows the start date in the quiz date format and nothing opens or is recorded.
        if (checkStartDate && Utils.isMaterialStartDateValid(material.getStart_date())) {
            DialogUtils.showDialog(mContext, mContext.getString(R.string.material_not_started,
                    Utils.getQuizStartDateNewFormat(material.getStart_date())));
            return;
        }
        // This gate only applies to flowing courses; isPreviousComplete looks at the material just
        // before this one in its module.
        if (checkFlowingOrder && material.getIs_flowing_course() && !isPreviousComplete(material)) {
            DialogUtils.showDialog(mContext, mContext.getString(R.string.complete_previous_material));
            return;
        }
        // Upper-casing lets a type such as "pdf" match the labels below, and a missing type
        // becomes "" and falls to the default branch.
        String type = TextUtils.isEmpty(material.getMaterial_type()) ? "" : material.getMaterial_type().toUpperCase();
        // The event name is the prefix plus the normalised type, for example "Open PDF", or "Open
        // " when the type is empty.
        mixPanelManager.sendEvent(mContext, "Open " + type);
        // The start time is stamped before the switch, so it is set even when a branch below
        // refuses to open the material.
        material.setMaterialStartTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime()));
        switch (type) {
            case "QUIZ":
            case "PROMO_QUIZ":
                // Only the exact text "0" blocks the quiz; any other value, null included, opens
                // it.
                if ("0".equals(material.getRemainingAttempt())) {
                    DialogUtils.showDialog(mContext, mContext.getString(R.string.no_attempts_left));
                    return;
                }
                // These branches return instead of break, so submitOpened at the end does not run
                // for quiz or SCORM types.
                start(new Intent(mContext, MainActivity.class).putExtra("meterial_utility", material));
                return;
            case "FLASH":
            case "TINCAN-SCROM":
                // The "zip" suffix names the folder DownloadModuleService unpacks SCORM content
                // into, for example "404zip"; if that folder exists its index.html is loaded from
                // disk, otherwise the remote URL is used and the network is required.
                File scorm = localFile(material, "zip");
                String url = scorm.isDirectory() ? Uri.fromFile(new File(scorm, "index.html")).toString()
                        : material.getMaterial_media_file_url();
                if (!scorm.isDirectory() && !WebServices.isNetworkAvailable(mContext)) {
                    Toast.makeText(mContext, R.string.no_internet, Toast.LENGTH_SHORT).show();
                    return;
                }
                start(new Intent(mContext, OnlineScromActivity.class).putExtra("meterial_utility", material).putExtra("url", url));
                return;
            case "LINK":
                // The comparison ignores case, so "yes" also opens the link in an outside app
                // through ACTION_VIEW.
                if ("YES".equalsIgnoreCase(material.getLinkOpenOutside())) {
                    start(new Intent(Intent.ACTION_VIEW, Uri.parse(material.getMaterial_media_file_url())));
                } else {
                    start(new Intent(mContext, Link_Activity.class).putExtra("meterial_utility", material));
                }
                break;
            default:
                File file = localFile(material, "");
                // A local copy is used only when Utils.checkDownloadStatus agrees and a regular
                // file named by the material id alone exists; the content URI uses the package
                // name plus ".files" as authority, and the read flag lets the outside viewer open
                // it.
                if (Utils.checkDownloadStatus(mContext, material, dataBase) && file.isFile()) {
                    Intent view = new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".files", file), mimeType(type))
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    start(view);
                } else if (WebServices.isNetworkAvailable(mContext)) {
                    start(new Intent(mContext, Link_Activity.class).putExtra("meterial_utility", material));
                } else {
                    Toast.makeText(mContext, R.string.no_internet, Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
        }
        // Opens from history show the material again without writing progress or a new response.
        if (!isFromHistory) {
            submitOpened(material);
        }
    }

    /**
     * Materials that are complete once seen (links and files) are recorded as complete at once,
     * locally and, when online, on the server.
     */
    private void submitOpened(MeterialUtility material) {
        // A material without a coins model gets an empty one, so the coin figure below can still
        // be computed.
        CoinsAllocatedModel coinsAllocatedModel = material.getCoinsAllocatedModel() != null
                ? material.getCoinsAllocatedModel() : new CoinsAllocatedModel();
        // Coins are worked out for 100 percent, because opening a link or file counts as finishing
        // it.
        String coins = coinsAllocatedModel.getCoinsAccToPercentage(material, 100, coinsAllocatedModel.getRedeem()) + "";
        material.setIs_accessed(true);
        WebServices webServices = new WebServices();
        // Progress is written to the DataBase before the upload, so the local state shows the
        // material as done even when the device is offline.
        webServices.setProgressOfMaterial(dataBase, material, "1", "1", coins);
        webServices.addSubmitResponse(dataBase, material, material.getCurrent_complete_per(), "", "", "", coins,
                coinsAllocatedModel.getRedeem(), WebServices.mLoginUtility.getOrganization_id(), WebServices.mLoginUtility.getBranch_id());
        if (WebServices.isNetworkAvailable(mContext)) {
            new SubmitData(mContext, material, WebServices.mLoginUtility.getUser_id(), coinsAllocatedModel, dataBase).execute();
        }
    }

    /**
     * A module's first material (position 0) and one not found in the list (position -1) always
     * pass; otherwise, for example at position 2, the material at index 1 must be complete.
     */
    private boolean isPreviousComplete(MeterialUtility material) {
        ArrayList<MeterialUtility> materials = FlowingCourseUtils.getMaterialsFromModule(material.getMaterial_id(), true);
        int position = FlowingCourseUtils.getPositionOfMeterial(material.getMaterial_id(), materials);
        return position <= 0 || materials.get(position - 1).getIsComplete();
    }

    private File localFile(MeterialUtility material, String suffix) {
        // The path is <external files>/.PNB/<user id>/<material id><suffix>, for example material
        // 404 with "zip" gives .../.PNB/<user id>/404zip.
        return new File(mContext.getExternalFilesDir(null) + "/.PNB/" + WebServices.mLoginUtility.getUser_id() + "/"
                + material.getMaterial_id() + suffix);
    }

    private static String mimeType(String type) {
        switch (type) {
            case "PDF":
                return "application/pdf";
            case "VIDEO":
                return "video/*";
            case "AUDIO":
                return "audio/*";
            default:
                return "*/*";
        }
    }

    /**
     * When no app can handle the intent, a toast is shown instead of an exception reaching the
     * caller.
     */
    private void start(Intent intent) {
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, R.string.no_app_to_open, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Downloads the file at url (a certificate or a material) into the app's download folder
     * through the system's download manager.
     */
    public void downloadMedia(MeterialUtility material, String url) {
        // A null or empty URL only shows a toast and enqueues nothing.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(mContext, R.string.no_file_to_download, Toast.LENGTH_SHORT).show();
            return;
        }
        // The saved name joins the material id and the URL's last segment, for example material
        // 404 and ".../cert.pdf" give "404_cert.pdf" in the app's external Downloads folder, and
        // the notification remains after the download completes.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(material.getTitle())
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS,
                        material.getMaterial_id() + "_" + Uri.parse(url).getLastPathSegment());
        ((DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        Toast.makeText(mContext, R.string.download_started, Toast.LENGTH_SHORT).show();
    }
}
