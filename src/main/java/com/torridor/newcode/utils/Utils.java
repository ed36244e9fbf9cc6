/*
 * Static helpers for an Android training app: date and time strings are parsed and reformatted,
 * server requests are posted and their replies become screens or list updates, and stored learning
 * materials are checked, refreshed and deleted, with sharing, permission, deep-link and image
 * tasks alongside. Every request builder adds user, organization and branch ids from the static
 * mLoginUtility plus APIUtility.SESSION and DEVICEID, so a logged-in user must be loaded before
 * any of them runs. Network work goes either through GenericApiCall with success and error
 * listeners or through a plain Thread calling WebServices.getAnswer directly. Offline files sit
 * under "<external files>/.PNB/<user id>/<material id>", with a "zip" or ".mp4" suffix for some
 * types, while quiz, survey and flashcard content sits in DataBase; shouldDownloadMaterial,
 * checkDownloadStatus and both deleteFile methods follow that same layout. setHomeData writes all
 * three static fields and loadDeepLinking replaces mDatabase.
 */
package com.torridor.newcode.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Patterns;
import android.widget.ImageView;
import android.widget.Toast;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.abslitpdlearning.SplashActivity;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.mixpanalManager.MixPanelManager;
import com.RenvoZo.nomination.networks.api.BaseApiCall;
import com.RenvoZo.nomination.networks.api.ErrorModel;
import com.RenvoZo.nomination.networks.apiCalls.GenericApiCall;
import com.RenvoZo.play_video.Link_Activity;
import com.RenvoZo.quiz.SurveyDataUtil;
import com.RenvoZo.utility.CourseUtility;
import com.RenvoZo.utility.DialogUtils;
import com.RenvoZo.utility.Favourites_Utility;
import com.RenvoZo.utility.FlashCardUtility;
import com.RenvoZo.utility.FlowingCourseUtils;
import com.RenvoZo.utility.MeterialUtility;
import com.RenvoZo.utility.ModulesUtility;
import com.RenvoZo.utility.Utility;
import com.torridor.newcode.activities.BaseActivity;
import com.torridor.newcode.activities.HomeActivity;
import com.torridor.newcode.activities.TMSMaterials_ListingActivity;
import com.torridor.newcode.activities.TMSModuleScreen;
import com.torridor.newcode.adapters.HorizontalModuleAdapter;
import com.torridor.newcode.adapters.NotificationAdapter;
import com.torridor.newcode.adapters.TMSListAdapter;
import com.torridor.newcode.models.PaticepatStatus;
import com.torridor.newcode.models.Training;
import com.torridor.newcode.receiver.DownloadModuleReceiver;
import com.torridor.newcode.server.ApiCallUtils;
import com.torridor.newcode.server.MaterialOpenController;
import com.torridor.newcode.service.DownloadModuleService;
import com.torridor.utility.ProgressDialogUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.RenvoZo.WebServices.WebServices.mLoginUtility;
import static com.torridor.newcode.utils.APIUtility.DEVICEID;
import static com.torridor.newcode.utils.APIUtility.SESSION;

/**
 * Every member except one empty private method is static, and the three fields below are the only
 * state the class keeps between calls.
 */
public class Utils {

	/**
	 * Written by setHomeData and overwritten by loadDeepLinking with
	 * DataBase.getInstance(context), which then passes it on for module loading.
	 * checkDownloadStatus, deleteFile and shouldDownloadMaterial take a parameter with the same
	 * name, so inside them this field is hidden and the caller's instance is used instead.
	 */
	static DataBase mDatabase;

	/**
	 * Assigned only by setHomeData, together with the other two static fields.
	 */
	static WebServices mWebServices;

	/**
	 * Assigned by setHomeData. shareMaterial, shareMaterialWithURL, getTrainingFromCal and
	 * showQuizInDialog each take a parameter of the same name, which hides this field inside those
	 * methods.
	 */
	static MixPanelManager mixPanelManager;

	/**
	 * Both strings are parsed with the same pattern, and the result is zero-padded HH:mm:ss with
	 * hours taken modulo 24. A 3725000 ms gap gives "01:02:05"; an unparsable string gives "".
	 */
	public static String printDifference(String startDate, String endDate) {

		// A new formatter is built on every call because SimpleDateFormat keeps mutable parse
		// state and is not thread-safe. Both strings are read in the device's default time zone,
		// so the zone cancels out of the difference.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		Date d1 = null;
		Date d2 = null;

		try {
			d1 = format.parse(startDate);
			d2 = format.parse(endDate);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}

		// in milliseconds
		long diff = d2.getTime() - d1.getTime();

		// Each unit is the whole quotient for that unit, reduced modulo the next larger unit. For
		// 90061000 ms: 90061 s % 60 = 1, 1501 min % 60 = 1, 25 h % 24 = 1, which gives "01:01:01".
		// The full day is held only in diffDays and does not appear in the returned text.
		long diffSeconds = diff / 1000 % 60;
		long diffMinutes = diff / (60 * 1000) % 60;
		long diffHours = diff / (60 * 60 * 1000) % 24;
		long diffDays = diff / (24 * 60 * 60 * 1000);
		String difference = "";
        // A "< 10" test pads each field to two digits. After the modulo, hours stay below 24, so a
        // non-negative gap always yields eight characters in HH:mm:ss form.
        if (diffHours < 10) {
            difference += "0" + diffHours;
        } else difference += "" + diffHours;
        if (diffMinutes < 10) {
            difference += ":0" + diffMinutes;
        } else difference += ":" + diffMinutes;
        if (diffSeconds < 10) {
            difference += ":0" + diffSeconds;
        } else difference += ":" + diffSeconds;

		return difference;

	}

	/**
	 * Moves today's calendar to day 1 of the current month and keeps the current time of day, in
	 * the device zone. Called on day 17 at 14:30:05, it returns day 01 of the same month and year
	 * at 14:30:05.
	 */
	public static String getSendDateOfYYMMDDMonth() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DAY_OF_MONTH, 1);
		return DateFormat.format("yyyy-MM-dd HH:mm:ss",
				c.getTime()).toString();
	}

	/**
	 * The Calendar itself is passed to DateFormat.format, so its fields are read in GMT and the
	 * stamp shows current UTC wall time rather than device-local time.
	 */
	public static  String getSendCurrentTimeStampWithYYMMDD() {
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		return DateFormat.format("yyyy-MM-dd HH:mm:ss",
				c).toString();
	}

	/**
	 * Returns only the year-month-day part of the current instant, taken from c.getTime().
	 */
	public static String getSendCurrentOnlyDATEStampWithYYMMDD() {
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		return DateFormat.format("yyyy-MM-dd",
				c.getTime()).toString();
	}




	/**
	 * Shows a progress dialog and posts the module_type request to GET_ASSIGNED_TMS. A valid reply
	 * is parsed into materials and opened through openTMSAssignedMaterial. A reply that fails
	 * isValid only shows a toast. On a transport error the listing is still opened, with an empty
	 * material list; showProgress decides only whether that error is toasted, not whether the
	 * dialog appears.
	 */
	public static  void getAssignTMSCourse(final Context mContext,
										   final WebServices webServices, final Training training, final String modType,
                                           final CourseUtility courseUtility, final DataBase database,
                                           final boolean showProgress) {

		// The dialog goes up before the request starts and is dismissed in every listener branch,
		// so no exit leaves it on screen.
		final ProgressDialog dialog = ProgressDialogUtils.showProgressDialog(
				"Please wait", mContext);

		// Form fields for the request. push_token and device_type both carry the literal
		// "Android", and the last field, module_type, is the only one specific to this call.
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
		nameValuePairs.add(new BasicNameValuePair("api_key",
				"YOUR_API_KEY"));
        nameValuePairs.add(new BasicNameValuePair("user_id", mLoginUtility.getUser_id()));
        nameValuePairs.add(new BasicNameValuePair("organization_id", mLoginUtility.getOrganization_id()));
        nameValuePairs.add(new BasicNameValuePair("branch_id", mLoginUtility.getBranch_id()));
		nameValuePairs.add(new BasicNameValuePair("session_token",
				SESSION));
		nameValuePairs.add(new BasicNameValuePair("push_token", "Android"));
		nameValuePairs.add(new BasicNameValuePair("device_type", "Android"));
        nameValuePairs.add(new BasicNameValuePair("device_uuid", DEVICEID));
		nameValuePairs.add(new BasicNameValuePair("module_type", modType));

		GenericApiCall genericApiCall = new GenericApiCall(mContext,
				APIUtility.GET_ASSIGNED_TMS, nameValuePairs,
				new BaseApiCall.OnApiCallCompleteListener() {
					@Override
					public void onSuccess(Object result) {
						// isValid decides between parsing the reply and the network_slow toast.
						// Only a reply that passes it reaches getAssignTMSMaterialData.
						if (webServices.isValid((String) result)) {
							ArrayList<MeterialUtility> meterialUtilities = webServices.getAssignTMSMaterialData((String) result);
							openTMSAssignedMaterial(mContext, meterialUtilities,
                                    courseUtility, training, modType, database, webServices);
							dialog.dismiss();
						} else {
							dialog.dismiss();
							Toast.makeText(mContext, mContext.getString(R.string.network_slow), Toast.LENGTH_SHORT)
                                    .show();
						}
					}

					@Override
					public void onError(ErrorModel errorModel) {
						// An empty list is built so the user still lands on the materials screen
						// when the request fails.
						ArrayList<MeterialUtility> meterialUtilities = new ArrayList<MeterialUtility>();
						openTMSAssignedMaterial(mContext, meterialUtilities,
                                courseUtility, training, modType, database, webServices);

						if (showProgress) {
							Toast.makeText(mContext,
									errorModel.getErrorDescription(),
									Toast.LENGTH_SHORT).show();
						}
						dialog.dismiss();
					}
				});
		genericApiCall.execute();
	}

	/**
	 * Follows the same flow as getAssignTMSCourse, but the request is keyed by the training's
	 * tms_program_id and schedule_id, and modType is only passed on to openTMSAssignedMaterial.
	 * Unlike getAssignTMSCourse, a transport error here just toasts the description and dismisses
	 * the dialog, and no screen is opened.
	 */
	public static  void getAsyncAssignTMSMaterial(final Context mContext,
												  final WebServices webServices, final Training training, final String modType,
                                                  final CourseUtility courseUtility, final DataBase database,
                                                  final boolean showProgress) {

		final ProgressDialog dialog = ProgressDialogUtils.showProgressDialog(
				"Please wait", mContext);

		ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
		nameValuePairs.add(new BasicNameValuePair("api_key",
				"YOUR_API_KEY"));
        nameValuePairs.add(new BasicNameValuePair("user_id", mLoginUtility.getUser_id()));
        nameValuePairs.add(new BasicNameValuePair("organization_id", mLoginUtility.getOrganization_id()));
        nameValuePairs.add(new BasicNameValuePair("branch_id", mLoginUtility.getBranch_id()));
		nameValuePairs.add(new BasicNameValuePair("session_token",
				SESSION));
		nameValuePairs.add(new BasicNameValuePair("push_token", "Android"));
		nameValuePairs.add(new BasicNameValuePair("device_type", "Android"));
        nameValuePairs.add(new BasicNameValuePair("device_uuid", DEVICEID));
		// Both ids come from the Training, so training must be non-null before the request is
		// built.
		nameValuePairs.add(new BasicNameValuePair("tms_program_id", training.getProgramme_id()));
        nameValuePairs.add(new BasicNameValuePair("schedule_id", training.getSchedule_id()));

		GenericApiCall genericApiCall = new GenericApiCall(mContext,
				APIUtility.GET_ASSIGNED_TMS_MATERIAL, nameValuePairs,
				new BaseApiCall.OnApiCallCompleteListener() {
					@Override
					public void onSuccess(Object result) {
						if (webServices.isValid((String) result)) {
							ArrayList<MeterialUtility> meterialUtilities = webServices.getAssignTMSMaterialData((String) result);
							openTMSAssignedMaterial(mContext, meterialUtilities,
                                    courseUtility, training, modType, database, webServices);
							dialog.dismiss();
						} else {
							dialog.dismiss();
							Toast.makeText(mContext,
                                    mContext.getString(R.string.network_slow),
									Toast.LENGTH_SHORT).show();
						}
					}

					// The error description is always toasted here, whatever showProgress holds.
					@Override
					public void onError(ErrorModel errorModel) {
						Toast.makeText(mContext,
								errorModel.getErrorDescription(),
								Toast.LENGTH_SHORT).show();
						dialog.dismiss();
					}
				});
		genericApiCall.execute();
	}

	/**
	 * Starts the listing screen with only the material list. Unlike openTMSAssignedMaterial, it
	 * passes no position, training or module id.
	 */
	private static void OpenMaterialScreen(Context mContext, ArrayList<MeterialUtility> meterialUtilities){
		Intent intent = new Intent(mContext,
				TMSMaterials_ListingActivity.class);
		intent.putExtra("material_list", meterialUtilities);
		mContext.startActivity(intent);
	}

	/**
	 * Builds a course titled "<programme>/<modType>\nBy: <trainer>" from the materials. For
	 * programme "Sales", modType "Pre" and trainer "T", the title is "Sales/Pre", a newline, then
	 * "By: T". When both the course and moduleList are non-null, the caller's moduleList is
	 * refilled with the course's modules and progress is recalculated before the listing opens.
	 */
	private static void openOtherTMSAssignedMaterial(Context mContext, ArrayList<MeterialUtility> meterialUtilities,
                                                     CourseUtility courseUtility,
                                                     Training training, String modType,
                                                     DataBase database, WebServices webServices,
                                                     ArrayList<ModulesUtility> moduleList) {

		// Reassigning the parameter changes only the local reference; the caller's courseUtility
		// variable still points at whatever it held before.
		courseUtility = FlowingCourseUtils.setNewCourseData(courseUtility, training.getProgramme_name() +
				"/" + modType + "\n" + "By: " + training.getTrainer_name(), meterialUtilities);


		if (courseUtility != null && moduleList != null) {
			// clear followed by addAll keeps the same list object, so any adapter bound to
			// moduleList sees the new modules after it is notified.
			moduleList.clear();
			moduleList.addAll(courseUtility.getModulesUtilityArrayList());
			webServices.setProgress(database, courseUtility.getCourse_id(), false);
		}

		Intent intent = new Intent(mContext,
				TMSMaterials_ListingActivity.class);
		intent.putExtra("material_list", meterialUtilities);
		mContext.startActivity(intent);
	}

	/**
	 * Fills the course with module data from the training and materials, recalculates its progress
	 * in the database, and opens the listing with position, training, first module id, an empty
	 * sub-module name and is_link false.
	 */
	private static void openTMSAssignedMaterial(Context mContext, ArrayList<MeterialUtility> meterialUtilities,
                                                CourseUtility courseUtility,
                                                Training training, String modType,
                                                DataBase database, WebServices webServices) {

		// setAllModuleInfo must return a non-null course, because the next line and the intent
		// extras below dereference it without a check.
		courseUtility = FlowingCourseUtils.setAllModuleInfo(courseUtility, training, meterialUtilities);
		webServices.setProgress(database, courseUtility.getCourse_id(), false);

		Intent intent = new Intent(mContext, TMSMaterials_ListingActivity.class);
		intent.putExtra("material_list", meterialUtilities);
		intent.putExtra("position", courseUtility.getCourse_pos());
		intent.putExtra("training", training);
		// Only null is tested, so a non-null module list must hold at least one entry for get(0)
		// to succeed.
		if (courseUtility.getModulesUtilityArrayList() != null) {
			intent.putExtra("mod_id", courseUtility.getModulesUtilityArrayList().get(0).getModule_id());
		}
		intent.putExtra("sub_mod_name", "");
        intent.putExtra("is_link", false);
		mContext.startActivity(intent);
	}

	/**
	 * Opens the TMS module screen in single-module mode with the course and trainings. context
	 * must be an Activity because of the cast below; overridePendingTransition(0, 0) turns off the
	 * open animation. The extra keys, including "traing_list", are read by name, so they must
	 * match the keys the receiving screen uses.
	 */
	public static void openTMSActivity(Context context, CourseUtility courseUtility, ArrayList<Training> trainingArrayList) {
		Intent intent = new Intent(context, TMSModuleScreen.class);
        intent.putExtra("is_single_mod", true);
		intent.putExtra("course", courseUtility);
		intent.putExtra("traing_list", trainingArrayList);
        intent.putExtra("is_link", false);
		context.startActivity(intent);
		((Activity)context).overridePendingTransition(0, 0);
	}

	/**
	 * Posts one participant's status to SUBMIT_PARTICIPANT without a progress dialog. The only
	 * feedback is a toast: the server message when a status parses, network_slow for a reply that
	 * fails isValid, or the error description on a transport error.
	 */
	public static void submitParticipantStatus(final Context context,
                                               final WebServices webServices, String indUserId, String participantStatus, final CourseUtility courseUtility,
                                               final DataBase database) {

		ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
		nameValuePairs.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
        nameValuePairs.add(new BasicNameValuePair("user_id", mLoginUtility.getUser_id()));
        nameValuePairs.add(new BasicNameValuePair("organization_id", mLoginUtility.getOrganization_id()));
        nameValuePairs.add(new BasicNameValuePair("branch_id", mLoginUtility.getBranch_id()));
        nameValuePairs.add(new BasicNameValuePair("session_token", SESSION));
		nameValuePairs.add(new BasicNameValuePair("push_token", "Android"));
        nameValuePairs.add(new BasicNameValuePair("device_type", "Android"));
        nameValuePairs.add(new BasicNameValuePair("device_uuid", DEVICEID));
		nameValuePairs.add(new BasicNameValuePair("ind_user_id", indUserId));
        nameValuePairs.add(new BasicNameValuePair("participant_status", participantStatus));

		GenericApiCall genericApiCall = new GenericApiCall(context,
				APIUtility.SUBMIT_PARTICIPANT, nameValuePairs, new BaseApiCall.OnApiCallCompleteListener() {
			@Override
			public void onSuccess(Object result) {
				if (webServices.isValid((String) result)) {
					PaticepatStatus status = webServices.getParticepantStatus((String) result);

					if (status != null) {
						Toast.makeText(context, status.getMsg(), Toast.LENGTH_SHORT).show();
					}

				} else {
					Toast.makeText(context, context.getString(R.string.network_slow), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onError(ErrorModel errorModel) {
				Toast.makeText(context, errorModel.getErrorDescription(), Toast.LENGTH_SHORT).show();
			}
		});
		genericApiCall.execute();

	}

	/**
	 * Fetches trainings for a date range and optional training id. With an adapter, it refreshes
	 * the adapter's list in place. Without one, it opens TMSModuleScreen with the parsed
	 * trainings. A reply that fails isValid, or a transport error, also opens TMSModuleScreen,
	 * with an empty list, so the user always reaches that screen when no adapter is given.
	 */
	public static void getTrainingData(final Context context,
			final WebServices webServices, final DataBase database,
			String startDate, String endDate, final CourseUtility courseUtility,
			final  TMSListAdapter tmsListAdapter,
			final  ArrayList<Training> trainingArrayList, final String trainingId) {
		
		final ProgressDialog dialog = ProgressDialogUtils.showProgressDialog(
				"Please wait", context);

		ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
		nameValuePairs.add(new BasicNameValuePair("api_key",
				"YOUR_API_KEY"));
        nameValuePairs.add(new BasicNameValuePair("user_id", mLoginUtility.getUser_id()));
        nameValuePairs.add(new BasicNameValuePair("organization_id", mLoginUtility.getOrganization_id()));
        nameValuePairs.add(new BasicNameValuePair("branch_id", mLoginUtility.getBranch_id()));
		nameValuePairs.add(new BasicNameValuePair("session_token",
				SESSION));
		nameValuePairs.add(new BasicNameValuePair("push_token", "Android"));
		nameValuePairs.add(new BasicNameValuePair("device_type", "Android"));
        nameValuePairs.add(new BasicNameValuePair("device_uuid", DEVICEID));
		nameValuePairs.add(new BasicNameValuePair("training_id", trainingId));
        nameValuePairs.add(new BasicNameValuePair("start_date", startDate));
		nameValuePairs.add(new BasicNameValuePair("end_date", endDate));

		GenericApiCall genericApiCall = new GenericApiCall(context,
				APIUtility.GET_TRANING_LIST, nameValuePairs,
				new BaseApiCall.OnApiCallCompleteListener() {
					@Override
					public void onSuccess(Object result) {
						if (webServices.isValid((String) result)) {
							if (tmsListAdapter != null) {
								if (trainingArrayList != null) {
									// Clearing and refilling the same list keeps the adapter's
									// reference valid. A new list would leave the adapter showing
									// stale rows.
									trainingArrayList.clear();
								}
								trainingArrayList.addAll(webServices.getTrainingData((String) result));
								tmsListAdapter.notifyDataSetChanged();
								// The static copy on TMSModuleScreen is refilled in place so it
								// matches the list just loaded.
								if (TMSModuleScreen.orginalTrainingArrayList != null) {
									TMSModuleScreen.orginalTrainingArrayList.clear();
									TMSModuleScreen.orginalTrainingArrayList.addAll(trainingArrayList);
								}
							} else {
								// With no adapter, the parsed list goes straight to a new
								// TMSModuleScreen; an empty result opens the screen the same way
								// as a full one.
								ArrayList<Training> trainings = webServices.getTrainingData((String) result);
								if (trainings != null && trainings.size() == 0) {
									openTMSActivity(context, courseUtility, trainings);
								} else {
									openTMSActivity(context, courseUtility, trainings);
								}
							}
							dialog.dismiss();
						} else {
							dialog.dismiss();
							Toast.makeText(context,
                                    context.getString(R.string.network_slow),
									Toast.LENGTH_SHORT).show();
							ArrayList<Training> trainingArrayList = new ArrayList<>();
							openTMSActivity(context, courseUtility, trainingArrayList);
						}
					}

					@Override
					public void onError(ErrorModel errorModel) {
						Toast.makeText(context, errorModel.getErrorDescription(),
								Toast.LENGTH_LONG).show();
						dialog.dismiss();
						ArrayList<Training> trainingArrayList = new ArrayList<>();
						openTMSActivity(context, courseUtility, trainingArrayList);
					}
				});
		genericApiCall.execute();
	}
	


	/**
	 * Loads trainings for the given range with an empty training_id and turns each into a
	 * ModulesUtility flagged as TMS type, carrying name, trainer and start and end time. Rows are
	 * appended to mHorizontalDataList without clearing it. There is no dialog, and invalid replies
	 * and errors are ignored.
	 */
	public static void getTodaysTrainingData(final Context context,
										final DataBase database, final WebServices webServices,
										String startDate, String endDate, final HorizontalModuleAdapter moduleAdapter,
										final ArrayList<ModulesUtility> mHorizontalDataList) {

		ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
		nameValuePairs.add(new BasicNameValuePair("api_key",
				"YOUR_API_KEY"));
        nameValuePairs.add(new BasicNameValuePair("user_id", mLoginUtility.getUser_id()));
        nameValuePairs.add(new BasicNameValuePair("organization_id", mLoginUtility.getOrganization_id()));
        nameValuePairs.add(new BasicNameValuePair("branch_id", mLoginUtility.getBranch_id()));
		nameValuePairs.add(new BasicNameValuePair("session_token",
				SESSION));
		nameValuePairs.add(new BasicNameValuePair("push_token", "Android"));
		nameValuePairs.add(new BasicNameValuePair("device_type", "Android"));
        nameValuePairs.add(new BasicNameValuePair("device_uuid", DEVICEID));
		nameValuePairs.add(new BasicNameValuePair("training_id", ""));
        nameValuePairs.add(new BasicNameValuePair("start_date", startDate));
		nameValuePairs.add(new BasicNameValuePair("end_date", endDate));

		GenericApiCall genericApiCall = new GenericApiCall(context,
				APIUtility.GET_TRANING_LIST, nameValuePairs,
				new BaseApiCall.OnApiCallCompleteListener() {
					@Override
					public void onSuccess(Object result) {
						if (webServices.isValid((String) result)) {
							ArrayList<Training> trainingArrayList = webServices.getTrainingData((String) result);

							if (trainingArrayList != null && trainingArrayList.size() > 0) {
								for (Training training : trainingArrayList) {
									ModulesUtility modulesUtility = new ModulesUtility();
									modulesUtility.setModuleTMSType(true);
									modulesUtility.setModule_name(training.getProgramme_name());
									modulesUtility.setTrainer_name(training.getTrainer_name());
									modulesUtility.setStart_time(training.getTraining_start_time());
									modulesUtility.setEnd_time(training.getTraining_end_time());

									// Rows are only appended, so calling this twice adds duplicate
									// rows unless the caller clears the list first.
									mHorizontalDataList.add(modulesUtility);
								}

								// The reverse covers the whole list, including rows that were
								// there before. With existing [A] and trainings [T1, T2], the list
								// becomes [A, M1, M2], then [M2, M1, A].
								Collections.reverse(mHorizontalDataList);
								if (moduleAdapter != null)
								moduleAdapter.notifyDataSetChanged();
							}

						}
					}

					@Override
					public void onError(ErrorModel errorModel) {

					}
				});
		genericApiCall.execute();
	}



	/**
	 * Callback that receives the trainings parsed by getTrainingFromCal after a valid reply.
	 */
	public interface CalDataInteface {
		void getCalTrainingProgram(ArrayList<Training> trainingArrayList);
	}

	/**
	 * calDataInteface must also be a Context, because it is cast to one for the dialog and toasts;
	 * in practice this means an Activity that implements the interface. The callback fires only
	 * for a reply that passes isValid, and gets the parsed trainings, which may be empty. An
	 * invalid reply or a transport error only shows a toast.
	 */
	public static void getTrainingFromCal(final CalDataInteface calDataInteface,
										  final WebServices webServices, final MixPanelManager mixPanelManager, final DataBase database,
										  String startDate, String endDate, final CourseUtility courseUtility,
										  String trainingId) {

		// A fresh final list per call lets the anonymous listener fill it and hand the same object
		// to the callback.
		final ArrayList<Training> trainingArrayList = new ArrayList<>();

		// Passing an object that is not a Context throws ClassCastException here, before any
		// request is made.
		final Context context = (Context) calDataInteface;
		final ProgressDialog dialog = ProgressDialogUtils.showProgressDialog(
				"Please wait", context);

		ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
		nameValuePairs.add(new BasicNameValuePair("api_key",
				"YOUR_API_KEY"));
        nameValuePairs.add(new BasicNameValuePair("user_id", mLoginUtility.getUser_id()));
        nameValuePairs.add(new BasicNameValuePair("organization_id", mLoginUtility.getOrganization_id()));
        nameValuePairs.add(new BasicNameValuePair("branch_id", mLoginUtility.getBranch_id()));
		nameValuePairs.add(new BasicNameValuePair("session_token",
				SESSION));
		nameValuePairs.add(new BasicNameValuePair("push_token", "Android"));
		nameValuePairs.add(new BasicNameValuePair("device_type", "Android"));
        nameValuePairs.add(new BasicNameValuePair("device_uuid", DEVICEID));
		nameValuePairs.add(new BasicNameValuePair("training_id", trainingId));
        nameValuePairs.add(new BasicNameValuePair("start_date", startDate));
		nameValuePairs.add(new BasicNameValuePair("end_date", endDate));

		GenericApiCall genericApiCall = new GenericApiCall(context,
				APIUtility.GET_TRANING_LIST, nameValuePairs,
				new BaseApiCall.OnApiCallCompleteListener() {
					@Override
					public void onSuccess(Object result) {
						if (webServices.isValid((String) result)) {
							dialog.dismiss();

							// The dialog is dismissed before parsing, so it closes even if parsing
							// or the callback takes time.
							trainingArrayList.addAll(webServices.getTrainingData((String) result));

							if (trainingArrayList != null) {
								if (trainingArrayList.size() == 0) {
									calDataInteface.getCalTrainingProgram(trainingArrayList);
								} else {
									calDataInteface.getCalTrainingProgram(trainingArrayList);
								}

							}
						} else {
							dialog.dismiss();
							Toast.makeText(context,
                                    context.getString(R.string.network_slow),
									Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onError(ErrorModel errorModel) {
						Toast.makeText(context, errorModel.getErrorDescription(),
								Toast.LENGTH_SHORT).show();
						dialog.dismiss();
					}
				});
		genericApiCall.execute();
	}


	
	/**
	 * The file at filePath is media-scanned first, and the share intent is built only in the
	 * scan-completion callback, where the scanner supplies a content Uri for EXTRA_STREAM. The
	 * chooser also carries a FileProvider Uri for decodefile under MediaStore.EXTRA_OUTPUT, and
	 * FLAG_ACTIVITY_NEW_DOCUMENT lets the share target open as its own document task.
	 */
	public static void sharePdf(
			Context mContext, String fileName, String filePath,
			File decodefile) {

		MediaScannerConnection
				.scanFile(mContext, new String[] { filePath }, null,
						new MediaScannerConnection.OnScanCompletedListener() {
							public void onScanCompleted(String path, Uri uri) {

								Intent share = new Intent(Intent.ACTION_SEND);
								share.setType("application/pdf");
								share.putExtra(Intent.EXTRA_SUBJECT, fileName);
								share.putExtra(Intent.EXTRA_TITLE, fileName);
								share.putExtra(Intent.EXTRA_STREAM, uri);
								share.putExtra(MediaStore.EXTRA_OUTPUT,
										Utils.getFileUri(mContext, decodefile));
								share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
								mContext.startActivity(Intent.createChooser(share,
										"Pick a Share provider"));

							}
						});

	}
	
	
	/**
	 * FileProvider.getUriForFile throws IllegalArgumentException when the authority is not
	 * declared in the manifest or the file lies outside the provider's configured paths.
	 */
	public static Uri getFileUri(Context mContext, File file){
		return  FileProvider.getUriForFile(mContext,	"com.torridor.metlifepathshala.provider", file);
	}

	/**
	 * Builds one JSON object per answer, with keys question_bank_id, correct_option, answer and
	 * question_description. The loop count comes from WebServices.flashcardMeterialUtilities,
	 * while entries are read from qAList at the same index, so qAList must hold at least that many
	 * items. A JSONException is only printed, and the partly filled object is still appended.
	 */
	public static JSONArray saveUserAns(ArrayList<FlashCardUtility> qAList) {
		JSONArray jsonArray = new JSONArray();
		JSONObject jsonObject = null;
		for (int i = 0; i < WebServices.flashcardMeterialUtilities
				.getFlashCardUtilities().size(); i++) {
			jsonObject = new JSONObject();
			try {
				jsonObject.put("question_bank_id", qAList.get(i)
						.getFlash_card_id());
				jsonObject.put("correct_option", qAList.get(i)
						.getCorrect_option());
				jsonObject.put("answer", qAList.get(i).getUserAns());
				jsonObject.put("question_description", qAList.get(i)
						.getQuestion_description());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			jsonArray.put(jsonObject);
		}
		return jsonArray;
	}


	/**
	 * Method to get current timestamp
	 * 
	 * @return current timestamp in the format "MM-dd-yyyy HH:mm:ss"
	 */
	public static String getCurrentTimeStamp() {
		// The Calendar is passed directly, so month, day and time are those of GMT, not of the
		// device zone.
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		return DateFormat.format("MM-dd-yyyy HH:mm:ss",
				c).toString();
	}

	/**
	 * Method to get current timestamp
	 * 
	 * @return current timestamp in the format "MM-dd-yyyy hh:mm:ss a"
	 */
	public static String getCurrentTimeStampWithAMPM() {
		// With "hh" and "a", hours run 01 to 12 with an AM or PM marker. A GMT time of 13:05:09 is
		// written as "01:05:09 PM", with the marker text depending on the default locale.
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		return DateFormat.format("MM-dd-yyyy hh:mm:ss a",
				c).toString();
	}

	/**
	 * Matches the whole string against Android's built-in email pattern; a null argument throws
	 * from Pattern.matcher.
	 */
	public static boolean isValidEmaillId(String email) {
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}
	
	/**
	 * Replaces all three static references on every call. Later calls that read mDatabase use
	 * whatever was stored last here or in loadDeepLinking.
	 */
	public static void setHomeData(DataBase database, WebServices webServices, MixPanelManager manager) {
		mDatabase = database;
		mWebServices = webServices;
		mixPanelManager = manager;
	}

	/**
	 * Converts "yyyy-MM-dd HH:mm:ss" to "dd MMM,yy": a two-digit day, a space, the short month
	 * name in the default locale, a comma, then a two-digit year. An empty input returns "", but
	 * an unparsable one returns null because the failure is only printed.
	 */
	public static String getQuizStartDateNewFormat(String startDate) {
		if (!TextUtils.isEmpty(startDate)) {
			SimpleDateFormat oldFormatter = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat newFormatter = new SimpleDateFormat("dd MMM,yy");
			String dateInNewFormat = null;
			try {
				dateInNewFormat = newFormatter.format(oldFormatter.parse(startDate));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			return dateInNewFormat;
		}
		return "";
	}

	/**
	 * True only when the start lies strictly in the future. DateFormat.parse(String) does not need
	 * to consume the whole text, so "yyyy-MM-dd HH:mm:ss" input is also accepted, with the seconds
	 * ignored. An unparsable start gives false.
	 */
	public static boolean isMaterialStartDateValid(String startDate) {
		if (!TextUtils.isEmpty(startDate)) {
			SimpleDateFormat oldFormatter = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm");
			Date dateInNewFormat = null;
			try {
				dateInNewFormat = oldFormatter.parse(startDate);
			} catch (ParseException e) {
				e.printStackTrace();
				return false;
			}

			// compareTo below zero means now is before the start. Equal instants count as not in
			// the future and return false.
			if (new Date().compareTo(dateInNewFormat) < 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Reads the input as "yyyy-MM-dd HH:mm:ss" and rewrites it with requiredPattern. An empty
	 * input returns "", an unparsable one returns null, and an invalid requiredPattern makes the
	 * SimpleDateFormat constructor throw IllegalArgumentException.
	 */
	public static String changeDateFormat(String currentDate, String requiredPattern) {
		if (!TextUtils.isEmpty(currentDate)) {
			SimpleDateFormat oldFormatter = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat newFormatter = new SimpleDateFormat(requiredPattern);
			String dateInNewFormat = null;
			try {
				dateInNewFormat = newFormatter.format(oldFormatter.parse(currentDate));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			return dateInNewFormat;
		}
		return "";
	}


	/**
	 * Same contract as changeDateFormat, with a date-only source. parse(String) may stop before
	 * the end of the text, so a value with a trailing time still parses and the time is dropped; a
	 * target pattern with hours then prints 00:00.
	 */
	public static String changeOnlyDateFormat(String currentDate, String requiredPattern) {
		if (!TextUtils.isEmpty(currentDate)) {
			SimpleDateFormat oldFormatter = new SimpleDateFormat(
					"yyyy-MM-dd");
			SimpleDateFormat newFormatter = new SimpleDateFormat(requiredPattern);
			String dateInNewFormat = null;
			try {
				dateInNewFormat = newFormatter.format(oldFormatter.parse(currentDate));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			return dateInNewFormat;
		}
		return "";
	}

	/**
	 * Parses "HH:mm" onto the epoch day in the default zone and reformats it. For "14:05" and
	 * target "hh:mm a" the result is "02:05 PM", with the marker depending on the locale. Empty
	 * input gives "", unparsable input gives null.
	 */
	public static String changeOnlyTimeFormat(String currentTime, String requiredPattern) {
		if (!TextUtils.isEmpty(currentTime)) {
			SimpleDateFormat oldFormatter = new SimpleDateFormat("HH:mm");
			SimpleDateFormat newFormatter = new SimpleDateFormat(requiredPattern);
			String dateInNewFormat = null;
			try {
				dateInNewFormat = newFormatter.format(oldFormatter.parse(currentTime));
			} catch (ParseException e) {
                e.printStackTrace();
            }
			return dateInNewFormat;
		}
		return "";
	}

	/**
	 * Returns the full weekday name in the default locale, or "" for an unparsable date.
	 */
	public static String getWeekDayName(String oldDate) {
		Date date = null;
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {
			date = dateFormat.parse(oldDate);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
		// "EEEE" gives the full weekday name, where "EEE" would give the short form.
		SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE");
		return dayFormat.format(date);
	}

	/**
	 * True when now lies between start and end, both ends inclusive, at one-second precision. For
	 * start 09:00:00 and end 17:00:00 on the same day, a check made exactly at 17:00:00 still
	 * returns true. Only startDate is tested for emptiness; an empty start returns false.
	 */
	public static boolean isMaterialAccessOnTime(String startDate, String endDate) {
		if (!TextUtils.isEmpty(startDate)) {
			SimpleDateFormat oldFormatter = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			Date startDateNewFormat = null, endDateNewFormat = null;
			try {
				startDateNewFormat = oldFormatter.parse(startDate);
				endDateNewFormat = oldFormatter.parse(endDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			if ((new Date().compareTo(startDateNewFormat) >= 0) && (new Date().compareTo(endDateNewFormat) <= 0)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Works at whole-day precision: the start and end dates and today's date are all reduced to
	 * local midnight before comparing, so both the first and the last day count as inside the
	 * window. Any parse failure returns false, as does an empty start date.
	 */
	public static boolean isMaterialAccessOnTimeByDate(Training training) {
		String startDate = training.getTraining_start_date();
		String endDate = training.getTraining_end_date();
		if (!TextUtils.isEmpty(startDate)) {
			SimpleDateFormat oldFormatter = new SimpleDateFormat(
					"yyyy-MM-dd");
			Date startDateNewFormat = null, endDateNewFormat = null, currentDate = null;
			try {
				startDateNewFormat = oldFormatter.parse(startDate);
				endDateNewFormat = oldFormatter.parse(endDate);
				// Formatting now to "yyyy-MM-dd" and parsing it back drops the time of day, so a
				// training that starts today compares equal to today rather than earlier.
				currentDate = oldFormatter.parse(oldFormatter.format(new Date()));
			} catch (ParseException e) {
				e.printStackTrace();
				return false;
			}

			if ((currentDate.compareTo(startDateNewFormat) >= 0) && (currentDate.compareTo(endDateNewFormat) <= 0)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Today's date in the device zone, in the same form that getDateFormat(String) parses.
	 */
	public static String getTodayDateOnlyYYMMDDFormat() {
		SimpleDateFormat oldFormatter = new SimpleDateFormat(
				"yyyy-MM-dd");
		return oldFormatter.format(new Date());
	}

	/**
	 * Returns local midnight of the given day, or null when the text does not parse.
	 */
	public static Date getDateFormat(String date) {
		SimpleDateFormat oldFormatter = new SimpleDateFormat(
				"yyyy-MM-dd");
		Date dateInNewFormat = null;
		try {
			dateInNewFormat = oldFormatter.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dateInNewFormat;
	}

	/**
	 * Format then parse truncates the Date to local midnight of its own day. An afternoon time on
	 * some day comes back as 00:00:00 of that day.
	 */
	public static Date getDateFormat(Date date) {
		SimpleDateFormat oldFormatter = new SimpleDateFormat(
				"yyyy-MM-dd");
		String dateString = oldFormatter.format(date);
		Date dateInNewFormat = null;
		try {
			dateInNewFormat = oldFormatter.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dateInNewFormat;
	}

	/**
	 * Same conversion and edge cases as getQuizStartDateNewFormat: "" for empty input, null for
	 * unparsable input.
	 */
	public static String getQuizEndDateNewFormat(String endDate) {
		if (!TextUtils.isEmpty(endDate)) {
			SimpleDateFormat oldFormatter = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat newFormatter = new SimpleDateFormat("dd MMM,yy");
			String dateInNewFormat = null;
			try {
				dateInNewFormat = newFormatter.format(oldFormatter.parse(endDate));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			return dateInNewFormat;
		}
		return "";
	}
	
	/**
	 * Splits a second count into hours modulo 24, minutes and seconds, each padded to two digits.
	 * When the hour part is "00" it is left out. 125 gives "02:05", 3725 gives "01:02:05", and
	 * 90000 (25 hours) gives "01:00:00".
	 */
	public static String diffDate( long numSeconds) {
		long secondsLeft = numSeconds % 60;
		long minutesLeft = numSeconds / 60 % 60;
		long hoursLeft = numSeconds / 3600 % 24;
		long daysLeft = numSeconds / 86400;
		String hh = "", mm = "", ss = "";
		if (hoursLeft < 10) {
			hh = "0" + hoursLeft;
		} else {
			hh = "" + hoursLeft;
		}
		if (minutesLeft < 10) {
			mm = "0" + minutesLeft;
		} else {
			mm = "" + minutesLeft;
		}

		if (secondsLeft < 10) {
			ss = "0" + secondsLeft;
		} else {
			ss = "" + secondsLeft;
		}

		// Both checks apply to the padded text, so a whole number of days, such as 86400, wraps
		// the hour to "00" and returns "00:00".
		return TextUtils.isEmpty(hh) != true
                &&!hh.equalsIgnoreCase("00") ? (hh + ":" + mm + ":" + ss)
                : (mm + ":" + ss);

	}

	/**
	 * Adds end minus start, in milliseconds, to prevDuration when one is given, then keeps only
	 * the seconds within the current minute. Start 1000 and end 76000 give 75000 ms, so 75 s % 60
	 * returns "15"; with prevDuration "60000" the total is 135 s, which also returns "15". A
	 * non-numeric prevDuration throws NumberFormatException.
	 */
	public static String getTimeDifferenceForReview(long startTimePlayer, long endTimePlayer,
	                                               String prevDuration) {
		long elapsedSeconds = endTimePlayer - startTimePlayer;
		if (!TextUtils.isEmpty(prevDuration)) {
			long prevSeconds = Long.parseLong(prevDuration);
			return String.valueOf((elapsedSeconds + prevSeconds) / 1000 % 60);
		} else {
			return String.valueOf(elapsedSeconds / 1000 % 60);
		}
	}
	
	public static String getTimeDifference(long startTimePlayer, long endTimePlayer,
			String prevDuration) {
		// The second argument is subtracted from the first, so callers must pass the later reading
		// first to get a positive span. 76000 and 1000 return "75000"; with prevDuration "500"
		// they return "75500". The result stays in milliseconds, with no unit conversion.
		long elapsedMilliSeconds = startTimePlayer - endTimePlayer;
		if (!TextUtils.isEmpty(prevDuration)) {
			long prevSeconds = Long.parseLong(prevDuration);
			return String.valueOf(elapsedMilliSeconds + prevSeconds);
		} else {
			return String.valueOf(elapsedMilliSeconds);
		}
	}
	
	/**
	 * Returns the whole seconds from startDate to toDate as text. 10:00:00 to 10:01:30 gives "90".
	 * A gap under one second, an empty input or any parse failure gives "1", and a toDate earlier
	 * than startDate gives a negative count.
	 */
	public static String diffDate(String startDate, String toDate) {
		// same date format is applied for both the dates
		long secondsLeft = 1;
		if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(toDate)) {
			SimpleDateFormat dateFormatter = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");

			try {
				Date date1 = dateFormatter.parse(startDate);
				Date date2 = dateFormatter.parse(toDate);

				long d1 = date1.getTime();
				long d2 = date2.getTime();
				
				secondsLeft = (d2 - d1) / 1000;
				// Zero is raised to one so callers always receive a non-zero count when the two
				// times match.
				if (secondsLeft == 0) {
					secondsLeft = 1;
				}
				

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return "" + secondsLeft;
	}
	
	/**
	 * Uses the branch color when it is non-empty and not the literal text "null", and otherwise
	 * the organization color. Both apply only when the organization color is set, so a branch
	 * color alone is never used. A bad color string is caught and 0 is returned, which as an ARGB
	 * int is fully transparent.
	 */
	public static int getColorPrimary() {
		try {
            if (mLoginUtility != null
                    && !TextUtils.isEmpty(mLoginUtility
                    .getOrganization_color1())) {
                if (!TextUtils.isEmpty(mLoginUtility.getBranch_color1())
                        && !mLoginUtility.getBranch_color1().equalsIgnoreCase("null")) {
                    return Color.parseColor(mLoginUtility.getBranch_color1());
                } else {
                    return Color.parseColor(mLoginUtility
                            .getOrganization_color1());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		return 0;
	}

	/**
	 * Same branch-over-organization rule as getColorPrimary, applied to the second color pair.
	 */
	public static int getColorPrimaryDark() {
		try {
            if (mLoginUtility != null
                    && !TextUtils.isEmpty(mLoginUtility
                    .getOrganization_color2())) {
                if (!TextUtils.isEmpty(mLoginUtility.getBranch_color2())
                        && !mLoginUtility.getBranch_color2().equalsIgnoreCase("null")) {
                    return Color.parseColor(mLoginUtility.getBranch_color2());
                } else {
                    return Color.parseColor(mLoginUtility
                            .getOrganization_color2());
                }
            }
        } catch(Exception e){
            e.printStackTrace();
        }
		return 0;
	}

	/**
	 * Same choice as getColorPrimary, but returns the raw string without parsing it, and "" when
	 * nothing applies, so an invalid color string is passed through unchanged.
	 */
	public static String getColorPrimaryinString() {
		try {
            if (mLoginUtility != null
                    && !TextUtils.isEmpty(mLoginUtility
                    .getOrganization_color1())) {
                if (!TextUtils.isEmpty(mLoginUtility.getBranch_color1())
                        && !mLoginUtility.getBranch_color1().equalsIgnoreCase("null")) {
                    return mLoginUtility.getBranch_color1();
                } else {
                    return mLoginUtility
                            .getOrganization_color1();
                }
            }
        } catch(Exception e){
            e.printStackTrace();
        }
		return "";
	}

	/**
	 * String form of getColorPrimaryDark's choice, with "" when no organization color is set.
	 */
	public static  String getColorSecondaryinString() {
		try {
            if (mLoginUtility != null
                    && !TextUtils.isEmpty(mLoginUtility
                    .getOrganization_color2())) {
                if (!TextUtils.isEmpty(mLoginUtility.getBranch_color2())
                        && !mLoginUtility.getBranch_color2().equalsIgnoreCase("null")) {
                    return mLoginUtility.getBranch_color2();
                } else {
                    return mLoginUtility
                            .getOrganization_color2();
                }
            }
        } catch(Exception e){
            e.printStackTrace();
        }
		return "";
	}

	/**
	 * The type is upper-cased first, so the match ignores case; a null type throws on that call.
	 * Any type with no case below, IMAGECARD among them, gets the notification icon when
	 * isNotificationType is true and the launcher icon otherwise.
	 */
	public static void setMaterialImage(final String materialType, final ImageView imageview,
                                        boolean isNotificationType) {
		switch (materialType.toUpperCase()) {
		case "LINK":
			imageview.setImageResource(R.drawable.link);
			break;
		case "TINCAN-SCROM":
		case "FLASH":
			imageview.setImageResource(R.drawable.scorm);
			break;
		case "CONTENT":
        case "CONTENTINSHORT":
			imageview.setImageResource(R.drawable.content_bytes);
			break;
        case "VIDEO":
            imageview.setImageResource(R.drawable.video);
            break;
		case "SURVEY":
			imageview.setImageResource(R.drawable.survey);
			break;
		case "FULL TEXT":
			imageview.setImageResource(R.drawable.epub);
			break;
		case "AUDIO":
			imageview.setImageResource(R.drawable.audio);
			break;
		case "MULTIMEDIAQUIZ":
        case "QUIZ":
			imageview.setImageResource(R.drawable.quiz);
			break;
		case "FLASHCARD":
			imageview.setImageResource(R.drawable.flashcard);
			break;
		case "PDF":
            imageview.setImageResource(R.drawable.pdf_new);
            break;
		default:
            if (isNotificationType) {
                imageview.setImageResource(R.drawable.info_notification);
            } else {
                imageview.setImageResource(R.mipmap.ic_launcher);
            }
			break;
		}
	}
	
	
	/**
	 * The added 0.5 lets a caller that casts to int get rounding instead of truncation. At density
	 * 2.0, 10 dp returns 20.5, which casts to 20.
	 */
	public static float dp2px(Resources resources, float dp) {
	    float scale = resources.getDisplayMetrics().density;
	    return dp * scale + 0.5f;
	}

	/**
	 * scaledDensity includes the user's font-size setting, so the same sp value grows with system
	 * text size. 14 sp at scaledDensity 3.0 gives 42.0, with no rounding offset.
	 */
	public static float sp2px(Resources resources, float sp){
	    final float scale = resources.getDisplayMetrics().scaledDensity;
	    return sp * scale;
	}

	/**
	 * Records the automatic logout against activityName first, then starts the re-login path with
	 * the flag set to true.
	 */
	public static void callInvalidSession(Context context, String activityName) {
		APIUtility.getMixPanelManager(context).AutoLogout(context, activityName);
		callInvalidSession(context, true);
	}
	/**
	 * Reloads the stored login by the decrypted "id" preference and passes it to isLogined, then
	 * signs in again with the stored credentials (ApiCallUtils.loginApiCall), which renews the
	 * session. Any exception is swallowed, and false does nothing. It also replaces
	 * SplashActivity.mPref as a side effect.
	 */
	public static void callInvalidSession(final Context context, boolean isLoggedIn) {
		if (isLoggedIn) {
			try {
				// The preference file is reloaded and stored back into the static field so the
				// "id" lookup below reads current data.
				SplashActivity.mPref = context.getSharedPreferences("prefdata", 0);
				DataBase dataBase = DataBase.getInstance(context);
				new WebServices().isLogined(dataBase.getLoginData(
						Utility.getDecryptedData(
								SplashActivity.mPref.getString("id", ""))));
				ApiCallUtils.loginApiCall(context, new WebServices(), dataBase, true);
			} catch (Exception e) {

			}
		}
	}

	/**
	 * NEW_TASK together with CLEAR_TASK clears the existing back stack so HomeActivity becomes the
	 * only screen. context must be an Activity, because it is cast and finished after the start.
	 */
	public static void callHomeActivity(Context context) {
		Intent intent = new Intent(context, HomeActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		// An empty sms_url is passed explicitly, so the home screen receives a value for that key.
		intent.putExtra("sms_url","");
		context.startActivity(intent);
		((Activity)context).finish();
	}

	/**
	 * The type is upper-cased. File types count as stored when their path exists. FLASH and
	 * TINCAN-SCROM append "zip" with no dot, so user 7 and material 42 give ".PNB/7/42zip". VIDEO
	 * accepts either "42.mp4" or a bare "42" path. Survey, quiz and flashcard types ask DataBase
	 * under the tags "MySurvey", "MyQuiz" and "MyFlashCard". Any other type, LINK included,
	 * returns false.
	 */
	public static boolean checkDownloadStatus(Context context, MeterialUtility meterialUtility, DataBase mDatabase) {
		boolean isDownloaded = false;
		switch (meterialUtility.getMaterial_type().toUpperCase()) {
			case "PDF":
				isDownloaded = new File(context.getExternalFilesDir(null) + "/.PNB/" + mLoginUtility.getUser_id() + "/"+ meterialUtility.getMaterial_id()).exists();
				break;
			case "AUDIO":
				isDownloaded = new File(context.getExternalFilesDir(null) + "/.PNB/" + mLoginUtility.getUser_id() + "/" +
						meterialUtility.getMaterial_id()).exists();
				break;
			case "FLASH":
			case "TINCAN-SCROM":
				isDownloaded = new File(context.getExternalFilesDir(null) + "/.PNB/" + mLoginUtility.getUser_id() + "/" +
						meterialUtility.getMaterial_id() + "zip").exists();
				break;
			case "FULL TEXT":
			case "CONTENT":
				isDownloaded = new File(context.getExternalFilesDir(null) + "/.PNB/" +
						mLoginUtility.getUser_id() + "/" +
						meterialUtility.getMaterial_id()).exists();
				break;
			case "VIDEO":
				File videoFile = new File(context.getExternalFilesDir(null) + "/.PNB/" +
						mLoginUtility.getUser_id() + "/" +
						meterialUtility.getMaterial_id() + ".mp4");
				File multiVideoFile = new File(context.getExternalFilesDir(null) + "/.PNB/" +
						mLoginUtility.getUser_id() + "/" +
						meterialUtility.getMaterial_id());
				// Either layout counts: a single ".mp4" file or an entry named by the bare
				// material id.
				isDownloaded = videoFile.exists() || multiVideoFile.exists();
				break;
			case "SURVEY":
			case "CONTENTINSHORT":
				isDownloaded = mDatabase.isOfflineDataAvailable(mLoginUtility.getUser_id(),
						meterialUtility.getMaterial_id(), "MySurvey");
				break;
			case "QUIZ":
			case "MULTIMEDIAQUIZ":
				isDownloaded = mDatabase.isOfflineDataAvailable(mLoginUtility.getUser_id(),
						meterialUtility.getMaterial_id(), "MyQuiz");
				break;
			case "FLASHCARD":
			case "IMAGECARD":
				isDownloaded = mDatabase.isOfflineDataAvailable(mLoginUtility.getUser_id(),
						meterialUtility.getMaterial_id(), "MyFlashCard");
				break;
		}
		return isDownloaded;
	}

	/**
	 * Compares a freshly fetched material with its stored copy and removes the stored content only
	 * when it is out of date. File types compare media URLs and data types compare
	 * last_updated_time, both ignoring case, and only when both values are non-empty and differ.
	 * This switch does not upper-case the type, so only exact upper-case type names match.
	 */
	public static void deleteFile(Context context, MeterialUtility mMaterialUtility, MeterialUtility mDatabaseMaterialUtility, DataBase mDatabase) {
		switch (mDatabaseMaterialUtility.getMaterial_type()) {
            case "PDF":
            case "AUDIO":
            case "FLASH":
            case "VIDEO":
            case "TINCAN-SCROM":
            case "FULL TEXT":
            case "CONTENT":
                if (!TextUtils.isEmpty(mMaterialUtility.getMaterial_media_file_url())
                        && !TextUtils.isEmpty(mDatabaseMaterialUtility.getMaterial_media_file_url()) &&
                        !mMaterialUtility.getMaterial_media_file_url().equalsIgnoreCase(mDatabaseMaterialUtility.getMaterial_media_file_url())) {
                    // The stored copy is what gets passed on, because its id and type locate the
                    // content already on disk or in the database.
                    deleteFile(context, mDatabaseMaterialUtility, mDatabase);
                }
                break;
            case "SURVEY":
            case "CONTENTINSHORT":
            case "QUIZ":
            case "MULTIMEDIAQUIZ":
            case "FLASHCARD":
            case "IMAGECARD":
                if (!TextUtils.isEmpty(mMaterialUtility.getLast_updated_time())
                        && !TextUtils.isEmpty(mDatabaseMaterialUtility.getLast_updated_time())
                        && !mMaterialUtility.getLast_updated_time()
                        .equalsIgnoreCase(mDatabaseMaterialUtility.getLast_updated_time())) {
					deleteFile(context, mDatabaseMaterialUtility, mDatabase);
                }
                break;
		}
	}

	/**
	 * Removes the stored content of one material according to its upper-cased type. File types
	 * delete their paths. A survey row is deleted and then re-added empty under "MySurvey". Quiz,
	 * hospital and flashcard data are overwritten with "". After the switch, the "<id>.pdf" file
	 * is deleted for every type.
	 */
	public  static void deleteFile(Context context, MeterialUtility meterialUtility,
                                    DataBase mDatabase) {
		switch (meterialUtility.getMaterial_type().toUpperCase()) {
			case "AUDIO":
			case "PDF":
			case "FULL TEXT":
			case "CONTENT":
				File materialFile = new File(context.getExternalFilesDir(null)
						+ "/.PNB/" + mLoginUtility.getUser_id() + "/"+ meterialUtility.getMaterial_id());
				if (materialFile.exists()) {
					materialFile.delete();
				}

				File zipFile = new File(context.getExternalFilesDir(null) + "/.PNB/"
						+ mLoginUtility.getUser_id() + "/"+ meterialUtility.getMaterial_id()
						+ "zip");

				if (zipFile.exists()) {

					// Children are removed one level deep before the folder itself, because
					// File.delete cannot remove a directory that still has entries.
					if (zipFile.isDirectory())
						for (String child : zipFile.list())
							new File(zipFile, child).delete();

					zipFile.delete();
				}

				break;
			case "VIDEO":
				File file = new File(context.getExternalFilesDir(null)
						+ "/.PNB/" + mLoginUtility.getUser_id() + "/" + meterialUtility.getMaterial_id()
						+ ".mp4");
				if (file.exists()) {
					file.delete();
				}
				File multiVideoFile = new File(context.getExternalFilesDir(null) + "/.PNB/" +
						mLoginUtility.getUser_id() + "/" +
						meterialUtility.getMaterial_id());
				if (multiVideoFile.exists()) {
					multiVideoFile.delete();
				}
				break;
			case "SURVEY":
			case "CONTENTINSHORT":
				if (!TextUtils.isEmpty(mDatabase.getSurveyData(mLoginUtility.getUser_id(), meterialUtility.getMaterial_id()))) {
					mDatabase.deleteSurveyData(mLoginUtility.getUser_id(), meterialUtility.getMaterial_id());
                    // The empty row is written back right after the delete, so a row for this
                    // material still exists, now with no content.
                    mDatabase.addDataToDb(mLoginUtility.getUser_id(),
                            meterialUtility.getMaterial_id(), "", "MySurvey");
				}
				break;
				
			case "QUIZ":
			case "MULTIMEDIAQUIZ":
				if (!TextUtils.isEmpty(mDatabase.getQuizData(mLoginUtility.getUser_id(),
						meterialUtility.getMaterial_id()))) {
					mDatabase.updateQuizData(mLoginUtility.getUser_id(), meterialUtility.getMaterial_id(), "");
				}
				break;
				
			case "FLASH":
		    case "TINCAN-SCROM":
			    File scormFile = new File(context.getExternalFilesDir(null)
						+ "/.PNB/" + mLoginUtility.getUser_id() + "/"+ meterialUtility.getMaterial_id()+ "zip");
				File scormFolder = new File(context.getExternalFilesDir(null)
						+ "/.PNB/" + mLoginUtility.getUser_id() + "/" + meterialUtility.getMaterial_id());
				// File.delete removes this path only when it is a plain file or an empty
				// directory.
				if (scormFolder.exists()) {
					scormFolder.delete();
				}
			    // deleteRecursive already removes the folder at its last step. The delete below
			    // then returns false, which triggers one more existence check and delete on a
			    // fresh File object.
			    if (scormFile.isDirectory()) {
			        deleteRecursive(scormFile);
					if (!scormFile.delete()) {
						File mScormFile = new File(scormFile.getPath());
						if (mScormFile.exists()) {
							mScormFile.delete();
						}
					}
				}
				break;
			case "HOSPITAL":
				if (!TextUtils.isEmpty(mDatabase.getHospitalsData(mLoginUtility.getUser_id()))) {
					mDatabase.updateHospitalsData(mLoginUtility.getUser_id(), "");
				}
				
				break;
			case "FLASHCARD":
			case "IMAGECARD":
				if (!mDatabase.getFlashCardData(mLoginUtility.getUser_id(), meterialUtility.getMaterial_id()).equalsIgnoreCase("")) {
					mDatabase.updateFlashcardData(mLoginUtility.getUser_id(), meterialUtility.getMaterial_id(), "");
				}
				break;

		}

        // Runs after the type switch, so any material's PDF file is cleared along with its main
        // content.
        File pdfThumbFile = new File(context.getExternalFilesDir(null)
                + "/.PNB/" + mLoginUtility.getUser_id() + "/"+ meterialUtility.getMaterial_id()+ ".pdf");
        if (pdfThumbFile.exists()) {
            pdfThumbFile.delete();
        }
	}

	/**
	 * context must be a BaseActivity. Without CALL_PHONE, this only requests the permission with
	 * request code 1004, and the activity receives the result; the call is not placed, so the
	 * caller must invoke this again once the permission is granted. With the permission, it dials
	 * the support number directly when that number has at least 10 characters.
	 */
	public static void checkCallAdmin(Context context) {
		if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
			// Should we show an explanation?
			BaseActivity activity = (BaseActivity) context;
			if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
					Manifest.permission.CALL_PHONE)) {
				ActivityCompat.requestPermissions(activity,
						new String[]{Manifest.permission.CALL_PHONE},
						1004);
			} else {
				ActivityCompat.requestPermissions(activity,
						new String[]{Manifest.permission.CALL_PHONE},
						1004);
			}

		} else {
			// The length check means shorter support numbers never reach the dialer and show a
			// toast instead.
			if (!TextUtils.isEmpty(mLoginUtility.getSupport_no()) && mLoginUtility.getSupport_no().length() >= 10) {
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri
                        .parse("tel:" + mLoginUtility.getSupport_no()));
				context.startActivity(callIntent);
			} else {
				Toast.makeText(context, "No contact found", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Starts at true, so a null material and any type with no case below, LINK included, report
	 * true. PDF, AUDIO, FULL TEXT and CONTENT report true unless the bare file or the "zip" path
	 * exists. FLASH and VIDEO report true only when offline availability is "yes" and nothing is
	 * on disk yet. Database types report true only when their stored data is empty.
	 */
	public static boolean shouldDownloadMaterial(Context context, MeterialUtility meterialUtility, DataBase mDatabase) {
		boolean shouldDownload = true;
		if (meterialUtility != null) {
			switch (meterialUtility.getMaterial_type().toUpperCase()) {
				case "PDF":
				case "AUDIO":
				case "FULL TEXT":
				case "CONTENT":
					File pdfFile = new File(context.getExternalFilesDir(null) + "/.PNB/" + mLoginUtility.getUser_id() + "/"+ meterialUtility.getMaterial_id());

					shouldDownload = !pdfFile.exists();
					if (new File(context.getExternalFilesDir(null) + "/.PNB/" + mLoginUtility.getUser_id() + "/"+ meterialUtility.getMaterial_id() + "zip").exists()) {
						shouldDownload = false;
					}
					break;
				case "TINCAN-SCROM":
			    case "FLASH":
			    	shouldDownload = false;
			    	// A material whose offline flag is anything but "yes", ignoring case, is never
			    	// offered for download, whatever is on disk.
			    	if (meterialUtility.getIs_offline_available().equalsIgnoreCase("yes")) {
						File materialFile = new File(context.getExternalFilesDir(null) + "/.PNB/" + mLoginUtility.getUser_id() + "/"+ meterialUtility.getMaterial_id()
								+ "zip");

						File materialFolder = new File(context.getExternalFilesDir(null) + "/.PNB/" + mLoginUtility.getUser_id() + "/"+ meterialUtility.getMaterial_id());
						// The extracted folder decides first; a "zip" path that is a directory
						// then forces false even if the folder is missing.
						shouldDownload = !materialFolder.exists();
						if (materialFile.isDirectory()) {
							shouldDownload = false;
						}
					}
					break;
				case "VIDEO":
					shouldDownload = false;
					if (meterialUtility.getIs_offline_available().equalsIgnoreCase("yes")) {
						File file = new File(context.getExternalFilesDir(null) + "/.PNB/" + mLoginUtility.getUser_id() + "/"+ meterialUtility.getMaterial_id() + ".mp4");
						File multiFolderFile = new File(context.getExternalFilesDir(null) + "/.PNB/" + mLoginUtility.getUser_id() + "/"+ meterialUtility.getMaterial_id());
						// Either layout already present blocks the download; both must be missing
						// for true.
						if (!file.exists() && !multiFolderFile.exists()) {
							shouldDownload = true;
						}
					}
					break;
				case "SURVEY":
				case "CONTENTINSHORT":
					if (!TextUtils.isEmpty(mDatabase.getSurveyData(mLoginUtility.getUser_id(), meterialUtility.getMaterial_id()))) {
						shouldDownload = false;
					}
					break;
				case "QUIZ":
				case "MULTIMEDIAQUIZ":
					if (!TextUtils.isEmpty(mDatabase.getQuizData(mLoginUtility.getUser_id(), meterialUtility.getMaterial_id()))) {
						shouldDownload = false;
					}
					break;
				case "FLASHCARD":
				case "IMAGECARD":
					if (!mDatabase.getFlashCardData(mLoginUtility.getUser_id(), meterialUtility.getMaterial_id()).equalsIgnoreCase("")) {
						shouldDownload = false;
					}
					break;
			}
		}
		return shouldDownload;
	}

	/**
	 * Depth-first: every child is removed before its parent, so each directory is empty when its
	 * own delete runs.
	 */
	public static void deleteRecursive(File fileOrDirectory) {
	    if (fileOrDirectory.isDirectory())
	        for (File child : fileOrDirectory.listFiles())
	            deleteRecursive(child);

	    fileOrDirectory.delete();
	}

	/**
	 * Records the share event first, so context must be an Activity for the cast. The shared text
	 * is the short URL when one exists and the full media URL otherwise. A null material or an
	 * empty media URL shows a toast and shares nothing, even when a short URL is set.
	 */
	public static void shareMaterial(Context context, MeterialUtility meterialUtility, MixPanelManager mixPanelManager) {
		if (meterialUtility == null || TextUtils.isEmpty(meterialUtility.getMaterial_media_file_url())) {
			Toast.makeText(context, "No share thing found!", Toast.LENGTH_SHORT).show();
		} else {
			mixPanelManager.shareMaterial((Activity) context, mLoginUtility.getEmail(),
					meterialUtility.getCourse_name(), meterialUtility.getTitle(),
					meterialUtility.getMaterial_type());
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
			if (TextUtils.isEmpty(meterialUtility.getShort_url())) {
				sendIntent.putExtra(Intent.EXTRA_TEXT, meterialUtility.getMaterial_media_file_url());
			} else {
				sendIntent.putExtra(Intent.EXTRA_TEXT, meterialUtility.getShort_url());
			}
			context.startActivity(Intent.createChooser(sendIntent,
					"Pick a Share provider"));
		}
	}
	
	/**
	 * Does nothing when url is empty. Otherwise it logs the share with the material's course,
	 * title and type, so meterialUtility must be non-null, and shares url as plain text.
	 */
	public static void shareMaterialWithURL(Context context, String url, MixPanelManager mixPanelManager, MeterialUtility meterialUtility) {
		if (!TextUtils.isEmpty(url)) {
			mixPanelManager.shareMaterial((Activity) context, mLoginUtility.getEmail(),
					meterialUtility.getCourse_name(), meterialUtility.getTitle(),
					meterialUtility.getMaterial_type());
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
			sendIntent.putExtra(Intent.EXTRA_TEXT, url);
			context.startActivity(Intent.createChooser(sendIntent,
					"Pick a Share provider"));
		}
	}

	/**
	 * GradientDrawable defaults to a rectangle shape. cornerRadius and strokeWidth are in pixels,
	 * so dp values need dp2px first.
	 */
	public static GradientDrawable createShapeByColor(int fillColor, float cornerRadius, int strokeWidth, int colorStroke) {
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setColor(fillColor);
		gradientDrawable.setCornerRadius(cornerRadius);
		gradientDrawable.setStroke(strokeWidth, colorStroke);
		return gradientDrawable;
	}

	/**
	 * Any URL containing "birthday" opens in Link_Activity when online. Otherwise query parameters
	 * pick the route: cid "user" starts a quiz evaluation with response_id, and cid "trainer"
	 * opens the URL in Link_Activity. Any other cid requests the material by id, passing the
	 * promotion value when it equals "YES" ignoring case, and "" otherwise.
	 */
	public static void loadDeepLinking(final Context context, String deeplinkUrl) {

		mDatabase = DataBase.getInstance(context);

		if (deeplinkUrl.contains("birthday")) {

			if (WebServices.isNetworkAvailable(context)) {
				Intent intent = new Intent(context, Link_Activity.class);
				intent.putExtra("name", "Birthday Notification");
				intent.putExtra("url", deeplinkUrl);
				context.startActivity(intent);
			} else {
				Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
			}

		} else {

			Uri myUri = Uri.parse(deeplinkUrl);
			if (myUri != null ) {
                String materialId = "";
                String materialType = "";
                String course_id = "";
                String module_id = "";
                String sub_course_id = "";
                String promotionKey = "";
                String promotion = "";
                String response_id = "";

                // Each parameter is copied only when present and non-empty, so absent ones stay ""
                // and the equalsIgnoreCase calls below never see null. response_id is read without
                // this guard and stays null when absent.
                if (!TextUtils.isEmpty(myUri.getQueryParameter("mid"))) {
                    materialId = myUri.getQueryParameter("mid");
                }
                if (!TextUtils.isEmpty(myUri.getQueryParameter("m_type"))) {
                    materialType = myUri.getQueryParameter("m_type");
                }
                if (!TextUtils.isEmpty(myUri.getQueryParameter("cid"))) {
                    course_id = myUri.getQueryParameter("cid");
				}

                if (!TextUtils.isEmpty(myUri.getQueryParameter("promotion"))) {
                    promotion = myUri.getQueryParameter("promotion");
                    // promotionKey is set only in this branch, so the test further down comes down
                    // to promotion equalling "YES" ignoring case. For "?cid=5&promotion=yes" the
                    // value "yes" is passed as given.
                    promotionKey = "promotion";
                }

                if (!TextUtils.isEmpty(myUri.getQueryParameter("mod_id"))) {
                    module_id = myUri.getQueryParameter("mod_id");
                }
                if (!TextUtils.isEmpty(myUri.getQueryParameter("sub_cid"))) {
                    sub_course_id = myUri.getQueryParameter("sub_cid");
                }
                response_id = myUri.getQueryParameter("response_id");


				if (course_id.equalsIgnoreCase("user")) {
                    ApiCallUtils.quizEvaluateApiCall(context,
                            new WebServices(), response_id, "");
				} else if (course_id.equalsIgnoreCase("trainer")) {

					if (WebServices.isNetworkAvailable(context)) {
						Intent intent = new Intent(context, Link_Activity.class);
						intent.putExtra("name", "Evaluation");
						intent.putExtra("url", deeplinkUrl);
						context.startActivity(intent);
					} else {
						Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
					}

				} else {
					try {
						if (!TextUtils.isEmpty(promotionKey) && promotionKey.equalsIgnoreCase("promotion")
								&& !TextUtils.isEmpty(promotion) && promotion.equalsIgnoreCase("YES")) {

							ApiCallUtils.getSpecificMaterialByMatId(context, new WebServices(), course_id, module_id, materialId, materialType, promotion);

						} else {

							ApiCallUtils.getSpecificMaterialByMatId(context, new WebServices(), course_id, module_id, materialId, materialType, "");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					// This runs after the material request, so a link with cid and mod_id but no
					// mid triggers both calls. The module load happens only when the course id
					// matches a course that FlowingCourseUtils can find.
					if (TextUtils.isEmpty(materialId) && !TextUtils.isEmpty(course_id) && !TextUtils.isEmpty(module_id)) {

						CourseUtility mCourseUtility = FlowingCourseUtils.getCourseFromCourseId(course_id);
						if (mCourseUtility != null) {
							ApiCallUtils.callModuleDataFromServer(context, null, mDatabase, new WebServices(), mCourseUtility, false);
						}
					}
				}

				if (WebServices.notificationUtilityArrayList.size() != 0) {
					for (int i = 0; i < WebServices.notificationUtilityArrayList.size(); i++) {
						WebServices.notificationUtilityArrayList.get(i).getSent_status().equalsIgnoreCase("READ");
					}

				}
			}
		}
	}
	/**
	 * Changes the caller's material type to "PROMO_QUIZ" before opening it, and that change stays
	 * on the object after this returns.
	 */
	private static void showQuizInDialog(Context context, MeterialUtility meterialUtility, MixPanelManager mixPanelManager, DataBase database) {
		meterialUtility.setMaterial_type("PROMO_QUIZ");
		MaterialOpenController openController = new MaterialOpenController(context, mixPanelManager, database);
		openController.openMaterial(meterialUtility, true, false, false);
	}

	/**
	 * Day 1 of the current month in the device zone, written day first. A call on day 17 returns
	 * "01" followed by the same month and year.
	 */
	public static String getFirstDateOfMonth() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DAY_OF_MONTH, 1);
		return DateFormat.format("dd-MM-yyyy",
				c.getTime()).toString();
	}

	/**
	 * The Date from c.getTime() is formatted as day-month-year.
	 */
	public static String getCurrentTimeStampWithDDMMYY() {
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		return DateFormat.format("dd-MM-yyyy",
				c.getTime()).toString();
	}

	/**
	 * Every space is removed from the URL, not just leading and trailing ones. The literal text
	 * "null" counts as a missing link. A failure to start the viewer, such as no app able to
	 * handle the URL, is caught and shown as a toast.
	 */
	public static void openOutsideApp(Context context, String url) {
		if (!TextUtils.isEmpty(url) && !url.equalsIgnoreCase("null"))  {
			String newUrl = url.replace(" ", "");
			try {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl));
				context.startActivity(browserIntent);
			} catch (Exception e) {
				Toast.makeText(context, "No Meeting data found, Please contact to Admin!",
                        Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		} else {
			Toast.makeText(context, "No Meeting data found",
                    Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Same contract as changeDateFormat, but the source is "dd-MM-yyyy": "" for empty input, null
	 * when parsing fails.
	 */
	public static String changeDateFormatFromDDMMYYYY(String currentDate, String requiredPattern) {
		if (!TextUtils.isEmpty(currentDate)) {
			SimpleDateFormat oldFormatter = new SimpleDateFormat(
					"dd-MM-yyyy");
			SimpleDateFormat newFormatter = new SimpleDateFormat(requiredPattern);
			String dateInNewFormat = null;
			try {
				dateInNewFormat = newFormatter.format(oldFormatter.parse(currentDate));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			return dateInNewFormat;
		}
		return "";
	}

	/**
	 * Posts the meeting-link click on a new background thread, because getAnswer blocks until the
	 * reply arrives. link_click_date is the device-local time when the thread runs, in "yyyy-MM-dd
	 * HH:mm:ss". The user gets no feedback either way.
	 */
	public static void submitMeetingData(final Training training) {
		Thread thread = new Thread() {
			@Override
			public void run() {
				Calendar c = Calendar.getInstance();
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				List<NameValuePair> nameValuePairs = new ArrayList<>();
				nameValuePairs.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
                nameValuePairs.add(new BasicNameValuePair("user_id", mLoginUtility.getUser_id()));
                nameValuePairs.add(new BasicNameValuePair("push_token", "Android"));
                nameValuePairs.add(new BasicNameValuePair("taken_device", "Android"));
                nameValuePairs.add(new BasicNameValuePair("device_uuid", DEVICEID));
                nameValuePairs.add(new BasicNameValuePair("session_token", SESSION));
                nameValuePairs.add(new BasicNameValuePair("training_id", training.getTraining_id()));
                nameValuePairs.add(new BasicNameValuePair("link_click_date", dateFormat.format(c.getTime())));
                nameValuePairs.add(new BasicNameValuePair("meeting_link", training.getVirtual_link()));
                nameValuePairs.add(new BasicNameValuePair("organization_id", mLoginUtility.getOrganization_id()));
                nameValuePairs.add(new BasicNameValuePair("branch_id", mLoginUtility.getBranch_id()));
                nameValuePairs.add(new BasicNameValuePair("schedule_id", training.getSchedule_id()));
                nameValuePairs.add(new BasicNameValuePair("meeting_attended", training.getMeeting_attended()));

				WebServices webServices = new WebServices();

				String result = webServices.getAnswer(nameValuePairs,
						APIUtility.Submit_Meeting_Response);

				new WebServices().isValid(result);
			}

		};
		thread.start();
	}

	/**
	 * Runs only when the shared notification list is non-empty. The Handler is created without a
	 * Looper argument, so it binds to the calling thread's Looper, and this must be called from
	 * the main thread or another thread that has a Looper. The worker thread posts, clears the
	 * list, and then signals the handler, which dismisses the dialog and either re-authenticates
	 * or refreshes the adapter.
	 */
	public static void deleteAllNotification(final Context context, final NotificationAdapter notificationAdapter) {
		if (WebServices.notificationUtilityArrayList != null && WebServices.notificationUtilityArrayList.size() > 0) {
			final ProgressDialog dialog = ProgressDialog.show(context, "", "Please wait...");
			dialog.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.progress_bar));

			final Handler progressHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {

					if (dialog != null) {
						dialog.dismiss();
					}
					// An INVALID_SESSION marker sends the user through callInvalidSession and
					// skips the adapter refresh.
					if (WebServices.DEVICE_ERRORMSG.equalsIgnoreCase("INVALID_SESSION")) {
						callInvalidSession(context, APIUtility.READ_NOTIFICATION);
					} else {
						for (int i = 0; i < WebServices.notificationUtilityArrayList.size(); i++) {
							WebServices.notificationUtilityArrayList.get(i).getSent_status().equalsIgnoreCase("Clear");
						}

						notificationAdapter.notifyDataSetChanged();
					}

				}
			};

			Thread thread = new Thread() {
				@Override
				public void run() {
					if (WebServices.notificationUtilityArrayList != null) {
						int size = WebServices.notificationUtilityArrayList.size();
						String id = "";
						for (int i = 0; i < size; i++) {
							// A comma follows every id except the last, so ids 3, 8 and 9 are sent
							// as "3,8,9".
							if (i < size - 1) {
								id += WebServices.notificationUtilityArrayList.get(i).getNotification_user_id() + ",";
							} else {
								id += WebServices.notificationUtilityArrayList.get(i).getNotification_user_id();
							}
						}
						List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
						nameValuePairs.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
                        nameValuePairs.add(new BasicNameValuePair("user_id", mLoginUtility.getUser_id()));
                        nameValuePairs.add(new BasicNameValuePair("notification_user_id", id));
                        nameValuePairs.add(new BasicNameValuePair("notification_id", ""));
                        nameValuePairs.add(new BasicNameValuePair("push_token", "Android"));
                        nameValuePairs.add(new BasicNameValuePair("device_type", "Android"));
                        nameValuePairs.add(new BasicNameValuePair("device_uuid", DEVICEID));
                        nameValuePairs.add(new BasicNameValuePair("session_token", SESSION));
                        nameValuePairs.add(new BasicNameValuePair("branch_id", mLoginUtility.getBranch_id()));
                        nameValuePairs.add(new BasicNameValuePair("organization_id", mLoginUtility.getOrganization_id()));

						// "Clear" as sent_status asks the server to clear all the listed
						// notifications in one request.
						nameValuePairs.add(new BasicNameValuePair("sent_status", "Clear"));
						WebServices webServices = new WebServices();
						String result = webServices.getAnswer(nameValuePairs,
								APIUtility.READ_NOTIFICATION);
					}

					// The shared list is emptied whatever the server replied, and only then is the
					// handler signalled, so the adapter refresh sees the empty list.
					WebServices.notificationUtilityArrayList.clear();

					progressHandler.sendEmptyMessage(0);
				}

			};
			thread.start();
		}
	}

	/**
	 * Unlike diffDate, hours are not wrapped at 24: 90061 gives "25:01:01". %02d pads to at least
	 * two digits and grows for larger values, so 360000 gives "100:00:00".
	 */
	public static String convertSecondsToHMmSs(long seconds) {
		long s = seconds % 60;
		long m = (seconds / 60) % 60;
		long h = seconds / (60 * 60);

		String str = String.format("%02d:%02d:%02d", h, m, s);
		System.out.println(str + "=================");
		return str;
	}

	/**
	 * context must be a BaseActivity. Without ACCESS_FINE_LOCATION, this only requests it with
	 * request code 1001, and the caller must invoke this again after the result. With the
	 * permission but location off, a dialog offers the location settings screen, started for
	 * result with request code 101. Otherwise Link_Activity opens with the material.
	 */
	public static void askLocationPermission(final Context mContext, MeterialUtility mMeterialUtility) {
		if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			// Should we show an explanation?
			final BaseActivity activity = (BaseActivity) mContext;
			if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
					Manifest.permission.ACCESS_FINE_LOCATION)) {
				ActivityCompat.requestPermissions(activity,
						new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
						1001);
			} else {
				ActivityCompat.requestPermissions(activity,
						new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
						1001);
			}

		} else {
			if (!isLocationEnabled(mContext)) {

				DialogUtils.showDialog(mContext, "Please enable your location",
						new Runnable() {
							@Override
							public void run() {
								Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
								((Activity) mContext).startActivityForResult(i, 101);
							}
				}, null);

			} else {
				Intent intent = new Intent(mContext,
						Link_Activity.class);
				intent.putExtra("meterial_utility", mMeterialUtility);
				mContext.startActivity(intent);
			}
		}
	}

	/**
	 * Only the network provider is checked, so a device with just GPS enabled returns false here.
	 */
	public static boolean isLocationEnabled(Context context) {
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

		boolean isNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

		if (isNetwork) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * When the material has an image URL, Picasso loads it with a type-specific icon as
	 * placeholder and error fallback. With no URL, or a type not listed, the plain type icon from
	 * the three-argument setMaterialImage is set directly. The type is upper-cased, so a null type
	 * throws.
	 */
	public static void setMaterialImage(final Context context, final MeterialUtility meterialUtility, final ImageView imageView) {
		if (!TextUtils.isEmpty(meterialUtility.getMaterial_image())) {
			switch (meterialUtility.getMaterial_type().toUpperCase()) {
				case "PDF":
					setMatTypeBasedImage(meterialUtility, R.drawable.pdf_new, context, imageView);
					break;
				case "AUDIO":
					setMatTypeBasedImage(meterialUtility, R.drawable.audio, context, imageView);
					break;
				case "FLASH":
				case "TINCAN-SCROM":
					setMatTypeBasedImage(meterialUtility, R.drawable.scorm, context, imageView);
					break;
				case "FULL TEXT":
					setMatTypeBasedImage(meterialUtility, R.drawable.epub, context, imageView);
					break;
				case "LINK":
					setMatTypeBasedImage(meterialUtility, R.drawable.link, context, imageView);
					break;
				case "CONTENT":
                case "CONTENTINSHORT":
					setMatTypeBasedImage(meterialUtility, R.drawable.content_bytes, context, imageView);
					break;
				case "QUIZ":
				case "MULTIMEDIAQUIZ":
					setMatTypeBasedImage(meterialUtility, R.drawable.quiz, context, imageView);
					break;
				case "SURVEY":
					setMatTypeBasedImage(meterialUtility, R.drawable.survey, context, imageView);
					break;
				case "FLASHCARD":
					setMatTypeBasedImage(meterialUtility, R.drawable.flashcard, context, imageView);
					break;
				case "VIDEO":
					setMatTypeBasedImage(meterialUtility, R.drawable.video, context, imageView);
					break;
				default:
					setMaterialImage(meterialUtility.getMaterial_type(), imageView, false);
					break;
			}
		} else {
			setMaterialImage(meterialUtility.getMaterial_type(), imageView, false);
		}
	}

	/**
	 * RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, halving bitmap memory but
	 * dropping transparency. The placeholder shows while loading; on a failed load the type icon
	 * replaces it.
	 */
	private static void setMatTypeBasedImage(final MeterialUtility meterialUtility, final int defaultImageId,
                                             Context context, final ImageView imageView) {
		Picasso.with(context).load(meterialUtility.getMaterial_image())
				.config(Bitmap.Config.RGB_565).placeholder(defaultImageId).into(imageView, new com.squareup.picasso.Callback() {
			@Override
			public void onSuccess() {

			}

			@Override
			public void onError() {
				setMaterialImage(meterialUtility.getMaterial_type(), imageView, false);
			}
		});
	}

	/**
	 * Favourites use the launcher icon as placeholder, not a per-type icon. If the load fails or
	 * no image URL is set, the icon for getType() is used.
	 */
	public static void setMaterialImage(final Context context, final Favourites_Utility meterialUtility, final ImageView imageView) {
		if (!TextUtils.isEmpty(meterialUtility.getImage())) {
			Picasso.with(context).load(meterialUtility.getImage())
					.placeholder(R.mipmap.ic_launcher).into(imageView, new com.squareup.picasso.Callback() {
				@Override
				public void onSuccess() {

				}

				@Override
				public void onError() {
					setMaterialImage(meterialUtility.getType(), imageView, false);
				}
			});
		} else {
			setMaterialImage(meterialUtility.getType(), imageView, false);
		}
	}

	/**
	 * Tries the store app's market scheme first. If no activity can handle it, the web store page
	 * opens instead; that second start is not guarded. NO_HISTORY keeps the store out of this
	 * app's back stack.
	 */
	public static void directToPlaystore(Context context, String id) {
		Uri uri = Uri.parse("market://details?id=" + id);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
				Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
				Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
		try {
			context.startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			context.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=" + id)));
		}
	}

	/**
	 * id falls back to the course's Android package when empty, so courseUtility must be non-null.
	 * An empty destination or "APP", ignoring case, launches the installed package or falls back
	 * to the store. "WEB" opens the course's web URL. Any other destination does nothing.
	 */
	public static void openAnotherApp(final Context context, String id, CourseUtility courseUtility) {
		if (TextUtils.isEmpty(id)) {
			id = courseUtility.getAndroid_package();
		}
		if (TextUtils.isEmpty(courseUtility.getDestination())) {
			try {
				// getLaunchIntentForPackage returns null when the package is not installed or has
				// no launcher activity, which leads to the store page.
				Intent sendIntent = context.getPackageManager().getLaunchIntentForPackage(id);
				if (sendIntent != null) {
					context.startActivity(sendIntent);
				} else {
					directToPlaystore(context, id);
				}
			} catch (Exception e) {
				directToPlaystore(context, id);
			}
		} else if (courseUtility.getDestination().equalsIgnoreCase("APP")) {
			try {
				Intent sendIntent = context.getPackageManager().getLaunchIntentForPackage(id);
				if (sendIntent != null) {
					context.startActivity(sendIntent);
				} else {
					directToPlaystore(context, id);
				}
			} catch (Exception e) {
				directToPlaystore(context, id);
			}
		} else if (courseUtility.getDestination().equalsIgnoreCase("WEB")) {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(courseUtility.getWeb_url()));
			context.startActivity(browserIntent);
		}

	}

	/**
	 * Builds "<n>.<text>" for a chosen option "1" to "5". When that option's type is "2", the
	 * user's typed input replaces the option text: user_ans "3" with option3 "Often" and another
	 * type gives "3.Often". Any other answer value returns "", and a null answer throws, because
	 * switch on a null String throws.
	 */
	public static String getAnswerAccToOption(SurveyDataUtil surveyDataUtil) {
		String ans = "";
		switch (surveyDataUtil.getUser_ans()) {
			case "1":
				if (surveyDataUtil.getOption1_type().equalsIgnoreCase("2")) {
					ans = "1." + surveyDataUtil.getUser_input();
				} else {
					ans = "1." + surveyDataUtil.getOption1();
				}
				break;

			case "2":
				if (surveyDataUtil.getOption2_type().equalsIgnoreCase("2")) {
					ans = "2." + surveyDataUtil.getUser_input();
				} else {
					ans = "2." + surveyDataUtil.getOption2();
				}
				break;
			case "3":
				if (surveyDataUtil.getOption3_type().equalsIgnoreCase("2")) {
					ans = "3." + surveyDataUtil.getUser_input();
				} else {
					ans = "3." + surveyDataUtil.getOption3();
				}
				break;
			case "4":
				if (surveyDataUtil.getOption4_type().equalsIgnoreCase("2")) {
					ans = "4." + surveyDataUtil.getUser_input();
				} else {
					ans = "4." + surveyDataUtil.getOption4();
				}
				break;
			case "5":
				if (surveyDataUtil.getOption5_type().equalsIgnoreCase("2")) {
					ans = "5." + surveyDataUtil.getUser_input();
				} else {
					ans = "5." + surveyDataUtil.getOption5();
				}
				break;
		}
		return ans;
	}

	public static File getFileFromURL(Context contextWrapper, String fileName) throws IOException {
		File folder = new File(contextWrapper.getExternalFilesDir(null) + "/.PNB/");
        if (folder.exists()) {
            boolean success = folder.renameTo(new File(contextWrapper.getExternalFilesDir(null) + "/.PNB/"));
        }
		// The per-user folder and any missing parents are created here, so a file for a new user
		// can be made without further setup.
		folder = new File(contextWrapper.getExternalFilesDir(null) + "/.PNB/" + mLoginUtility.getUser_id());
		if (!folder.exists()) {
			folder.mkdirs();
		}
		// An existing file is returned as it is, not truncated. A new one is created empty, and
		// createNewFile failures surface as IOException.
		File file = new File(folder, fileName);
		if (!file.exists()) {
			file.createNewFile();
		}
		return file;
	}

	/**
	 * The receiver listens for the same action string that sendDownloadBroadcast sends. The caller
	 * owns the returned instance and must unregister it to stop deliveries.
	 */
	public static DownloadModuleReceiver registerDownloadModReceiver(Context context) {
		DownloadModuleReceiver downloadModuleReceiver = new DownloadModuleReceiver(context);
		context.registerReceiver(downloadModuleReceiver, new IntentFilter("ACTION_DOWNLOAD_CHANGE"));
		return downloadModuleReceiver;
	}

	/**
	 * mod_pos carries the module's index so registered receivers can tell which module's download
	 * changed.
	 */
	public static void sendDownloadBroadcast(Context context, int moduleIndex) {
		Intent intent = new Intent("ACTION_DOWNLOAD_CHANGE");
		intent.putExtra("mod_pos", moduleIndex);
		context.sendBroadcast(intent);
	}

	public static void downloadModule(final Context context, final ModulesUtility modulesUtility,
                                      final DataBase dataBase, final int moduleIndex) {
		askToDownloadPendingMaterials(context, modulesUtility, dataBase, moduleIndex);
	}

	/**
	 * Collects every material that shouldDownloadMaterial reports as needed, asks the user once to
	 * confirm, and on confirmation hands the list to DownloadModuleService with the module index
	 * and name. A null or empty module does nothing. When nothing needs downloading, a toast says
	 * the module is already downloaded, and the negative button does nothing.
	 */
	private static void askToDownloadPendingMaterials(final Context context, final ModulesUtility modulesUtility,
                                                      final DataBase dataBase, final int moduleIndex) {
		if (modulesUtility != null && modulesUtility.getMeterialUtilityArrayList() != null
				&& modulesUtility.getMeterialUtilityArrayList().size() > 0) {
			boolean isAnyMatNotDownloaded = false;
            // lastDownPos defaults to the module's last index and becomes the index of the last
            // file-type material that needs downloading. It indexes the module's full list, not
            // the collected one. With [PDF needed, QUIZ needed, VIDEO stored], it ends at 0.
            int lastDownPos = modulesUtility.getMeterialUtilityArrayList().size() - 1;
            final ArrayList<MeterialUtility> meterialUtilities = new ArrayList<>();
			for (int i = 0; i < modulesUtility.getMeterialUtilityArrayList().size(); i++) {
				if (Utils.shouldDownloadMaterial(context, modulesUtility.getMeterialUtilityArrayList().get(i),
						dataBase)) {
                    meterialUtilities.add(modulesUtility.getMeterialUtilityArrayList().get(i));
                    // This switch does not upper-case the type, so only exact upper-case file
                    // types move lastDownPos; database types such as QUIZ are collected but leave
                    // it unchanged.
                    switch (modulesUtility.getMeterialUtilityArrayList().get(i).getMaterial_type()) {
                        case "PDF":
                        case "AUDIO":
                        case "FLASH":
                        case "VIDEO":
                        case "TINCAN-SCROM":
                        case "FULL TEXT":
                        case "CONTENT":
                            lastDownPos = i;
                    }
                    isAnyMatNotDownloaded = true;
				}
			}
			// Copied into a final local so the confirm Runnable can capture it.
			final int finalLastDownPos = lastDownPos;
			if (isAnyMatNotDownloaded) {
				DialogUtils.showDialog(context, "Do you really want to donwload this module?",
                        new Runnable() {
                    @Override
                    public void run() {
                        DownloadModuleService.startModuleDownload(context, meterialUtilities, moduleIndex, modulesUtility.getModule_name(),
                                finalLastDownPos);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            } else {
				Toast.makeText(context, "You have already downloaded this module.", Toast.LENGTH_SHORT).show();
			}
		}
	}

	private void setConsumedDeepLinking() {
	}

}
