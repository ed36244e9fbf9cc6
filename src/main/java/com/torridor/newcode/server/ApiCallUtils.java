package com.torridor.newcode.server;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.RenvoZo.Materials.SubmitData;
import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.abslitpdlearning.SplashActivity;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.mixpanalManager.MixPanelManager;
import com.RenvoZo.nomination.networks.api.BaseApiCall;
import com.RenvoZo.nomination.networks.api.ErrorModel;
import com.RenvoZo.nomination.networks.apiCalls.GenericApiCall;
import com.RenvoZo.quiz.SpecificHistoryActivity;
import com.RenvoZo.utility.CourseUtility;
import com.RenvoZo.utility.DialogUtils;
import com.RenvoZo.utility.FlowingCourseUtils;
import com.RenvoZo.utility.MeterialUtility;
import com.RenvoZo.utility.ModulesUtility;
import com.RenvoZo.utility.Utility;
import com.torridor.newcode.GamificationTemplate.activities.adapters.GamificationMainActivity;
import com.torridor.newcode.activities.AppNotificationActivity;
import com.torridor.newcode.activities.EvaluationActivity;
import com.torridor.newcode.activities.HomeActivity;
import com.torridor.newcode.activities.LeaderboardActivity;
import com.torridor.newcode.activities.NewModuleActivity;
import com.torridor.newcode.activities.SearchActivity;
import com.torridor.newcode.activities.VideoQuizHistory;
import com.torridor.newcode.adapters.HomePageCardViewPagerAdapter;
import com.torridor.newcode.adapters.HorizontalModuleAdapter;
import com.torridor.newcode.interfaces.SpecificResponseListener;
import com.torridor.newcode.models.CourseLeaderRankModel;
import com.torridor.newcode.models.RankModel;
import com.torridor.newcode.models.TopRanker;
import com.torridor.newcode.models.VideoQuizAllResponseModel;
import com.torridor.newcode.newdes.activities.ModuleListActivityNew;
import com.torridor.newcode.newdes.adapters.CourseExpandableRecyclerAdapter;
import com.torridor.newcode.utils.APIUtility;
import com.torridor.newcode.utils.Utils;
import com.torridor.utility.ProgressDialogUtils;
import com.torridor.utility.SubCourseUtility;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

/**
 * Every method is static; certificateList is the one piece of shared state the methods here write,
 * and the interfaces below are how callers receive results that arrive once a request completes.
 */
public class ApiCallUtils {
    /**
     * showCertificate(Context, WebServices, ViewPager, HomePageCardViewPagerAdapter) clears and
     * refills this list on each valid certificate reply, so it holds the certificates from the
     * last valid reply, or nothing before the first; invalid replies and errors leave it as it
     * was.
     */
    public static ArrayList<MeterialUtility> certificateList = new ArrayList<>();
    public static boolean isFragmentVisible = false;
    /**
     * getLeaderboardData calls getMyRankData once a valid profile reply has filled its list and
     * the rank page is not being opened; the data itself is read from the list that method
     * returned, not passed through this call.
     */
    public interface RankInterface {
        void getMyRankData();
    }

    /**
     * getLeaderboardDataHome passes the parsed top rankers to setDataIntoDashBoard only when the
     * list has at least one entry, so implementations get no empty list from that method.
     */
    public interface LeaderBoardInterface {
        void setDataIntoDashBoard(ArrayList<TopRanker> rankList);
    }

    public interface RankAbove_100_Interface {
        void getRankAbove_100(String rank);
    }

    /**
     * callCompletionData and callCompletionDataFragment report through this: an item type of
     * MODULE, ignoring case, reaches setModuleCompletion, and every other type reaches
     * setCourseCompletion.
     */
    public interface CompletionInterface {
        void setModuleCompletion(ArrayList<ModulesUtility> modulesUtilityArrayList);

        void setCourseCompletion(ArrayList<CourseUtility> courseUtilityArrayList);

        void setSubCourseCompletion(SubCourseUtility course);
    }
Fragment certificateFragment;
    /**
     * getAllMaterialData passes the parsed material list here after a valid reply; an invalid
     * reply, a failed request or no network produce no call.
     */
    public interface AllMaterialInteface {
        void getAllMaterialInterface(ArrayList<MeterialUtility> meterialUtilities);
    }

    /**
     * getAllModuleData passes the parsed module list here after a valid reply; as with the
     * material version, an invalid reply, a failed request or no network produce no call.
     */
    public interface AllModuleInteface {
        void getAllModuleInterface(ArrayList<ModulesUtility> list);
    }

    /**
     * getIntroVideoData calls OpenIntroVideo with the parsed video material, or with null after an
     * invalid reply or a failed request, so implementations must handle null; with no network
     * nothing is called.
     */
    public interface IntroVideoInterface {
        void OpenIntroVideo(MeterialUtility meterialUtility);
    }

    /**
     * getCourseLeaderRanks, getModuleLeaderRanks and getMaterialLeaderRanks report through these.
     */
    public interface CourseLeaderRankInterface {
        void getCourseLeaderRankInterface(ArrayList<CourseLeaderRankModel> courseLeaderRankModels);

        void getModuleLeaderRankInterface(ArrayList<CourseLeaderRankModel> courseLeaderRankModels);

        void getMaterialLeaderRankInterface(ArrayList<CourseLeaderRankModel> courseLeaderRankModels);

    }

    /**
     * getMaterialSearchData calls getSearchList with its results and hands back the same type
     * string it was given, so one listener serving several filters can tell the replies apart.
     */
    public interface AllSearchFilterInterface {
        void getSearchList(ArrayList<MeterialUtility> meterialUtilities, String type);
    }

    /**
     * Searches materials for the filter in materialType and reports the list to the listener.
     * materialType must not be null, since equalsIgnoreCase is called on it, and the listener must
     * also be a Context, since it is cast to one for the network check, the dialog and the toasts.
     */
    public static void getMaterialSearchData(final AllSearchFilterInterface allSearchFilterInterface, final WebServices mWebServices, final String materialType) {
        final Context mContext = (Context) allSearchFilterInterface;

        // Offline the request is skipped and only the no_internet_connection toast appears, so the
        // listener gets no call at all.
        if (WebServices.isNetworkAvailable(mContext)) {
            final ArrayList<MeterialUtility> finalMeterialUtilityArrayList = new ArrayList<>();
            final ProgressDialog progressDialog = ProgressDialogUtils.showProgressDialog("Please wait", mContext);
            // Most requests in this class send api_key, device_type Android, the session token and
            // device id from APIUtility and the user id from WebServices.mLoginUtility;
            // mLoginUtility must already hold the logged-in user, as its getters are called
            // without a null check.
            ArrayList<NameValuePair> pairArrayList = new ArrayList<>();
            pairArrayList.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
            pairArrayList.add(new BasicNameValuePair("device_type", "Android"));
            pairArrayList.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
            pairArrayList.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
            pairArrayList.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
            // The filter is mapped to request fields, ignoring case: ALL sends an empty
            // material_type, COURSE asks for item_type MODULE, Gadget asks for item_type COURSE,
            // and any other value goes out as material_type. E.g. materialType "quiz" adds
            // material_type=quiz, while "course" adds item_type=MODULE and no material_type at
            // all.
            if (materialType.equalsIgnoreCase("ALL")) {
                pairArrayList.add(new BasicNameValuePair("material_type", ""));
            } else {
                if (materialType.equalsIgnoreCase("COURSE")) {
                    pairArrayList.add(new BasicNameValuePair("item_type", "MODULE"));
                } else if (materialType.equalsIgnoreCase("Gadget")) {
                    pairArrayList.add(new BasicNameValuePair("item_type", "COURSE"));
                } else {
                    pairArrayList.add(new BasicNameValuePair("material_type", materialType));
                }
            }
              pairArrayList.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
              pairArrayList.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
              pairArrayList.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));

            // GET_SEARCH_Material is the same endpoint getSpecificMaterial and getAllMaterialData
            // use; the three differ only in the filter fields they send.
            new GenericApiCall(mContext, APIUtility.GET_SEARCH_Material, pairArrayList, new BaseApiCall.OnApiCallCompleteListener() {
                @Override
                public void onSuccess(Object result) {
                    // Only a reply that isValid accepts is parsed and reported; any other reply
                    // just closes the dialog, leaving the listener without a call.
                    if (mWebServices.isValid((String) result)) {
                        if (finalMeterialUtilityArrayList != null)
                            finalMeterialUtilityArrayList.clear();

                        // The list was created empty for this request, so after the clear it holds
                        // exactly the parsed search results.
                        finalMeterialUtilityArrayList.addAll(mWebServices.getAssignSearchMaterialData((String) result, null));
                        // The listener runs before the dialog is dismissed, so any screen it opens
                        // starts while the dialog is still showing.
                        allSearchFilterInterface.getSearchList(finalMeterialUtilityArrayList,materialType);
                        progressDialog.dismiss();

                    } else {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onError(ErrorModel errorModel) {
                    Toast.makeText((Context) allSearchFilterInterface, errorModel.getErrorDescription(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                    // On a failed request the listener is still called, with the list still empty,
                    // after the error toast and dismissal, unlike an invalid reply, which produces
                    // no call.
                    allSearchFilterInterface.getSearchList(finalMeterialUtilityArrayList,materialType);
                }
            }).execute();


        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Loads the materials of moduleId and opens the one whose id equals matId, ignoring case;
     * promoVal "YES" opens it as a promo quiz. Offline the method returns without any message.
     */
    public static void getSpecificMaterialByMatId(final Context mContext, final WebServices mWebServices, String type, String moduleId, final String matId, String assignMatId, final String promoVal) {

        if (WebServices.isNetworkAvailable(mContext)) {
            // The dialog is dismissed as soon as a valid reply arrives, before the material is
            // searched for and opened, and also on invalid replies and errors.
            final ProgressDialog progressDialog = ProgressDialogUtils.showProgressDialog("Please wait", mContext);
            ArrayList<NameValuePair> pairArrayList = new ArrayList<>();
            pairArrayList.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
            pairArrayList.add(new BasicNameValuePair("device_type", "Android"));
            pairArrayList.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
            // matId goes both to the server as material_id and into the local search below,
            // because the parsed reply is a list that still has to be narrowed to that one
            // material.
            pairArrayList.add(new BasicNameValuePair("material_id", matId));
            pairArrayList.add(new BasicNameValuePair("module_id", moduleId));
            pairArrayList.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
            pairArrayList.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
            pairArrayList.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
            pairArrayList.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
            pairArrayList.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));

            new GenericApiCall(mContext, APIUtility.AssignMaterial, pairArrayList, new BaseApiCall.OnApiCallCompleteListener() {
                @Override
                public void onSuccess(Object result) {

                    // A fresh list per reply, so results from another request cannot mix in.
                    final ArrayList<MeterialUtility> finalMeterialUtilityArrayList = new ArrayList<>();
                    if (mWebServices.isValid((String) result)) {
                        progressDialog.dismiss();
                        finalMeterialUtilityArrayList.addAll(mWebServices.getAssignSearchMaterialData((String) result, null));
                        MeterialUtility mMeterial = null;
                        if (finalMeterialUtilityArrayList.size() > 0) {
                            // The first material whose id equals matId wins; with no match, or an
                            // empty reply, nothing opens and no message is shown. Each parsed
                            // material must have a non-null id, as equalsIgnoreCase is called on
                            // it.
                            for (MeterialUtility material : finalMeterialUtilityArrayList) {
                                if (material.getMaterial_id().equalsIgnoreCase(matId)) {
                                    mMeterial = material;
                                    break;
                                }
                            }
                            if (mMeterial != null) {
                                // A new WebServices instance, not the mWebServices parameter,
                                // copies progress from HomeActivity.mReadResponse and
                                // HomeActivity.mSubmitResponse onto the whole result list, so the
                                // matched material carries that progress when it opens.
                                WebServices mWebServices = new WebServices();
                                mWebServices.setProgressFromSearch(finalMeterialUtilityArrayList, HomeActivity.mReadResponse, HomeActivity.mSubmitResponse);

                                // Only promoVal "YES", ignoring case, changes the type to
                                // PROMO_QUIZ; null, empty or any other value keeps the type from
                                // the server.
                                if (!TextUtils.isEmpty(promoVal)) {
                                    if (promoVal.equalsIgnoreCase("YES")) {
                                        mMeterial.setMaterial_type("PROMO_QUIZ");
                                    }
                                }
                                // The controller is built with the shared MixPanelManager and
                                // DataBase instances and opens the material with the same flags as
                                // getSpecificMaterial and OpenMaterialDeepLink.
                                MaterialOpenController controller = new MaterialOpenController(mContext, MixPanelManager.getInstance(), DataBase.getInstance(mContext));
                                controller.openMaterial(mMeterial, true, false, false);
                            }
                        }

                    } else {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onError(ErrorModel errorModel) {
                    // A failed request shows the server's error text and closes the dialog;
                    // nothing opens.
                    Toast.makeText(mContext, errorModel.getErrorDescription(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }
            }).execute();

        }

    }

    /**
     * Fetches every certificate (certificate_type all) and opens the one whose material id matches
     * meterial. Offline nothing happens, with no toast.
     */
    public static void showCertificateMaterialListing(final Context mContext, final WebServices mWebServices, final MeterialUtility meterial, final MixPanelManager mixPanelManager, final DataBase db) {
        // The list is created per call and only appended to once, by a valid reply, so it holds
        // that reply's certificates.
        final ArrayList<MeterialUtility> certificateMaterialList = new ArrayList<>();
        if (WebServices.isNetworkAvailable(mContext)) {
            final ProgressDialog progressDialog = ProgressDialogUtils.showProgressDialog("Please wait", mContext);
            ArrayList<NameValuePair> pairArrayList = new ArrayList<>();
            pairArrayList.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
            pairArrayList.add(new BasicNameValuePair("device_type", "Android"));
            pairArrayList.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
            pairArrayList.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
            pairArrayList.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
            pairArrayList.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
            pairArrayList.add(new BasicNameValuePair("certificate_type", "all"));
            pairArrayList.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
            pairArrayList.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));

            new GenericApiCall(mContext, APIUtility.GetCourseCertificate, pairArrayList, new BaseApiCall.OnApiCallCompleteListener() {
                @Override
                public void onSuccess(Object result) {
                    if (mWebServices.isValid((String) result)) {
                        if (certificateMaterialList != null) {
                            progressDialog.dismiss();
                            // A null parse result shows "No data found" and leaves the list empty,
                            // so the lookup below then finds nothing to open.
                            if (mWebServices.getMaterialCertificateData((String) result, null) != null) {
                                certificateMaterialList.addAll(mWebServices.getMaterialCertificateData((String) result, null));
                            } else {
                                Toast.makeText(mContext, "No data found", Toast.LENGTH_SHORT).show();
                            }
                            // With an empty list OpenCertificateOFMaterial loops zero times and no
                            // screen opens; otherwise the first certificate with meterial's id is
                            // passed on to downloadMedia.
                            if (certificateMaterialList != null) {
                                OpenCertificateOFMaterial(mContext, certificateMaterialList, meterial, mixPanelManager, db);
                            } else {
                                Toast.makeText(mContext, "No data found", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onError(ErrorModel errorModel) {
                    // Errors use a short toast here and close the dialog; no certificate opens.
                    Toast.makeText(mContext, errorModel.getErrorDescription(), Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }).execute();

        }
    }

    /**
     * Linear search by material id, ignoring case; only the first match is handed to
     * OpenCertificateActivity and the loop stops there. meterial must not be null and each
     * certificate must have a non-null id.
     */
    private static void OpenCertificateOFMaterial(Context mContext, ArrayList<MeterialUtility> certificateMaterialList, final MeterialUtility meterial, MixPanelManager mixPanelManager, DataBase db) {
        for (MeterialUtility material : certificateMaterialList) {
            if (material.getMaterial_id().equalsIgnoreCase(meterial.getMaterial_id())) {
                OpenCertificateActivity(mContext, material, mixPanelManager, db);

                break;
            }
        }
    }

    /**
     * A null mut is ignored. Online, a new MaterialOpenController is asked to downloadMedia for
     * mut's url; offline the user gets the no_internet toast instead.
     */
    private static void OpenCertificateActivity(Context mContext, MeterialUtility mut, MixPanelManager mixPanelManager, DataBase db) {
        if (mut != null) {
            if (WebServices.isNetworkAvailable(mContext)) {
                String url = mut.getUrl();
                if (WebServices.isNetworkAvailable(mContext)) {
                    MaterialOpenController materialOpenController = new MaterialOpenController(mContext, mixPanelManager, db);
                    materialOpenController.downloadMedia(mut, url);

                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(mContext, mContext.getResources().getText(R.string.no_internet), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Looks meterial up on the search endpoint by its type and id and opens the matching copy
     * parsed from the reply rather than meterial itself. Offline it returns without a message.
     */
    public static void getSpecificMaterial(final Context mContext, final WebServices mWebServices, final MeterialUtility meterial) {
        if (WebServices.isNetworkAvailable(mContext)) {
            final ArrayList<MeterialUtility> finalMeterialUtilityArrayList = new ArrayList<>();
            final ProgressDialog progressDialog = ProgressDialogUtils.showProgressDialog("Please wait", mContext);
            ArrayList<NameValuePair> pairArrayList = new ArrayList<>();
            pairArrayList.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
            pairArrayList.add(new BasicNameValuePair("device_type", "Android"));
            pairArrayList.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
            pairArrayList.add(new BasicNameValuePair("material_type", meterial.getMaterial_type()));
            pairArrayList.add(new BasicNameValuePair("material_id", meterial.getMaterial_id()));
            pairArrayList.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
            pairArrayList.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
            pairArrayList.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
            pairArrayList.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
            pairArrayList.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));
            new GenericApiCall(mContext, APIUtility.GET_SEARCH_Material, pairArrayList, new BaseApiCall.OnApiCallCompleteListener() {
                @Override
                public void onSuccess(Object result) {
                    if (mWebServices.isValid((String) result)) {
                        // The dialog is closed before the result is searched, so it is gone
                        // whether or not a match opens.
                        progressDialog.dismiss();
                        finalMeterialUtilityArrayList.addAll(mWebServices.getAssignSearchMaterialData((String) result, null));
                        if (finalMeterialUtilityArrayList != null && finalMeterialUtilityArrayList.size() > 0) {
                            for (MeterialUtility material : finalMeterialUtilityArrayList) {
                                // First match by id, ignoring case; no match means nothing opens
                                // and no message appears.
                                if (meterial.getMaterial_id().equalsIgnoreCase(material.getMaterial_id())) {
                                    // Only the matched copy from the reply gets its remaining
                                    // attempts set to "1000" before it is opened; the meterial
                                    // argument is left unchanged.
                                    material.setRemainingAttempt("1000");
                                    MaterialOpenController controller = new MaterialOpenController(mContext, MixPanelManager.getInstance(), DataBase.getInstance(mContext));
                                    controller.openMaterial(material, true, false, false);
                                    break;
                                }
                            }
                        }

                    } else {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onError(ErrorModel errorModel) {
                    Toast.makeText(mContext, errorModel.getErrorDescription(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }
            }).execute();


        }
    }

    /**
     * Fetches completion figures for every item of the given type and reports them through the
     * listener, which must also be a Context because it is cast to one. There is no dialog, and an
     * invalid reply or no network gives no call.
     */
    public static void callCompletionData(final CompletionInterface mContext, final WebServices mWebServices, final String type, final SubCourseUtility subcourse) {

        if (WebServices.isNetworkAvailable((Context) mContext)) {
            ArrayList<NameValuePair> pairArrayList = new ArrayList<>();
            pairArrayList.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
            pairArrayList.add(new BasicNameValuePair("device_type", "Android"));
            pairArrayList.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
            pairArrayList.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
            pairArrayList.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
            pairArrayList.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
            pairArrayList.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
            pairArrayList.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));
            // type is sent as item_type and also picks, in onSuccess, which parser and which
            // listener method are used.
            pairArrayList.add(new BasicNameValuePair("item_type", type));

            new GenericApiCall((Context) mContext, APIUtility.GET_COMPLETION, pairArrayList, new BaseApiCall.OnApiCallCompleteListener() {
                @Override
                public void onSuccess(Object result) {
                    // MODULE, ignoring case, parses with getRecentlyAssignedModuleData and calls
                    // setModuleCompletion; any other type, null and empty included, parses as
                    // courses with getAssignCourseData and calls setCourseCompletion. E.g. type
                    // "Course" and type "" both end in setCourseCompletion.
                    if (!TextUtils.isEmpty(type) && type.equalsIgnoreCase("MODULE")) {
                        ArrayList<ModulesUtility> mTempList = new ArrayList<>();
                        if (mWebServices.isValid((String) result)) {
                            mTempList.addAll(mWebServices.getRecentlyAssignedModuleData((String) result));
                            mContext.setModuleCompletion(mTempList);
                        }

                    } else {
                        ArrayList<CourseUtility> mTempList = new ArrayList<>();
                        if (mWebServices.isValid((String) result)) {
                            mTempList.addAll(mWebServices.getAssignCourseData((String) result));
                            mContext.setCourseCompletion(mTempList);
                        }
                    }
                }

                @Override
                public void onError(ErrorModel errorModel) {
                    // A failed request only shows the error toast; the listener is not called.
                    Toast.makeText((Context) mContext, errorModel.getErrorDescription(), Toast.LENGTH_LONG).show();
                }
            }).execute();
        }
    }

    /**
     * Same request and routing as callCompletionData, but the Context comes in as its own
     * argument, so the listener can be a fragment or any object that is not a Context itself.
     */
    public static void callCompletionDataFragment(final CompletionInterface registeredFragment, final Context mContext, final WebServices mWebServices, final String type, final SubCourseUtility subcourse) {

        if (WebServices.isNetworkAvailable(mContext)) {
            ArrayList<NameValuePair> pairArrayList = new ArrayList<>();
            pairArrayList.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
            pairArrayList.add(new BasicNameValuePair("device_type", "Android"));
            pairArrayList.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
            pairArrayList.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
            pairArrayList.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
            pairArrayList.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
            pairArrayList.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
            pairArrayList.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));
            pairArrayList.add(new BasicNameValuePair("item_type", type));

            new GenericApiCall(mContext, APIUtility.GET_COMPLETION, pairArrayList, new BaseApiCall.OnApiCallCompleteListener() {
                @Override
                public void onSuccess(Object result) {
                    if (!TextUtils.isEmpty(type) && type.equalsIgnoreCase("MODULE")) {
                        ArrayList<ModulesUtility> mTempList = new ArrayList<>();
                        if (mWebServices.isValid((String) result)) {
                            mTempList.addAll(mWebServices.getRecentlyAssignedModuleData((String) result));
                            registeredFragment.setModuleCompletion(mTempList);
                        }

                    } else {
                        ArrayList<CourseUtility> mTempList = new ArrayList<>();
                        if (mWebServices.isValid((String) result)) {
                            mTempList.addAll(mWebServices.getAssignCourseData((String) result));
                            registeredFragment.setCourseCompletion(mTempList);
                        }
                    }
                }

                @Override
                public void onError(ErrorModel errorModel) {
                    // As in callCompletionData, a failure only shows a toast and the listener is
                    // not told.
                    Toast.makeText(mContext, errorModel.getErrorDescription(), Toast.LENGTH_LONG).show();
                }
            }).execute();
        }
    }

    /**
     * Opens one module of a course: loads the course's modules from AssignModule, stores them on
     * mCourseUtility, and hands them to callModuleCompletionData with isRecentlyAssignedData true
     * and module as the target, so completion figures are merged before anything opens. Offline it
     * does nothing.
     */
    public static void getModuleListingDataFromServer(final Context mContext, final View view, final DataBase mDatabase, final WebServices mWebServices, final ModulesUtility module, final CourseUtility mCourseUtility, final boolean isQuickStat) {
        if (WebServices.isNetworkAvailable(mContext)) {
            final ArrayList<ModulesUtility> modulesUtilityArrayList = new ArrayList<>();
            final ProgressDialog progressDialog = ProgressDialogUtils.showProgressDialog("Please wait", mContext);
            ArrayList<NameValuePair> pairArrayList = new ArrayList<>();
            pairArrayList.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
            pairArrayList.add(new BasicNameValuePair("device_type", "Android"));
            pairArrayList.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
            pairArrayList.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
            pairArrayList.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
            // mCourseUtility must not be null, because its course id is read here before the
            // request starts.
            pairArrayList.add(new BasicNameValuePair("course_id", mCourseUtility.getCourse_id()));
            pairArrayList.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
            pairArrayList.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
            pairArrayList.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));

            new GenericApiCall(mContext, APIUtility.AssignModule, pairArrayList, new BaseApiCall.OnApiCallCompleteListener() {
                @Override
                public void onSuccess(Object result) {

                    if (mWebServices.isValid((String) result)) {
                        modulesUtilityArrayList.clear();
                        modulesUtilityArrayList.addAll(mWebServices.getAssignModuleData((String) result, mCourseUtility));
                        // mCourseUtility now holds the same list object that
                        // callModuleCompletionData will update in place, so the merged completion
                        // figures show on the course as well.
                        mCourseUtility.setModulesUtilityArrayList(modulesUtilityArrayList);
                        progressDialog.dismiss();
                        // isGetNextSubGadgetList is false and isRecentlyAssignedData true; with
                        // module null the completion step falls back to the whole-course route,
                        // which opens through openMaterial.
                        callModuleCompletionData(mContext, mWebServices, mDatabase, view, isQuickStat, "MODULE", mCourseUtility, modulesUtilityArrayList, false, true, module);

                    } else {
                        // An invalid reply, like a failed request, only closes the dialog, with a
                        // toast in the error case, and nothing opens.
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onError(ErrorModel errorModel) {
                    Toast.makeText(mContext, errorModel.getErrorDescription(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }
            }).execute();


        }
    }

    //this is not for recently assign data this is for single module and multiple module data
    public static void callModuleDataFromServer(final Context mContext, final View view, final DataBase mDatabase, final WebServices mWebServices, final CourseUtility Course, final boolean isQuickStat) {
        // Course must not be null, because its course id is read when the request fields are
        // built.
        if (WebServices.isNetworkAvailable(mContext)) {
            final ArrayList<ModulesUtility> modulesUtilityArrayList = new ArrayList<>();
            // mSize stays empty unless Course already carries a module list, in which case it
            // takes the course's module_size string.
            String mSize = "";
            if (Course != null && Course.getModulesUtilityArrayList() != null) {
                mSize = Course.getModule_size();
            }

            final ProgressDialog progressDialog = ProgressDialogUtils.showProgressDialog("Please wait", mContext);
            ArrayList<NameValuePair> pairArrayList = new ArrayList<>();
            pairArrayList.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
            pairArrayList.add(new BasicNameValuePair("device_type", "Android"));
            pairArrayList.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
            pairArrayList.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
            pairArrayList.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
            pairArrayList.add(new BasicNameValuePair("course_id", Course.getCourse_id()));
            pairArrayList.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
            pairArrayList.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
            pairArrayList.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));

            // The direct-material route needs module_size "1" together with exactly one entry in
            // modulesUtilityArrayList; any other combination takes the AssignModule route below.
            if (!TextUtils.isEmpty(mSize) && mSize.equalsIgnoreCase("1") && modulesUtilityArrayList.size() == 1) {
                pairArrayList.add(new BasicNameValuePair("module_id", modulesUtilityArrayList.get(0).getModule_id()));
                new GenericApiCall(mContext, APIUtility.AssignMaterial, pairArrayList, new BaseApiCall.OnApiCallCompleteListener() {
                    @Override
                    public void onSuccess(Object result) {

                        ArrayList<MeterialUtility> mTempList = new ArrayList<>();
                        ModulesUtility mModule = new ModulesUtility();
                        if (mWebServices.isValid((String) result)) {
                            mTempList.clear();
                            modulesUtilityArrayList.clear();
                            // Materials are parsed without a module object, wrapped in a new
                            // ModulesUtility and put into the local list, and setProgress is then
                            // run for Course with mDatabase before the course opens.
                            mTempList.addAll(mWebServices.getAssignMaterialData((String) result, null));
                            mModule.setMeterialUtilityArrayList(mTempList);
                            modulesUtilityArrayList.add(mModule);
                            mWebServices.setProgress(mDatabase,Course.getCourse_id(),false);
                            progressDialog.dismiss();
                            // openMaterial decides from Course's own module list whether the
                            // single material opens straight away or a module screen appears.
                            openMaterial(mContext,view,mDatabase,Course,Course.getCourse_pos());

                        } else {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(ErrorModel errorModel) {
                        Toast.makeText(mContext, errorModel.getErrorDescription(), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    }
                }).execute();
            } else {
                // Otherwise the course's modules are fetched and passed to
                // callModuleCompletionData with isRecentlyAssignedData false and no target module,
                // which ends in the whole-course route.
                new GenericApiCall(mContext, APIUtility.AssignModule, pairArrayList, new BaseApiCall.OnApiCallCompleteListener() {
                    @Override
                    public void onSuccess(Object result) {

                        if (mWebServices.isValid((String) result)) {
                            modulesUtilityArrayList.clear();
                            // Modules are parsed against Course, and this list is the one the
                            // completion step later sets on the course.
                            modulesUtilityArrayList.addAll(mWebServices.getAssignModuleData((String) result, Course));
                            progressDialog.dismiss();
                            callModuleCompletionData(mContext, mWebServices, mDatabase, view, isQuickStat, "MODULE", Course, modulesUtilityArrayList, false, false, null);
                            mWebServices.setProgress(mDatabase,Course.getCourse_id(),false);

                        } else {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(ErrorModel errorModel) {
                        Toast.makeText(mContext, errorModel.getErrorDescription(), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                        // A failed module request still runs the completion step, with an empty
                        // module list, so the course route opens with no modules, which
                        // openMaterial sends to the multi-module screen.
                        callModuleCompletionData(mContext, mWebServices, mDatabase, view, isQuickStat, "MODULE", Course, modulesUtilityArrayList, false, false, null);
                    }
                }).execute();
            }

        }
    }

    /**
     * Fetches completion figures for the modules of courseUtility and then chooses what opens.
     * With isRecentlyAssignedData and a non-null modulesUtility, a true mandatory check reopens
     * the course screen with a toast, and otherwise that module alone is set on the course and its
     * materials are loaded; without them the whole moduleArrayList is set on the course, or on the
     * cached course when isQuickStat, and openMaterial runs. A non-empty parsed reply first merges
     * its figures into moduleArrayList; empty, invalid and failed replies take the same routes
     * with the list as fetched.
     */
    public static void callModuleCompletionData(final Context mContext, final WebServices mWebServices, final DataBase mDatabase, final View view, final boolean isQuickStat, final String type, final CourseUtility courseUtility, final ArrayList<ModulesUtility> moduleArrayList, final boolean isGetNextSubGadgetList, final boolean isRecentlyAssignedData, final ModulesUtility modulesUtility) {

        // Offline the whole step is skipped silently, so nothing opens even though the earlier
        // module request succeeded.
        if (WebServices.isNetworkAvailable(mContext)) {
            ArrayList<NameValuePair> pairArrayList = new ArrayList<>();
            pairArrayList.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
            pairArrayList.add(new BasicNameValuePair("device_type", "Android"));
            pairArrayList.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
            pairArrayList.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
            pairArrayList.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
            pairArrayList.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
            pairArrayList.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
            pairArrayList.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));
            pairArrayList.add(new BasicNameValuePair("item_type", type));
            // item_id carries courseUtility's id whatever type is, so courseUtility must not be
            // null.
            pairArrayList.add(new BasicNameValuePair("item_id", courseUtility.getCourse_id()));

            new GenericApiCall(mContext, APIUtility.GET_COMPLETION, pairArrayList, new BaseApiCall.OnApiCallCompleteListener() {
                @Override
                public void onSuccess(Object result) {
                    // Any type other than MODULE makes onSuccess do nothing, so no screen opens;
                    // only onError acts for such types.
                    if (!TextUtils.isEmpty(type) && type.equalsIgnoreCase("MODULE")) {
                        if (mWebServices.isValid((String) result)) {
                            ArrayList<ModulesUtility> recentlyArrayList;
                            recentlyArrayList = mWebServices.getAssignModuleData((String) result, courseUtility);
                            // A non-empty parse is merged into moduleArrayList by
                            // setModuleCompletiononModuleList, which then makes the same open
                            // decision as the branches below.
                            if (recentlyArrayList != null && recentlyArrayList.size() > 0) {
                                setModuleCompletiononModuleList(mContext, mWebServices, mDatabase, view, isQuickStat, courseUtility, moduleArrayList, recentlyArrayList, isGetNextSubGadgetList, isRecentlyAssignedData, modulesUtility);
                            } else {

                                // An empty or null parse keeps moduleArrayList as fetched; the
                                // target module copies its figures from its match there before the
                                // mandatory check.
                                if (isRecentlyAssignedData && modulesUtility != null) {
                                    for (ModulesUtility modle : moduleArrayList) {
                                        if (modulesUtility.getModule_id().equalsIgnoreCase(modle.getModule_id())) {
                                            modulesUtility.setCompletion_per(modle.getCompletion_per());
                                            modulesUtility.setTotal_assign_material(modle.getTotal_assign_material());
                                            modulesUtility.setTotal_completed_material(modle.getTotal_completed_material());
                                            break;
                                        }
                                    }

                                    // When Utility.checkMandatoryModuleForRecentlyAssigned returns
                                    // true, the please_complete_module toast shows, the course
                                    // screen opens through openMaterial and setProgress runs for
                                    // the course, instead of the module opening.
                                    boolean isQuizPending = Utility.checkMandatoryModuleForRecentlyAssigned(modulesUtility, moduleArrayList);
                                    if (isQuizPending) {
                                        Toast.makeText(mContext, mContext.getString(R.string.please_complete_module), Toast.LENGTH_SHORT).show();
                                        openMaterial(mContext, view, mDatabase, courseUtility, courseUtility.getCourse_pos());
                                        mWebServices.setProgress(mDatabase, courseUtility.getCourse_id(), false);
                                    } else {
                                        // Otherwise the course is narrowed to a one-entry list
                                        // holding only modulesUtility, which takes the course
                                        // position so OpenModuleActivity can send it as position,
                                        // and its materials are then loaded.
                                        ArrayList<ModulesUtility> moduleList = new ArrayList<>();
                                        moduleList.add(modulesUtility);
                                        courseUtility.setModulesUtilityArrayList(moduleList);
                                        modulesUtility.setCourse_pos(courseUtility.getCourse_pos());
                                        callMaterialDataFromServer(mContext, mDatabase, mWebServices, modulesUtility);
                                    }
                                } else {

                                    // With isQuickStat the course is fetched again from
                                    // FlowingCourseUtils by id, and that object, not
                                    // courseUtility, receives the module list and is opened; the
                                    // id must be known there, as the result is used directly.
                                    if (isQuickStat) {
                                        CourseUtility Course = FlowingCourseUtils.getCourseByCourseId(courseUtility.getCourse_id());
                                        Course.setModulesUtilityArrayList(moduleArrayList);
                                        openMaterial(mContext, view, mDatabase, Course, Course.getCourse_pos());

                                    } else {
                                        courseUtility.setModulesUtilityArrayList(moduleArrayList);
                                        openMaterial(mContext, view, mDatabase, courseUtility, courseUtility.getCourse_pos());
                                    }
                                }

                            }

                        } else {
                            // An invalid completion reply takes the same two routes as an empty
                            // one, working from moduleArrayList as it was fetched.
                            if (isRecentlyAssignedData&&modulesUtility!=null) {
                                for (ModulesUtility modle : moduleArrayList) {
                                    if (modle.getModule_id().equalsIgnoreCase(modle.getModule_id())) {
                                        modle.setCompletion_per(modle.getCompletion_per());
                                        modle.setTotal_assign_material(modle.getTotal_assign_material());
                                        modle.setTotal_completed_material(modle.getTotal_completed_material());
                                        break;
                                    }
                                }

                                boolean isQuizPending = Utility.checkMandatoryModuleForRecentlyAssigned(modulesUtility, moduleArrayList);
                                if (isQuizPending) {
                                    Toast.makeText(mContext, mContext.getString(R.string.please_complete_module), Toast.LENGTH_SHORT).show();
                                    openMaterial(mContext, view, mDatabase, courseUtility, courseUtility.getCourse_pos());
                                    mWebServices.setProgress(mDatabase, courseUtility.getCourse_id(), false);
                                } else {
                                    ArrayList<ModulesUtility> moduleList = new ArrayList<>();
                                    moduleList.add(modulesUtility);
                                    courseUtility.setModulesUtilityArrayList(moduleList);
                                    modulesUtility.setCourse_pos(courseUtility.getCourse_pos());
                                    callMaterialDataFromServer(mContext, mDatabase, mWebServices, modulesUtility);
                                }
                            } else {
                                if (isQuickStat) {
                                    CourseUtility Course = FlowingCourseUtils.getCourseByCourseId(courseUtility.getCourse_id());
                                    Course.setModulesUtilityArrayList(moduleArrayList);
                                    openMaterial(mContext, view, mDatabase, Course, Course.getCourse_pos());

                                } else {
                                    courseUtility.setModulesUtilityArrayList(moduleArrayList);
                                    openMaterial(mContext, view, mDatabase, courseUtility, courseUtility.getCourse_pos());
                                }
                            }


                        }


                    }
                }

                @Override
                public void onError(ErrorModel errorModel) {
                    Toast.makeText(mContext, errorModel.getErrorDescription(), Toast.LENGTH_LONG).show();
                    // A failed completion request shows the error toast and still opens by the
                    // same routes, using whatever figures moduleArrayList already holds.
                    if (isRecentlyAssignedData&&modulesUtility!=null) {
                        for (ModulesUtility modle : moduleArrayList) {
                            if (modle.getModule_id().equalsIgnoreCase(modle.getModule_id())) {
                                modle.setCompletion_per(modle.getCompletion_per());
                                modle.setTotal_assign_material(modle.getTotal_assign_material());
                                modle.setTotal_completed_material(modle.getTotal_completed_material());
                                break;
                            }
                        }
                        boolean isQuizPending = Utility.checkMandatoryModuleForRecentlyAssigned(modulesUtility, moduleArrayList);
                        if (isQuizPending) {
                            Toast.makeText(mContext, mContext.getString(R.string.please_complete_module), Toast.LENGTH_SHORT).show();
                            openMaterial(mContext, view, mDatabase, courseUtility, courseUtility.getCourse_pos());
                            mWebServices.setProgress(mDatabase, courseUtility.getCourse_id(), false);
                        } else {
                            ArrayList<ModulesUtility> moduleList = new ArrayList<>();
                            moduleList.add(modulesUtility);
                            courseUtility.setModulesUtilityArrayList(moduleList);
                            modulesUtility.setCourse_pos(courseUtility.getCourse_pos());
                            callMaterialDataFromServer(mContext, mDatabase, mWebServices, modulesUtility);
                        }
                    } else {
                        if (isQuickStat) {
                            CourseUtility Course = FlowingCourseUtils.getCourseByCourseId(courseUtility.getCourse_id());
                            Course.setModulesUtilityArrayList(moduleArrayList);
                            openMaterial(mContext, view, mDatabase, Course, Course.getCourse_pos());

                        } else {
                            courseUtility.setModulesUtilityArrayList(moduleArrayList);
                            openMaterial(mContext, view, mDatabase, courseUtility, courseUtility.getCourse_pos());
                        }
                    }
                }
            }).execute();
        }
    }

    /**
     * For each module in moduleArrayList, the first entry in recentlyArrayList with the same id,
     * ignoring case, supplies completion percentage and assigned and completed material counts;
     * modules without a match keep theirs. The nested loops cost up to one comparison per pair,
     * e.g. 8 modules against 8 figures is at most 64 comparisons.
     */
    private static void setModuleCompletiononModuleList(Context mContext, WebServices mWebServices, DataBase mDatabase, View view, boolean isQuickStat, CourseUtility courseUtility, ArrayList<ModulesUtility> moduleArrayList, ArrayList<ModulesUtility> recentlyArrayList, boolean isGetNextSubGadgetList, boolean isRecentlyAssignedData, ModulesUtility modulesUtility) {
        for (ModulesUtility modle : moduleArrayList) {
            for (ModulesUtility recentModule : recentlyArrayList) {
                if (modle.getModule_id().equalsIgnoreCase(recentModule.getModule_id())) {
                    modle.setCompletion_per(recentModule.getCompletion_per());
                    modle.setTotal_assign_material(recentModule.getTotal_assign_material());
                    modle.setTotal_completed_material(recentModule.getTotal_completed_material());
                    break;
                }
            }
        }

        // The target module then copies the merged figures from its match in moduleArrayList, so
        // the mandatory check sees the fresh numbers; the rest mirrors the routes in
        // callModuleCompletionData.
        if (isRecentlyAssignedData&&modulesUtility!=null) {
            for (ModulesUtility listModule : moduleArrayList) {
                if (modulesUtility.getModule_id().equalsIgnoreCase(listModule.getModule_id())) {
                    modulesUtility.setCompletion_per(listModule.getCompletion_per());
                    modulesUtility.setTotal_assign_material(listModule.getTotal_assign_material());
                    modulesUtility.setTotal_completed_material(listModule.getTotal_completed_material());
                    break;
                }
            }

            boolean isQuizPending = Utility.checkMandatoryModuleForRecentlyAssigned(modulesUtility, moduleArrayList);
            if (isQuizPending) {
                Toast.makeText(mContext, mContext.getString(R.string.please_complete_module), Toast.LENGTH_SHORT).show();
                openMaterial(mContext, view, mDatabase, courseUtility, courseUtility.getCourse_pos());
                mWebServices.setProgress(mDatabase, courseUtility.getCourse_id(), false);
            } else {
                ArrayList<ModulesUtility> moduleList = new ArrayList<>();
                moduleList.add(modulesUtility);
                courseUtility.setModulesUtilityArrayList(moduleList);
                modulesUtility.setCourse_pos(courseUtility.getCourse_pos());
                callMaterialDataFromServer(mContext, mDatabase, mWebServices, modulesUtility);
            }
        } else {
            if (isQuickStat) {
                CourseUtility Course = FlowingCourseUtils.getCourseByCourseId(courseUtility.getCourse_id());
                Course.setModulesUtilityArrayList(moduleArrayList);
                // In this branch the cached course receives the list, but the position passed on
                // comes from courseUtility.
                openMaterial(mContext, view, mDatabase, Course, courseUtility.getCourse_pos());

            } else {
                courseUtility.setModulesUtilityArrayList(moduleArrayList);
                openMaterial(mContext, view, mDatabase, courseUtility, courseUtility.getCourse_pos());
            }
        }

    }

    public static void getCertificateFromServer(final Context mContext, final WebServices mWebServices) {
        if (WebServices.isNetworkAvailable(mContext)) {
            final ProgressDialog progressDialog = ProgressDialogUtils.showProgressDialog("Please wait", mContext);
            ArrayList<NameValuePair> pairArrayList = new ArrayList<>();
            pairArrayList.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
            pairArrayList.add(new BasicNameValuePair("device_type", "Android"));
            pairArrayList.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
            pairArrayList.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
            pairArrayList.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
            pairArrayList.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
            pairArrayList.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
            pairArrayList.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));
            pairArrayList.add(new BasicNameValuePair("certificate_type", "MATERIAL"));

            new GenericApiCall(mContext, APIUtility.GetCourseCertificate, pairArrayList, new BaseApiCall.OnApiCallCompleteListener() {
                @Override
                public void onSuccess(Object result) {
                    if (mWebServices.isValid((String) result)) {
                        progressDialog.dismiss();

                    } else {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onError(ErrorModel errorModel) {
                    Toast.makeText(mContext, errorModel.getErrorDescription(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }
            }).execute();


        }
    }

    /**
     * Loads mModule's materials from AssignMaterial, attaches them to mModule, runs setProgress
     * for its course and opens NewModuleActivity with it. An invalid reply or error only closes
     * the dialog; offline nothing happens.
     */
    public static void callMaterialDataFromServer(final Context mContext, final DataBase mDatabase, final WebServices mWebServices, final ModulesUtility mModule) {
        if (WebServices.isNetworkAvailable(mContext)) {
            final ArrayList<ModulesUtility> modulesUtilityArrayList = new ArrayList<>();

            final ProgressDialog progressDialog = ProgressDialogUtils.showProgressDialog("Please wait", mContext);
            ArrayList<NameValuePair> pairArrayList = new ArrayList<>();
            pairArrayList.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
            pairArrayList.add(new BasicNameValuePair("device_type", "Android"));
            pairArrayList.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
            pairArrayList.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
            pairArrayList.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
            pairArrayList.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
            pairArrayList.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
            pairArrayList.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));
            // mModule must not be null; its id selects the module whose materials come back.
            pairArrayList.add(new BasicNameValuePair("module_id", mModule.getModule_id()));
            new GenericApiCall(mContext, APIUtility.AssignMaterial, pairArrayList, new BaseApiCall.OnApiCallCompleteListener() {
                @Override
                public void onSuccess(Object result) {

                    ArrayList<MeterialUtility> mTempList = new ArrayList<>();
                    if (mWebServices.isValid((String) result)) {
                        mTempList.clear();
                        modulesUtilityArrayList.clear();
                        mTempList.addAll(mWebServices.getAssignMaterialData((String) result, mModule));
                        // Materials are attached to mModule before OpenModuleActivity puts it into
                        // the intent, so the module screen receives it with its material list
                        // filled.
                        mModule.setMeterialUtilityArrayList(mTempList);
                        modulesUtilityArrayList.add(mModule);
                        mWebServices.setProgress(mDatabase, mModule.getCourse_id(), false);
                        progressDialog.dismiss();
                        OpenModuleActivity(mContext, mModule);

                    } else {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onError(ErrorModel errorModel) {
                    Toast.makeText(mContext, errorModel.getErrorDescription(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }
            }).execute();


        }
    }

    /**
     * Deep-link path: loads the materials of modId, copies progress onto them from the home
     * screen's read and submit responses, then opens the one whose id is matId. No match, an
     * invalid reply or an error opens nothing; offline nothing happens.
     */
    public static void callMaterialDataforDeeplinkFromServer(final CourseUtility Course, final MixPanelManager mixpanelManager, final Context mContext, final DataBase mDatabase, final WebServices mWebServices, final String modId, final String matId) {
        if (WebServices.isNetworkAvailable(mContext)) {

            final ProgressDialog progressDialog = ProgressDialogUtils.showProgressDialog("Please wait", mContext);
            ArrayList<NameValuePair> pairArrayList = new ArrayList<>();
            pairArrayList.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
            pairArrayList.add(new BasicNameValuePair("device_type", "Android"));
            pairArrayList.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
            pairArrayList.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
            pairArrayList.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
            pairArrayList.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
            pairArrayList.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
            pairArrayList.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));
            pairArrayList.add(new BasicNameValuePair("module_id", modId));
            new GenericApiCall(mContext, APIUtility.AssignMaterial, pairArrayList, new BaseApiCall.OnApiCallCompleteListener() {
                @Override
                public void onSuccess(Object result) {

                    ArrayList<MeterialUtility> mTempList = new ArrayList<>();

                    if (mWebServices.isValid((String) result)) {
                        mTempList.clear();
                        // The deep-link parser receives modId and Course as well as the reply,
                        // unlike the plain material parser used in callMaterialDataFromServer.
                        mTempList.addAll(mWebServices.getAssignMaterialDataForDeepLink((String) result, modId, Course));

                        progressDialog.dismiss();
                        // Progress is applied to the parsed list before the search, so the
                        // material that opens carries the values from HomeActivity.mReadResponse
                        // and HomeActivity.mSubmitResponse.
                        mWebServices.setProgressOfMaterials(Course, HomeActivity.mReadResponse, HomeActivity.mSubmitResponse, mTempList);
                        OpenMaterialDeepLink(mContext, mixpanelManager, mDatabase, mTempList, matId);

                    } else {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onError(ErrorModel errorModel) {
                    Toast.makeText(mContext, errorModel.getErrorDescription(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }
            }).execute();


        }
    }


    /**
     * Opens the course's external link with ACTION_VIEW, appending user_id and organization_id as
     * a query string; a blank link or the literal text "null", ignoring case, shows a toast
     * instead. The link is expected to carry no query of its own, because "?" is added as is: a
     * link L becomes L?user_id=U&organization_id=O.
     */
    public static void OpenOutSideIntoApp(Context mContext, CourseUtility Course) {

        if (!TextUtils.isEmpty(Course.getLink()) && !Course.getLink().equalsIgnoreCase("null")) {
            String url = Course.getLink();

            String userLink = url + "?user_id=" + WebServices.mLoginUtility.getUser_id() + "&organization_id=" + WebServices.mLoginUtility.getOrganization_id();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(userLink));
            // The course is marked 100 percent complete before the viewer starts, whether or not
            // anything is done there.
            Course.setCompletion_per("100");
            // startActivity throws ActivityNotFoundException when no installed app can handle the
            // URI.
            mContext.startActivity(intent);

        } else {
            Toast.makeText(mContext, "Link data is blank, Please contact to Admin!!", Toast.LENGTH_LONG).show();

        }


    }
    /**
     * Marks the first material of the first module, and the course, as 100 percent and submits
     * that material with SubmitData. courseUtility's module list and the first module's material
     * list must be non-empty, since get(0) throws on an empty list.
     */
    private static void sendResonseToServer(Context mContext, CourseUtility courseUtility) {
        if(courseUtility!=null)
        if(courseUtility.getModulesUtilityArrayList().get(0)!=null)
        if(courseUtility.getModulesUtilityArrayList().get(0).getMeterialUtilityArrayList().get(0)!=null)
        {
            MeterialUtility mMeterial = courseUtility.getModulesUtilityArrayList().get(0).getMeterialUtilityArrayList().get(0);
            mMeterial.setMax_complete_per("100");
            mMeterial.setCurrent_complete_per("100");
            courseUtility.setCompletion_per("100");
            new SubmitData(mContext, mMeterial, WebServices.mLoginUtility.getUser_id(), mMeterial.getCoinsAllocatedModel(),
                    DataBase.getInstance(mContext)).execute();

        }


    }

    /**
     * The first material whose id equals matId, ignoring case, opens through a new
     * MaterialOpenController; with no match nothing opens and no message shows.
     */
    private static void OpenMaterialDeepLink(Context mContext, MixPanelManager mixpanelManager, DataBase mDatabase, ArrayList<MeterialUtility> mTempList, String matId) {
        for (MeterialUtility material : mTempList) {
            if (material.getMaterial_id().equalsIgnoreCase(matId)) {
                MaterialOpenController controller = new MaterialOpenController(mContext, mixpanelManager, mDatabase);
                controller.openMaterial(material, true, false, false);
                break;
            }
        }
    }

    /**
     * Sets the home card pager's adapter after the certificate check: three cards when at least
     * one MATERIAL certificate comes back, and two after an empty or invalid reply, an error, or
     * with no network. mContext must be an AppCompatActivity, as it is cast to reach the support
     * fragment manager.
     */
    public static void showCertificate(final Context mContext, final WebServices mWebServices, final ViewPager viewPagerCardView, HomePageCardViewPagerAdapter adapter) {
        final ArrayList<MeterialUtility> certificateMaterialList = new ArrayList<>();
        if (WebServices.isNetworkAvailable(mContext)) {
            ArrayList<NameValuePair> pairArrayList = new ArrayList<>();
            pairArrayList.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
            pairArrayList.add(new BasicNameValuePair("device_type", "Android"));
            pairArrayList.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
            pairArrayList.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
            pairArrayList.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
            pairArrayList.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
            pairArrayList.add(new BasicNameValuePair("certificate_type", "MATERIAL"));
            pairArrayList.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
            pairArrayList.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));

            new GenericApiCall(mContext, APIUtility.GetCourseCertificate, pairArrayList, new BaseApiCall.OnApiCallCompleteListener() {
                @Override
                public void onSuccess(Object result) {
                    if (mWebServices.isValid((String) result)) {
                        if (certificateMaterialList != null) {
                            if (mWebServices.getMaterialCertificateData((String) result, null) != null) {
                                certificateMaterialList.addAll(mWebServices.getMaterialCertificateData((String) result, null));
                            }
                            // certificateList is replaced rather than appended to, so calling this
                            // again does not duplicate entries.
                            if (certificateList != null) {
                                certificateList.clear();
                            }
                            certificateList.addAll(certificateMaterialList);
                        }
                        // a third card is shown only when certificates exist
                        if (certificateMaterialList != null && certificateMaterialList.size() > 0) {
                            viewPagerCardView.setAdapter(new HomePageCardViewPagerAdapter(((AppCompatActivity) mContext).getSupportFragmentManager(), mContext, 3));
                        } else {
                            viewPagerCardView.setAdapter(new HomePageCardViewPagerAdapter(((AppCompatActivity) mContext).getSupportFragmentManager(), mContext, 2));
                        }
                    } else {
                        // An invalid reply leaves certificateList untouched but still sets the
                        // two-card adapter.
                        viewPagerCardView.setAdapter(new HomePageCardViewPagerAdapter(((AppCompatActivity) mContext).getSupportFragmentManager(), mContext, 2));
                    }
                }

                @Override
                public void onError(ErrorModel errorModel) {
                    Toast.makeText(mContext, errorModel.getErrorDescription(), Toast.LENGTH_LONG).show();
                    viewPagerCardView.setAdapter(new HomePageCardViewPagerAdapter(((AppCompatActivity) mContext).getSupportFragmentManager(), mContext, 2));
                }
            }).execute();
        } else {
            // Offline the two-card adapter is set at once, without a request.
            viewPagerCardView.setAdapter(new HomePageCardViewPagerAdapter(((AppCompatActivity) mContext).getSupportFragmentManager(), mContext, 2));
        }
    }

    public static void getMultiLangLabels(final Context mContext, DataBase db, final WebServices mWebServices) {
        if (WebServices.isNetworkAvailable(mContext)) {
            ArrayList<NameValuePair> pairArrayList = new ArrayList<>();
            pairArrayList.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
            pairArrayList.add(new BasicNameValuePair("device_type", "Android"));
            pairArrayList.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
            pairArrayList.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
            pairArrayList.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
            pairArrayList.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
            pairArrayList.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
            pairArrayList.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));

            new GenericApiCall(mContext, APIUtility.GetLabels, pairArrayList, new BaseApiCall.OnApiCallCompleteListener() {
                @Override
                public void onSuccess(Object result) {
                    mWebServices.isValid((String) result);
                }

                @Override
                public void onError(ErrorModel errorModel) {
                    Toast.makeText(mContext, errorModel.getErrorDescription(), Toast.LENGTH_LONG).show();
                }
            }).execute();
        }
    }

    /**
     * Fetches the intro video material from GetLeadershipCourse and hands it to the listener,
     * which must also be a Context since it is cast for the network check, the dialog and the
     * toasts.
     */
    public static void getIntroVideoData(final IntroVideoInterface introVideoInterface, final WebServices mWebServices) {
        final Context mContext = (Context) introVideoInterface;
        if (WebServices.isNetworkAvailable(mContext)) {
            final ProgressDialog progressDialog = ProgressDialogUtils.showProgressDialog("Please wait", mContext);
            ArrayList<NameValuePair> pairArrayList = new ArrayList<>();
            pairArrayList.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
            pairArrayList.add(new BasicNameValuePair("device_type", "Android"));
            pairArrayList.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
            pairArrayList.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
            pairArrayList.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
            pairArrayList.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
            pairArrayList.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
            pairArrayList.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));

            new GenericApiCall(mContext, APIUtility.GetLeadershipCourse, pairArrayList, new BaseApiCall.OnApiCallCompleteListener() {
                @Override
                public void onSuccess(Object result) {
                    if (mWebServices.isValid((String) result)) {
                        progressDialog.dismiss();
                        // With a valid reply the listener gets whatever getAssignVideoMaterialData
                        // produced, passed on without any check.
                        MeterialUtility videoMaterial = mWebServices.getAssignVideoMaterialData((String) result);
                        introVideoInterface.OpenIntroVideo(videoMaterial);
                    } else {
                        progressDialog.dismiss();
                        // An invalid reply still produces a call, with null, unlike most listeners
                        // in this class, which hear nothing on an invalid reply.
                        introVideoInterface.OpenIntroVideo(null);
                    }
                }

                @Override
                public void onError(ErrorModel errorModel) {
                    Toast.makeText((Context) introVideoInterface, errorModel.getErrorDescription(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                    introVideoInterface.OpenIntroVideo(null);
                }
            }).execute();
        }
    }

    /**
     * Loads every searchable material from the search endpoint with no material_type or item_type
     * filter and passes the list to the listener; offline shows no_internet_connection.
     */
    public static void getAllMaterialData(final AllMaterialInteface allMaterialInteface, final Context mContext, DataBase db, final WebServices mWebServices) {
        if (WebServices.isNetworkAvailable(mContext)) {
            final ProgressDialog progressDialog = ProgressDialogUtils.showProgressDialog("Please wait", mContext);
            ArrayList<NameValuePair> pairArrayList = new ArrayList<>();
            pairArrayList.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
            pairArrayList.add(new BasicNameValuePair("device_type", "Android"));
            pairArrayList.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
            pairArrayList.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
            pairArrayList.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
            pairArrayList.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
            pairArrayList.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
            pairArrayList.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));

            new GenericApiCall(mContext, APIUtility.GET_SEARCH_Material, pairArrayList, new BaseApiCall.OnApiCallCompleteListener() {
                @Override
                public void onSuccess(Object result) {
                    if (mWebServices.isValid((String) result)) {
                        ArrayList<MeterialUtility> mTempList = mWebServices.getAssignSearchMaterialData((String) result, null);
                        progressDialog.dismiss();
                        allMaterialInteface.getAllMaterialInterface(mTempList);
                    } else {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onError(ErrorModel errorModel) {
                    Toast.makeText(mContext, errorModel.getErrorDescription(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }
            }).execute();
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks GetLeaderboardItem for item_type MODULE and passes the parsed modules to the listener;
     * invalid replies and errors give no call, and offline shows no_internet_connection.
     */
    public static void getAllModuleData(final AllModuleInteface allModuleInteface, final Context mContext, DataBase db, final WebServices mWebServices) {
        if (WebServices.isNetworkAvailable(mContext)) {
            final ProgressDialog progressDialog = ProgressDialogUtils.showProgressDialog("Please wait", mContext);
            ArrayList<NameValuePair> pairArrayList = new ArrayList<>();
            pairArrayList.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
            pairArrayList.add(new BasicNameValuePair("device_type", "Android"));
            pairArrayList.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
            pairArrayList.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
            pairArrayList.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
            pairArrayList.add(new BasicNameValuePair("item_type", "MODULE"));
            pairArrayList.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
            pairArrayList.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
            pairArrayList.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));

            new GenericApiCall(mContext, APIUtility.GetLeaderboardItem, pairArrayList, new BaseApiCall.OnApiCallCompleteListener() {
                @Override
                public void onSuccess(Object result) {
                    if (mWebServices.isValid((String) result)) {
                        ArrayList<ModulesUtility> mTempList = mWebServices.getAssignAllModuleData((String) result);
                        progressDialog.dismiss();
                        allModuleInteface.getAllModuleInterface(mTempList);
                    } else {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onError(ErrorModel errorModel) {
                    Toast.makeText(mContext, errorModel.getErrorDescription(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }
            }).execute();
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The three leader-rank methods differ only in the id field sent (course_id, module_id or
     * material_id), the type value (COURSE, MODULE or MATERIAL) and the listener method called;
     * each parses with parseCourseLeaderboardData and passes userType through as user_type. course
     * must not be null.
     */
    public static void getCourseLeaderRanks(final CourseLeaderRankInterface courseLeaderRankInterface, final Context mContext, DataBase db, final WebServices mWebServices, CourseUtility course, String userType) {
        if (WebServices.isNetworkAvailable(mContext)) {
            final ProgressDialog progressDialog = ProgressDialogUtils.showProgressDialog("Please wait", mContext);
            ArrayList<NameValuePair> pairArrayList = new ArrayList<>();
            pairArrayList.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
            pairArrayList.add(new BasicNameValuePair("device_type", "Android"));
            pairArrayList.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
            pairArrayList.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
            pairArrayList.add(new BasicNameValuePair("course_id", course.getCourse_id()));
            pairArrayList.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
            pairArrayList.add(new BasicNameValuePair("type", "COURSE"));
            pairArrayList.add(new BasicNameValuePair("user_type", userType));
            pairArrayList.add(new BasicNameValuePair("employee_id", WebServices.mLoginUtility.getEmployee_id()));
            pairArrayList.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
            pairArrayList.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
            pairArrayList.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));

            new GenericApiCall(mContext, APIUtility.GET_ITEM_LEADERBOARD, pairArrayList, new BaseApiCall.OnApiCallCompleteListener() {
                @Override
                public void onSuccess(Object result) {
                    if (mWebServices.isValid((String) result)) {
                        ArrayList<CourseLeaderRankModel> rankList = mWebServices.parseCourseLeaderboardData((String) result);
                        progressDialog.dismiss();
                        courseLeaderRankInterface.getCourseLeaderRankInterface(rankList);
                    } else {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onError(ErrorModel errorModel) {
                    Toast.makeText(mContext, errorModel.getErrorDescription(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }
            }).execute();
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Module variant: module must not be null, since its id is read before the request.
     */
    public static void getModuleLeaderRanks(final CourseLeaderRankInterface courseLeaderRankInterface, final Context mContext, DataBase db, final WebServices mWebServices, ModulesUtility module, String userType) {
        if (WebServices.isNetworkAvailable(mContext)) {
            final ProgressDialog progressDialog = ProgressDialogUtils.showProgressDialog("Please wait", mContext);
            ArrayList<NameValuePair> pairArrayList = new ArrayList<>();
            pairArrayList.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
            pairArrayList.add(new BasicNameValuePair("device_type", "Android"));
            pairArrayList.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
            pairArrayList.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
            pairArrayList.add(new BasicNameValuePair("module_id", module.getModule_id()));
            pairArrayList.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
            pairArrayList.add(new BasicNameValuePair("type", "MODULE"));
            pairArrayList.add(new BasicNameValuePair("user_type", userType));
            pairArrayList.add(new BasicNameValuePair("employee_id", WebServices.mLoginUtility.getEmployee_id()));
            pairArrayList.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
            pairArrayList.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
            pairArrayList.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));

            new GenericApiCall(mContext, APIUtility.GET_ITEM_LEADERBOARD, pairArrayList, new BaseApiCall.OnApiCallCompleteListener() {
                @Override
                public void onSuccess(Object result) {
                    if (mWebServices.isValid((String) result)) {
                        ArrayList<CourseLeaderRankModel> rankList = mWebServices.parseCourseLeaderboardData((String) result);
                        progressDialog.dismiss();
                        courseLeaderRankInterface.getModuleLeaderRankInterface(rankList);
                    } else {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onError(ErrorModel errorModel) {
                    Toast.makeText(mContext, errorModel.getErrorDescription(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }
            }).execute();
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Material variant: meterial must not be null, since its id is read before the request.
     */
    public static void getMaterialLeaderRanks(final CourseLeaderRankInterface courseLeaderRankInterface, final Context mContext, DataBase db, final WebServices mWebServices, MeterialUtility meterial, String userType) {
        if (WebServices.isNetworkAvailable(mContext)) {
            final ProgressDialog progressDialog = ProgressDialogUtils.showProgressDialog("Please wait", mContext);
            ArrayList<NameValuePair> pairArrayList = new ArrayList<>();
            pairArrayList.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
            pairArrayList.add(new BasicNameValuePair("device_type", "Android"));
            pairArrayList.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
            pairArrayList.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
            pairArrayList.add(new BasicNameValuePair("material_id", meterial.getMaterial_id()));
            pairArrayList.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
            pairArrayList.add(new BasicNameValuePair("type", "MATERIAL"));
            pairArrayList.add(new BasicNameValuePair("user_type", userType));
            pairArrayList.add(new BasicNameValuePair("employee_id", WebServices.mLoginUtility.getEmployee_id()));
            pairArrayList.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
            pairArrayList.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
            pairArrayList.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));

            new GenericApiCall(mContext, APIUtility.GET_ITEM_LEADERBOARD, pairArrayList, new BaseApiCall.OnApiCallCompleteListener() {
                @Override
                public void onSuccess(Object result) {
                    if (mWebServices.isValid((String) result)) {
                        ArrayList<CourseLeaderRankModel> rankList = mWebServices.parseCourseLeaderboardData((String) result);
                        progressDialog.dismiss();
                        courseLeaderRankInterface.getMaterialLeaderRankInterface(rankList);
                    } else {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onError(ErrorModel errorModel) {
                    Toast.makeText(mContext, errorModel.getErrorDescription(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }
            }).execute();
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Refreshes the caller's module list in place: a valid reply clears it, refills it with the
     * parsed recently assigned modules, notifies the adapter if there is one, and then starts
     * Utils.getTodaysTrainingData for today with the same list and adapter.
     */
    public static void getAllRecentAssignedModule(final Context mContext, final DataBase mDatabase, final WebServices mWebServices, final HorizontalModuleAdapter horizontalModuleAdapter, final ArrayList<ModulesUtility> modulesUtilityArrayList) {
        if (WebServices.isNetworkAvailable(mContext)) {
            final ProgressDialog progressDialog = ProgressDialogUtils.showProgressDialog("Please wait", mContext);
            ArrayList<NameValuePair> pairArrayList = new ArrayList<>();
            pairArrayList.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
            pairArrayList.add(new BasicNameValuePair("device_type", "Android"));
            pairArrayList.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
            pairArrayList.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
            pairArrayList.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
            pairArrayList.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
            pairArrayList.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
            pairArrayList.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));

            new GenericApiCall(mContext, APIUtility.Get_Recent_assigned_material, pairArrayList, new BaseApiCall.OnApiCallCompleteListener() {
                @Override
                public void onSuccess(Object result) {
                    if (mWebServices.isValid((String) result)) {
                        progressDialog.dismiss();
                        // A null list drops the reply, and today's training data is not requested.
                        if (modulesUtilityArrayList != null) {
                            modulesUtilityArrayList.clear();
                            ArrayList<ModulesUtility> recentlyArrayList = mWebServices.getRecentlyAssignedModuleData((String) result);
                            // An empty or null parse leaves the list empty when the adapter is
                            // notified.
                            if (recentlyArrayList != null && recentlyArrayList.size() > 0) {
                                modulesUtilityArrayList.addAll(recentlyArrayList);
                            }
                            if (horizontalModuleAdapter != null) {
                                horizontalModuleAdapter.notifyDataSetChanged();
                            }
                            // Today's date is both the start and the end, so the range is a single
                            // day.
                            Utils.getTodaysTrainingData(mContext, mDatabase, mWebServices, Utils.getTodayDateOnlyYYMMDDFormat(), Utils.getTodayDateOnlyYYMMDDFormat(), horizontalModuleAdapter, modulesUtilityArrayList);
                        }
                    } else {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onError(ErrorModel errorModel) {
                    Toast.makeText(mContext, errorModel.getErrorDescription(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }
            }).execute();
        }
    }

    /**
     * Writes the user's rank for the item itemType and itemId into tvUserRank. A null rank model,
     * an empty rank or the text "null" hides the view; "0" shows the model's message as a toast
     * and leaves the view visible with its old text; any other rank is shown as given. An invalid
     * reply changes nothing, and there is no dialog.
     */
    public static void getMyRankAbove100(final Context mContext, final WebServices mWebServices, String itemType, String itemId, final TextView tvUserRank) {
        if (WebServices.isNetworkAvailable(mContext)) {
            ArrayList<NameValuePair> pairArrayList = new ArrayList<>();
            pairArrayList.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
            pairArrayList.add(new BasicNameValuePair("device_type", "Android"));
            pairArrayList.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
            pairArrayList.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
            pairArrayList.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
            pairArrayList.add(new BasicNameValuePair("item_type", itemType));
            pairArrayList.add(new BasicNameValuePair("item_id", itemId));
            pairArrayList.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
            pairArrayList.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
            pairArrayList.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));

            new GenericApiCall(mContext, APIUtility.GET_MY_RANK_ABOVE_100, pairArrayList, new BaseApiCall.OnApiCallCompleteListener() {
                @Override
                public void onSuccess(Object result) {
                    if (mWebServices.isValid((String) result)) {
                        RankModel rankModel = mWebServices.getMyRANKAbove_100((String) result);
                        if (rankModel != null) {
                            tvUserRank.setVisibility(View.VISIBLE);
                            // E.g. rank "12" is shown as 12, and rank "NULL" hides the view,
                            // because the comparison ignores case.
                            if (!TextUtils.isEmpty(rankModel.getRank()) && !rankModel.getRank().equalsIgnoreCase("null")) {
                                // a rank of "0" means the server sent a message instead of a rank
                                if (rankModel.getRank().equalsIgnoreCase("0")) {
                                    Toast.makeText(mContext, rankModel.getMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    tvUserRank.setText(rankModel.getRank());
                                }
                            } else {
                                tvUserRank.setVisibility(View.GONE);
                            }
                        } else {
                            tvUserRank.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onError(ErrorModel errorModel) {
                    // A failed request only shows a toast; tvUserRank keeps its visibility and
                    // text.
                    Toast.makeText(mContext, errorModel.getErrorDescription(), Toast.LENGTH_LONG).show();
                }
            }).execute();
        }
    }

    /**
     * Replaces the caller's course list with the parsed dashboard data and notifies the adapter if
     * there is one; an invalid reply or error leaves the list untouched. There is no dialog, and
     * offline nothing happens.
     */
    public static void getDashboardData(final Context mContext, final WebServices mWebServices, final CourseExpandableRecyclerAdapter courseExpandableRecyclerAdapter, final ArrayList<CourseUtility> courseUtilityArrayList) {
        if (WebServices.isNetworkAvailable(mContext)) {
            ArrayList<NameValuePair> pairArrayList = new ArrayList<>();
            pairArrayList.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
            pairArrayList.add(new BasicNameValuePair("device_type", "Android"));
            pairArrayList.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
            pairArrayList.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
            pairArrayList.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
            pairArrayList.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
            pairArrayList.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
            pairArrayList.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));

            new GenericApiCall(mContext, APIUtility.GET_DASHBOARD, pairArrayList, new BaseApiCall.OnApiCallCompleteListener() {
                @Override
                public void onSuccess(Object result) {
                    if (mWebServices.isValid((String) result)) {
                        if (courseUtilityArrayList != null) {
                            // The caller's list object is cleared and refilled rather than
                            // replaced, so an adapter built over it sees the new items after
                            // notifyDataSetChanged.
                            courseUtilityArrayList.clear();
                            courseUtilityArrayList.addAll(mWebServices.getAssignDashBoardData((String) result));
                            if (courseExpandableRecyclerAdapter != null) {
                                courseExpandableRecyclerAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

                @Override
                public void onError(ErrorModel errorModel) {
                    Toast.makeText(mContext, errorModel.getErrorDescription(), Toast.LENGTH_LONG).show();
                }
            }).execute();
        }
    }

    public static void callSearchActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, SearchActivity.class));
    }

    private static void setDataIntoList(final Context mContext, final ArrayList<ModulesUtility> modulesUtilityArrayList) {
    }

    /**
     * Extras for NewModuleActivity: position from the module's course position, mod_id, the module
     * itself under module_list, an empty sub_mod_name and is_link false. Passing the module
     * through putExtra needs ModulesUtility to be Serializable or Parcelable.
     */
    private static void OpenModuleActivity(Context mContext, ModulesUtility mModule) {
        Intent i = new Intent(mContext, NewModuleActivity.class);
        i.putExtra("position", mModule.getCourse_pos());
        i.putExtra("mod_id", mModule.getModule_id());
        i.putExtra("module_list", mModule);
        i.putExtra("sub_mod_name", "");
        i.putExtra("is_link", false);
        mContext.startActivity(i);

    }

    /**
     * Picks the screen for a course from its module list; a null mCourseUtility does nothing.
     */
    private static void openMaterial(final Context mContext, final View view, final DataBase mDatabase, final CourseUtility mCourseUtility, int position) {
        if (mCourseUtility != null) {
            final ArrayList<ModulesUtility> module = mCourseUtility.getModulesUtilityArrayList();
            // Exactly one module holding exactly one material whose type is neither QUIZ nor
            // TINCAN-SCROM, ignoring case, opens that material straight away. E.g. one module with
            // one QUIZ material, or one module with two materials, goes to the single-module
            // branch below instead.
            if (module != null && module.size() == 1 && module.get(0) != null && module.get(0).getMeterialUtilityArrayList() != null &&
                    module.get(0).getMeterialUtilityArrayList().size() == 1 && !module.get(0).getMeterialUtilityArrayList().get(0).getMaterial_type().equalsIgnoreCase("QUIZ")
                    && !module.get(0).getMeterialUtilityArrayList().get(0).getMaterial_type().equalsIgnoreCase("TINCAN-SCROM")) {
                MaterialOpenController controller = new MaterialOpenController(mContext, MixPanelManager.getInstance(), mDatabase);
                // The last flag is true here, unlike the other openMaterial calls in this class,
                // which pass false.
                controller.openMaterial(module.get(0).getMeterialUtilityArrayList().get(0), true, false, true);
            } else if (module != null && module.size() == 1) {
                Intent i;
                i = new Intent(mContext, ModuleListActivityNew.class);
                i.putExtra("is_single_mod", true);
                i.putExtra("course", mCourseUtility);
                i.putExtra("position", position);
                i.putExtra("is_link", false);
                // mContext must be an Activity: right after startActivity it is cast to turn off
                // the transition animation with 0, 0.
                mContext.startActivity(i);
                ((Activity) mContext).overridePendingTransition(0, 0);
            } else {
                // Several modules, none, or a null list land here; course type Game, ignoring
                // case, opens GamificationMainActivity and anything else opens
                // ModuleListActivityNew.
                Intent i;
                if (!TextUtils.isEmpty(mCourseUtility.getCourse_type()) && mCourseUtility.getCourse_type().equalsIgnoreCase("Game")) {
                    i = new Intent(mContext, GamificationMainActivity.class);
                } else {
                    i = new Intent(mContext, ModuleListActivityNew.class);
                }
                i.putExtra("is_single_mod", false);
                i.putExtra("course", mCourseUtility);
                i.putExtra("position", position);
                i.putExtra("is_link", false);
                mContext.startActivity(i);
                ((Activity) mContext).overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * Loads the user's profile with rank data into a new list and returns that list; it is filled
     * only inside onSuccess, and the same object is what callLeaderBoradActivity receives. With
     * isRankPageOpened true a dialog shows and the list opens a screen; otherwise rankInterface,
     * if set, is told the data is ready.
     */
    public static ArrayList<TopRanker> getLeaderboardData(final ApiCallUtils.RankInterface rankInterface, final Context mContext, final WebServices mWebServices, final boolean isRankPageOpened) {
        final ArrayList<TopRanker> topRankerArrayList = new ArrayList<>();
        if (WebServices.isNetworkAvailable(mContext)) {
            // The dialog exists only when isRankPageOpened is true; otherwise it is null, which is
            // why each dismiss is guarded.
            final ProgressDialog dialog = (isRankPageOpened) ? ProgressDialog.show(mContext, "", "Please wait..") : null;

            ArrayList<NameValuePair> pairArrayList = new ArrayList<>();
            pairArrayList.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
            pairArrayList.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
            pairArrayList.add(new BasicNameValuePair("device_type", "Android"));
            pairArrayList.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
            pairArrayList.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
            pairArrayList.add(new BasicNameValuePair("employee_id", WebServices.mLoginUtility.getEmployee_id()));
            pairArrayList.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
            pairArrayList.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));

            new GenericApiCall(mContext, APIUtility.GETMYPROFILE, pairArrayList, new BaseApiCall.OnApiCallCompleteListener() {
                @Override
                public void onSuccess(Object result) {
                    // An invalid reply only closes the dialog when there is one; rankInterface is
                    // not told, so a caller waiting for getMyRankData hears nothing.
                    if (mWebServices.isValid((String) result)) {
                        if (topRankerArrayList != null) {
                            topRankerArrayList.clear();

                            if (mWebServices != null && mWebServices.getProfileDataWithRank(mContext, (String) result) != null) {
                                topRankerArrayList.addAll(mWebServices.getProfileDataWithRank(mContext, (String) result));

                            }
                            // The screen is started before the dialog is dismissed.
                            if (isRankPageOpened) {
                                callLeaderBoradActivity(mContext, topRankerArrayList);
                                if (dialog != null)
                                    dialog.dismiss();
                            } else {
                                if (rankInterface != null)
                                    rankInterface.getMyRankData();
                            }

                        }
                    } else if (dialog != null) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onError(ErrorModel errorModel) {
                    // Errors show a toast in both modes but close the dialog only when one was
                    // shown; rankInterface gets no call.
                    if (isRankPageOpened) {
                        if (dialog != null)
                            dialog.dismiss();
                    }
                    Toast.makeText(mContext, errorModel.getErrorDescription(), Toast.LENGTH_SHORT).show();

                }
            }).execute();
        } else {
            // Offline only a toast appears and the empty list is returned.
            Toast.makeText(mContext, "You are offline now!", Toast.LENGTH_SHORT).show();

        }

        return topRankerArrayList;
    }

    /**
     * Home-screen variant: always shows a dialog, sends type as user_type, and calls
     * setDataIntoDashBoard only with a non-empty list. leaderBoardInterface must not be null, as
     * it is called without a check.
     */
    public static ArrayList<TopRanker> getLeaderboardDataHome(final ApiCallUtils.LeaderBoardInterface leaderBoardInterface, final Context mContext, final WebServices mWebServices, String type) {
        final ArrayList<TopRanker> topRankerArrayList = new ArrayList<>();
        if (WebServices.isNetworkAvailable(mContext)) {

            final ProgressDialog dialog =ProgressDialog.show(mContext, "", "Please wait..");

            ArrayList<NameValuePair> pairArrayList = new ArrayList<>();
            pairArrayList.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
            pairArrayList.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
            pairArrayList.add(new BasicNameValuePair("device_type", "Android"));
            pairArrayList.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
            pairArrayList.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
            pairArrayList.add(new BasicNameValuePair("user_type", type));
            pairArrayList.add(new BasicNameValuePair("employee_id", WebServices.mLoginUtility.getEmployee_id()));
            pairArrayList.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
            pairArrayList.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));

            new GenericApiCall(mContext, APIUtility.GETMYPROFILE, pairArrayList, new BaseApiCall.OnApiCallCompleteListener() {
                @Override
                public void onSuccess(Object result) {
                    if (mWebServices.isValid((String) result)) {
                        if (topRankerArrayList != null) {
                            topRankerArrayList.clear();
                            // The dialog closes before parsing here, unlike getLeaderboardData,
                            // which closes it after opening its screen.
                            if(dialog!=null)
                            {dialog.dismiss();}

                            if (mWebServices != null && mWebServices.getProfileDataWithRank(mContext, (String) result) != null) {
                                topRankerArrayList.addAll(mWebServices.getProfileDataWithRank(mContext, (String) result));

                            }
                            if(topRankerArrayList!=null && topRankerArrayList.size()>0) {
                                leaderBoardInterface.setDataIntoDashBoard(topRankerArrayList);
                            }
                        }
                    } else if (dialog != null) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onError(ErrorModel errorModel) {
                    if(dialog!=null)
                    {
                        dialog.dismiss();
                    }
                    Toast.makeText(mContext, errorModel.getErrorDescription(), Toast.LENGTH_SHORT).show();

                }
            }).execute();
        } else {
            Toast.makeText(mContext, "You are offline now!", Toast.LENGTH_SHORT).show();

        }

        return topRankerArrayList;
    }

    /**
     * Starts AppNotificationActivity with the rankers under rank_list; the list goes in as a
     * Serializable extra, so each TopRanker must be Serializable too.
     */
    private static void callLeaderBoradActivity(Context mContext, ArrayList<TopRanker> topRankerArrayList) {
        Intent intent = new Intent(mContext, AppNotificationActivity.class);
        intent.putExtra("rank_list", topRankerArrayList);
        mContext.startActivity(intent);

    }

    /**
     * Runs two requests in a row with one parameter list and one dialog: QUIZ_DETAILS, whose valid
     * reply is stored with addQuizData under the user and material ids, and then GET_QUIZ_HISTORY.
     * SpecificHistoryActivity opens only when the history reply holds a non-empty result array.
     */
    public static void resultPublishApiCall(final Context mContext, final WebServices webServices, final DataBase mDatabase, final MeterialUtility meterialUtility) {
        if (WebServices.isNetworkAvailable(mContext)) {
            final ProgressDialog dialog = ProgressDialog.show(mContext, "", "Please wait...");
            dialog.setIndeterminateDrawable(mContext.getResources().getDrawable(R.drawable.progress_bar));
            // The list is final so the second request, started inside the first callback, can send
            // the same fields.
            final ArrayList<NameValuePair> nameValuePair = new ArrayList<>();
            nameValuePair.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
            nameValuePair.add(new BasicNameValuePair("device_type", "Android"));
            nameValuePair.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
            nameValuePair.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
            nameValuePair.add(new BasicNameValuePair("material_id", meterialUtility.getMaterial_id()));
            nameValuePair.add(new BasicNameValuePair("push_tokenn", "Android"));
            nameValuePair.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
            nameValuePair.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
            nameValuePair.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));
            nameValuePair.add(new BasicNameValuePair("assign_material_id", meterialUtility.getAssign_material_id()));

            new GenericApiCall(mContext, APIUtility.QUIZ_DETAILS, nameValuePair, new BaseApiCall.OnApiCallCompleteListener() {
                @Override
                public void onSuccess(Object result) {
                    if (webServices.isValid((String) result)) {
                        mDatabase.addQuizData(WebServices.mLoginUtility.getUser_id(), meterialUtility.getMaterial_id(), (String) result);

                        // The second request starts only after a valid first reply; the dialog
                        // stays up through both and is closed on every exit path of the second, or
                        // on an invalid first reply.
                        new GenericApiCall(mContext, APIUtility.GET_QUIZ_HISTORY, nameValuePair, new BaseApiCall.OnApiCallCompleteListener() {
                            @Override
                            public void onSuccess(Object result) {
                                if (dialog != null)
                                    dialog.dismiss();

                                if (webServices.isValid((String) result)) {
                                    JSONArray jarray = webServices.isResultData((String) result);
                                    // A valid history reply with a null or empty result array is
                                    // treated as unpublished, and a toast says so instead of
                                    // opening the screen.
                                    if (jarray != null && jarray.length() > 0) {
                                        Intent intent = new Intent(mContext, SpecificHistoryActivity.class);
                                        intent.putExtra("resp", (String) result);
                                        intent.putExtra("meterial_utility", meterialUtility);
                                        mContext.startActivity(intent);
                                    } else {
                                        Toast.makeText(mContext, "Result has not been published for this Quiz, Please contact your Admin to know more.", Toast.LENGTH_LONG).show();

                                    }

                                } else {
                                    // A history reply that isValid rejects shows a generic toast
                                    // after the dialog closes; the quiz details stored from the
                                    // first reply stay in the database.
                                    Toast.makeText(mContext, "Something went wrong", Toast.LENGTH_SHORT).show();

                                }

                            }

                            @Override
                            public void onError(ErrorModel errorModel) {
                                if (dialog != null)
                                    dialog.dismiss();
                                // INVALID_SESSION, ignoring case, goes to
                                // Utils.callInvalidSession; any other error text appears in a
                                // dialog.
                                if (errorModel.getErrorDescription().equalsIgnoreCase("INVALID_SESSION"))
                                    Utils.callInvalidSession(mContext, APIUtility.GET_QUIZ_HISTORY);
                                else
                                    DialogUtils.showDialog(mContext, errorModel.getErrorDescription());
                            }
                        }).execute();
                    } else {
                        if (dialog != null)
                            dialog.dismiss();
                    }
                }

                @Override
                public void onError(ErrorModel errorModel) {
                    if (dialog != null)
                        dialog.dismiss();
                    if (errorModel.getErrorDescription().equalsIgnoreCase("INVALID_SESSION"))
                        Utils.callInvalidSession(mContext, APIUtility.GET_QUIZ_HISTORY);
                    else
                        DialogUtils.showDialog(mContext, errorModel.getErrorDescription());
                }
            }).execute();
        } else {
            Toast.makeText(mContext, mContext.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Opens LeaderboardActivity with the raw reply under resp, show_details false and the material
     * under meterial_utility. The reply is not checked with isValid, so the screen receives
     * whatever the server sent.
     */
    public static void leaderboardApiCall(final Context mContext, final WebServices webServices, final DataBase mDatabase, final MeterialUtility meterialUtility) {
        if (WebServices.isNetworkAvailable(mContext)) {
            final ProgressDialog dialog = ProgressDialog.show(mContext, "", "Please wait...");
            dialog.setIndeterminateDrawable(mContext.getResources().getDrawable(R.drawable.progress_bar));


            final ArrayList<NameValuePair> nameValuePair = new ArrayList<>();
            nameValuePair.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
            nameValuePair.add(new BasicNameValuePair("device_type", "Android"));
            nameValuePair.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
            nameValuePair.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
            nameValuePair.add(new BasicNameValuePair("material_id", meterialUtility.getMaterial_id()));
            nameValuePair.add(new BasicNameValuePair("push_tokenn", "Android"));
            nameValuePair.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
            nameValuePair.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
            nameValuePair.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));

            new GenericApiCall(mContext, APIUtility.GET_QUIZ_LEADERBOARD, nameValuePair, new BaseApiCall.OnApiCallCompleteListener() {
                @Override
                public void onSuccess(Object result) {
                    if (dialog != null)
                        dialog.dismiss();
                    Intent intent = new Intent(mContext, LeaderboardActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("resp", (String) result);
                    bundle.putBoolean("show_details", false);
                    bundle.putSerializable("meterial_utility", meterialUtility);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }

                @Override
                public void onError(ErrorModel errorModel) {
                    if (dialog != null)
                        dialog.dismiss();
                    if (errorModel.getErrorDescription().equalsIgnoreCase("INVALID_SESSION"))
                        Utils.callInvalidSession(mContext, APIUtility.GET_QUIZ_HISTORY);
                    else
                        DialogUtils.showDialog(mContext, errorModel.getErrorDescription());
                }
            }).execute();

        } else {
            Toast.makeText(mContext, mContext.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Asks for a material's SCORM status and hands listener.onSuccess the string built by
     * getScormStatusResponse. An empty or null reply calls listener.onError with an empty string;
     * a failed request shows the error or handles an invalid session and then calls
     * listener.onError with the description. Offline only a toast appears.
     */
    public static void getSpecificResponseApiCall(final Context mContext, final WebServices webServices, final MeterialUtility meterialUtility, final SpecificResponseListener listener) {
        if (WebServices.isNetworkAvailable(mContext)) {
            final ProgressDialog dialog = ProgressDialog.show(mContext, "", "Please wait...");

            final ArrayList<NameValuePair> nameValuePair = new ArrayList<>();
            nameValuePair.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
            nameValuePair.add(new BasicNameValuePair("device_type", "Android"));
            nameValuePair.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
            nameValuePair.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
            nameValuePair.add(new BasicNameValuePair("material_id", meterialUtility.getMaterial_id()));
            nameValuePair.add(new BasicNameValuePair("assign_material_id", meterialUtility.getAssign_material_id()));

            nameValuePair.add(new BasicNameValuePair("push_token", "Android"));
            nameValuePair.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
            nameValuePair.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
            nameValuePair.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));

            new GenericApiCall(mContext, APIUtility.GETMATERIALSCORMSTATUS, nameValuePair, new BaseApiCall.OnApiCallCompleteListener() {
                @Override
                public void onSuccess(Object result) {
                    if (!TextUtils.isEmpty((String) result)) {
                        // The reply is checked only for emptiness, not with isValid, before
                        // getScormStatusResponse reads it together with the material.
                        String resp = webServices.getScormStatusResponse((String) result, meterialUtility);
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        listener.onSuccess(resp);


                    } else {
                        // An empty reply reaches listener.onError with an empty string, while a
                        // failed request passes the server's description, so callers can tell the
                        // two apart by that text.
                        listener.onError("");
                    }

                    if (dialog != null) {
                        dialog.dismiss();
                    }

                }

                @Override
                public void onError(ErrorModel errorModel) {
                    if (dialog != null)
                        dialog.dismiss();
                    if (errorModel.getErrorDescription().equalsIgnoreCase("INVALID_SESSION"))
                        Utils.callInvalidSession(mContext, APIUtility.GET_QUIZ_HISTORY);
                    else
                        DialogUtils.showDialog(mContext, errorModel.getErrorDescription());
                    // The listener hears about the failure after the dialog or session handling
                    // above.
                    listener.onError(errorModel.getErrorDescription());

                }
            }).execute();

        } else {
            Toast.makeText(mContext, mContext.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds its own WebServices and forwards to showCertificateMaterialListing, which fetches all
     * certificates and opens the one matching mMeterialUtility.
     */
    public static void showCertificate(final Context mContext, final MixPanelManager mixPanelManager, final DataBase db, MeterialUtility mMeterialUtility) {
        showCertificateMaterialListing(mContext, new WebServices(), mMeterialUtility, mixPanelManager, db);
    }

    /**
     * Id-based entry: with no MeterialUtility only meterialId is sent, and responseId picks the
     * response to open when several come back.
     */
    public static void quizEvaluateApiCall(final Context mContext, final WebServices mWebServices, final String responseId, final String meterialId) {
        quizEvaluateApiCall(mContext, mWebServices, null, responseId, meterialId);

    }

    /**
     * Object-based entry: responseId is empty, so exactly one response opens its evaluation and
     * several open the history list.
     */
    public static void quizEvaluateApiCall(final Context mContext, final WebServices mWebServices, final MeterialUtility meterialUtility) {
        quizEvaluateApiCall(mContext, mWebServices, meterialUtility, "", "");

    }

    /**
     * Fetches a video quiz's evaluated responses and opens either EvaluationActivity or
     * VideoQuizHistory; offline only a toast shows.
     */
    public static void quizEvaluateApiCall(final Context mContext, final WebServices mWebServices, final MeterialUtility meterialUtility, final String responseId, final String meterialId) {
        if (WebServices.isNetworkAvailable(mContext)) {
            final ArrayList<NameValuePair> nameValuePair = new ArrayList<>();
            nameValuePair.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
            nameValuePair.add(new BasicNameValuePair("device_type", "Android"));
            nameValuePair.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
            nameValuePair.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
            // With a MeterialUtility both ids come from it and meterialId is ignored; without one
            // only material_id is sent, taken from meterialId.
            if (meterialUtility != null) {
                nameValuePair.add(new BasicNameValuePair("assign_material_id", meterialUtility.getAssign_material_id()));
                nameValuePair.add(new BasicNameValuePair("material_id", meterialUtility.getMaterial_id()));
            } else {
                nameValuePair.add(new BasicNameValuePair("material_id", meterialId));

            }
            nameValuePair.add(new BasicNameValuePair("push_tokenn", "Android"));
            nameValuePair.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
            nameValuePair.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));
            nameValuePair.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
            // The dialog is shown after the fields are built and closed first thing in each
            // callback.
            final ProgressDialog dialog = ProgressDialog.show(mContext, "", "Please wait...");
            dialog.setIndeterminateDrawable(mContext.getResources().getDrawable(R.drawable.progress_bar));

            new GenericApiCall(mContext, APIUtility.VIDEO_QUIZ_EVALLUATE, nameValuePair, new BaseApiCall.OnApiCallCompleteListener() {
                @Override
                public void onSuccess(Object result) {
                    if (dialog != null)
                        dialog.dismiss();
                    // An invalid reply closes the dialog and shows nothing more.
                    if (mWebServices.isValid((String) result)) {
                        ArrayList<VideoQuizAllResponseModel> mVideoAllResponseModelList = mWebServices.parseVideoQuizAllResponse(result.toString());
                        if (mVideoAllResponseModelList != null && mVideoAllResponseModelList.size() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("meterial_utility", meterialUtility);

                            // Exactly one response opens its evaluation directly. With several
                            // responses, a given responseId opens that response's evaluation, and
                            // without one, or with one that matches none, the user gets the
                            // history list to pick from.
                            if (mVideoAllResponseModelList.size() == 1) {
                                // res holds that response's own list and res_list the whole set,
                                // the same two extras the id-matched branch sends.
                                bundle.putSerializable("res", mVideoAllResponseModelList.get(0).getAlVideoQuizResponse());
                                bundle.putSerializable("res_list", mVideoAllResponseModelList);
                                Intent intent = new Intent(mContext, EvaluationActivity.class);
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            } else if (getVideoResponse(mVideoAllResponseModelList, responseId) != null) {
                                // Without a MeterialUtility the material is looked up in
                                // FlowingCourseUtils by meterialId for the evaluation screen.
                                if (meterialUtility == null) {
                                    bundle.putSerializable("meterial_utility", FlowingCourseUtils.getMaterialByMaterialId(meterialId));
                                } else {
                                    bundle.putSerializable("meterial_utility", meterialUtility);
                                }

                                getVideoResponse(mVideoAllResponseModelList, responseId);
                                bundle.putSerializable("res", getVideoResponse(mVideoAllResponseModelList, responseId).getAlVideoQuizResponse());
                                bundle.putSerializable("res_list", mVideoAllResponseModelList);
                                Intent intent = new Intent(mContext, EvaluationActivity.class);
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);

                            } else {
                                // The history list receives all responses and the MeterialUtility
                                // put in the bundle above, which is null under meterial_utility
                                // when none was given.
                                bundle.putSerializable("res_list", mVideoAllResponseModelList);
                                Intent intent = new Intent(mContext, VideoQuizHistory.class);
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                        } else {
                            // No parsed responses, or a null list, show a dialog saying evaluation
                            // is not complete.
                            DialogUtils.showDialog(mContext, "Evaluation is not completed yet");

                        }

                    }
                }

                @Override
                public void onError(ErrorModel errorModel) {
                    if (dialog != null)
                        dialog.dismiss();
                    if (errorModel.getErrorDescription().equalsIgnoreCase("INVALID_SESSION"))
                        Utils.callInvalidSession(mContext, APIUtility.VIDEO_QUIZ_EVALLUATE);
                    else
                        DialogUtils.showDialog(mContext, errorModel.getErrorDescription());
                }
            }).execute();

        }
        else {
            Toast.makeText(mContext, mContext.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Logs in again with the stored email, the stored password decrypted from SplashActivity.mPref
     * and the device's push token, keeping the current session and device ids. A reply that
     * isLogined accepts is saved for the decrypted stored id, added when hasNoData reports nothing
     * for "Login" and updated otherwise; any other reply shows a toast.
     */
    public static void loginApiCall(final Context mContext, final WebServices webServices, final DataBase dataBase,final boolean isReload) {
        final ArrayList<NameValuePair> nameValuePair = new ArrayList<>();
        nameValuePair.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
        nameValuePair.add(new BasicNameValuePair("username", WebServices.mLoginUtility.getEmail()));
        // SplashActivity.mPref must already be set, since the stored values are read from it here
        // and again on success.
        nameValuePair.add(new BasicNameValuePair("password", Utility.getDecryptedData(SplashActivity.mPref.getString("pass", ""))));
        nameValuePair.add(new BasicNameValuePair("push_token", WebServices.mLoginUtility.getDevice().getPush_token()));
        nameValuePair.add(new BasicNameValuePair("device_type", "Android"));
        nameValuePair.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
        nameValuePair.add(new BasicNameValuePair("session_token", APIUtility.SESSION));


        new GenericApiCall(mContext, APIUtility.LOGIN, nameValuePair, new BaseApiCall.OnApiCallCompleteListener() {
            @Override
            public void onSuccess(Object result) {
                String resp = (String) result;
                // isLogined, not isValid, decides success for this endpoint.
                if (webServices.isLogined(resp)) {
                    // The stored id key decides which saved login is added or updated, while the
                    // request itself identified the user by the email in mLoginUtility.
                    if (dataBase.hasNoData(Utility.getDecryptedData(SplashActivity.mPref.getString("id", "")), "Login")) {
                        dataBase.addLoginData(Utility.getDecryptedData(SplashActivity.mPref.getString("id", "")),
                                Utility.getDecryptedData(SplashActivity.mPref.getString("pass", "")), resp);
                    } else {
                        dataBase.updateLoginData(Utility.getDecryptedData(SplashActivity.mPref.getString("id", "")), Utility.getDecryptedData(
                                SplashActivity.mPref.getString("pass", "")), resp);

                    }
                    // A reload retries the home screen's download with the renewed session.
                    if (isReload && mContext instanceof FatchDataAsyncTask.FatchDataListener) {
                        new FatchDataAsyncTask(mContext, true, true).execute("");
                    }

                } else {
                    Toast.makeText(mContext, "Something went wrong! Please contact to Admin.", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onError(ErrorModel errorModel) {
                Toast.makeText(mContext, errorModel.getErrorDescription(), Toast.LENGTH_SHORT).show();

            }
        }).execute();
    }

    /**
     * Linear search returning the first model whose response id equals responseId exactly,
     * case-sensitive unlike the id matches elsewhere here; null for a null or empty list, an empty
     * or null responseId, or no match. E.g. responseId "7" against ids 5, 7, 7 returns the first
     * 7.
     */
    private static VideoQuizAllResponseModel getVideoResponse(ArrayList<VideoQuizAllResponseModel> mVideoAllResponseModelList, String responseId) {
        if (mVideoAllResponseModelList != null && mVideoAllResponseModelList.size() > 0 && !TextUtils.isEmpty(responseId)) {
            for (int i = 0; i < mVideoAllResponseModelList.size(); i++) {
                // getResponseId must not return null for any model checked before the match, since
                // equals is called on its result.
                if (mVideoAllResponseModelList.get(i).getResponseId().equals(responseId)) {
                    return mVideoAllResponseModelList.get(i);

                }
            }


        }
        return null;

    }
}
