/*
 * Shows a SCORM or TinCan learning material in a WebView and records the learner's progress when
 * they leave it or move on. onCreate reads the MeterialUtility from the intent and stamps its
 * start time. It then finds the material's index in its module (position) and the module's index
 * in the course (modulePos), configures the WebView and loads the URL. For FLASH material with a
 * network, leaving first requests the status, and onSuccess or onError then chooses between moving
 * on, an exit dialog and a prompt. When a rating is due, a CustomDialog is shown, and onRatingBack
 * resumes navigation once it is done.
 */
package com.RenvoZo.home;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.RenvoZo.CustomView.AutoLogout;
import com.RenvoZo.Materials.SubmitData;
import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.mixpanalManager.MixPanelManager;
import com.RenvoZo.utility.CoinsAllocatedModel;
import com.RenvoZo.utility.CustomDialog;
import com.RenvoZo.utility.DialogUtils;
import com.RenvoZo.utility.FlowingCourseUtils;
import com.RenvoZo.utility.MeterialUtility;
import com.RenvoZo.utility.ModulesUtility;
import com.torridor.newcode.activities.BaseActivity;
import com.torridor.newcode.interfaces.RatingListener;
import com.torridor.newcode.interfaces.SpecificResponseListener;
import com.torridor.newcode.server.ApiCallUtils;
import com.torridor.newcode.utils.APIUtility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * This class will show scrom material and courses.
 * The material url is loaded in a web view.
 * */
public class OnlineScromActivity extends BaseActivity implements View.OnClickListener, RatingListener, SpecificResponseListener {

	private WebView webview;
	private ProgressBar progressBar;
	private MeterialUtility meterialUtility;
	private ArrayList<MeterialUtility> meterialUtilityArrayList;
	/**
	 * Index of this material in meterialUtilityArrayList, or -1 when it was not found; -1 stops
	 * setFlowingCourse from wiring the previous and next buttons.
	 */
	private int position = -1;
	/**
	 * Index of this material's module in moduleUtilityList; it stays -1 when that list is null or
	 * empty.
	 */
	private int modulePos = -1;
	private Button btnPrevious, btnNext, btnNextCourse;
	/**
	 * isNextButtonClicked gives the direction passed to the flowing-course navigation (true for
	 * next, false for previous). isBackButtonPressed tells onSuccess that the status request came
	 * from leaving, so it shows the exit dialog instead of navigating.
	 */
	private boolean isNextButtonClicked, isBackButtonPressed;
	private DataBase dataBase;
	/**
	 * Formatted with the default locale date-time format and passed, together with endTime, to the
	 * time-tracking call when the user leaves.
	 */
	String startTime;
	String endTime;
	TextView title;
	MixPanelManager mixPanelManager;
	/**
	 * Set by the next-course button, so that onSuccess and showNextMaterialDialog move to the next
	 * module instead of the next material.
	 */
	private boolean isNextCourseClicked;
	/**
	 * Read by onRatingBack to pick module navigation over material navigation, and cleared once it
	 * has been used.
	 */
	private boolean isModuleFlowingCourseOn;
	private ArrayList<ModulesUtility> moduleUtilityList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

		setContentView(R.layout.activity_online_link_open);
		webview = findViewById(R.id.webview);
		title	= findViewById(R.id.title);
		btnPrevious = findViewById(R.id.btn_prev);
		btnNext = findViewById(R.id.btn_next);
		btnNextCourse = findViewById(R.id.btn_next_course);

		dataBase = DataBase.getInstance(this);
		startTime = DateFormat.getDateTimeInstance().format(new Date());
		mixPanelManager = APIUtility.getMixPanelManager(this);

		// The rest of the activity dereferences this object without checks, so the intent must
		// carry it under this key.
		meterialUtility = (MeterialUtility) getIntent().getSerializableExtra("meterial_utility");
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Uses the pattern yyyy-MM-dd HH:mm:ss, which is a different format from the
		// locale-dependent startTime above.
		meterialUtility.setMaterialStartTime(dateFormat.format(calendar.getTime()));
		// Must run after the buttons are looked up, because it sets their visibility and click
		// listeners; it also fills position and meterialUtilityArrayList, which the next calls
		// use.
		setFlowingCourse();

		//Getting Module Data.
		getModuleData();
		// Relies on position and the material list from setFlowingCourse and on modulePos and the
		// module list from getModuleData, so these two calls have to come first.
		setModuleFlowingCourse(this, position, meterialUtilityArrayList, btnNextCourse,modulePos, moduleUtilityList);

		progressBar = findViewById(R.id.progressBar3);

		ImageView back = findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		Toolbar toolbar	= findViewById(R.id.toolbar);

		// TinCan material is submitted once on opening when a network is available; the later
		// submit in submitDataToServer uses the seven-argument SubmitData constructor.
		if(WebServices.isNetworkAvailable(this)){  //code to submit TIN-CAN material
			if(meterialUtility.getMaterial_type().equalsIgnoreCase("TINCAN-SCROM")) {
				new SubmitData(this, meterialUtility, WebServices.mLoginUtility.getUser_id(),meterialUtility.getCoinsAllocatedModel(),DataBase.getInstance(this),true).execute();
			}
		}

		// Stays empty when the intent has no url extra, and the empty string is then loaded as it
		// is.
		String weburl = "";
		if(getIntent().hasExtra("url")){
			weburl = getIntent().getStringExtra("url");
		}
		
		WebSettings webSettings = webview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webview.getSettings().setSupportZoom(false);
		webview.getSettings().setBuiltInZoomControls(false);
		webview.getSettings().setDisplayZoomControls(false);
		webview.getSettings().setAllowFileAccess(true);
		if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			webview.getSettings().setMediaPlaybackRequiresUserGesture(false);
		}
		webview.getSettings().setPluginState(WebSettings.PluginState.ON);
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN) {
			// File access is allowed for the page itself, but file URLs may not read other files
			// or reach other origins.
			webSettings.setAllowFileAccessFromFileURLs(false);
			webSettings.setAllowUniversalAccessFromFileURLs(false);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			// Remote debugging of the page is turned on only when the app carries the debuggable
			// flag, on KitKat or later.
			if (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) { WebView.setWebContentsDebuggingEnabled(true); }
		}

		// MyWebClient keeps all navigation inside this WebView and turns exit URLs into back
		// presses; MyWebChromeClient drives the progress bar.
		webview.setWebViewClient(new MyWebClient());
		webview.setWebChromeClient(new MyWebChromeClient());
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setLoadsImagesAutomatically(true);

		webSettings.setLoadWithOverviewMode(true);
		webSettings.setDomStorageEnabled(true);
    
		
		// For non-TinCan material whose URL contains the own_url string resource, the user,
		// session, organization, branch, key and assignment parameters are appended. The separator
		// depends on the URL: ".../player" becomes ".../player?user_id=...", while
		// ".../player?a=1" becomes ".../player?a=1&user_id=...". Other URLs load unchanged.
		if(!meterialUtility.getMaterial_type().equalsIgnoreCase("TINCAN-SCROM")){
			// Own urls get the user and session parameters appended
			weburl = !TextUtils.isEmpty(weburl) && weburl.contains(this.getString(R.string.own_url)) ? weburl + (weburl.contains("?")?"&":"?") + "user_id="+WebServices.mLoginUtility.getUser_id()+"&session_token="+ APIUtility.SESSION+"&organization_id="+WebServices.mLoginUtility.getOrganization_id()+"&branch_id="+WebServices.mLoginUtility.getBranch_id()+"&api_key=YOUR_API_KEY&assign_material_id="+meterialUtility.getAssign_material_id() : weburl;	
		webview.loadUrl(weburl);
		}else webview.loadUrl(weburl);
	}

	//Fetch Module from Course
	private void getModuleData() {
		// The module list comes from the module id; the position lookup is skipped when the list
		// is null or empty.
		moduleUtilityList = FlowingCourseUtils.getModuleListFromModuleId(meterialUtility.getModule_id());
		if(moduleUtilityList!=null && moduleUtilityList.size()>0){
		  modulePos = FlowingCourseUtils.getModulePositionFromModuleList(moduleUtilityList,meterialUtility.getModule_id());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
			// The auto-logout check runs on every resume, not only on the first start.
			new AutoLogout();
			AutoLogout.autoLogout(OnlineScromActivity.this);
	}

	@Override
	protected void onStop(){
		super.onStop();
	}
	/**
	 * Destroy the webview in this method.
	 * */
	@Override
	protected void onDestroy() {
		super.onDestroy();		
		// The null check covers the case where onCreate did not get as far as finding the WebView.
		if(webview!= null)
			webview.destroy();
	}
	
	@Override
	public void onBackPressed() {
		// FLASH material with a network does not leave straight away: the status request answers
		// through onSuccess or onError, and isBackButtonPressed routes that answer to the exit
		// dialog.
		if(meterialUtility.getMaterial_type().equalsIgnoreCase("FLASH") && WebServices.isNetworkAvailable(this)){
			isBackButtonPressed = true;
			ApiCallUtils.getSpecificResponseApiCall(this, mWebServices, meterialUtility, this);
		}else{
			endTime = DateFormat.getDateTimeInstance().format(new Date());
			mixPanelManager.selectTimeTrack(this, startTime, endTime, WebServices.mLoginUtility.getEmail(), meterialUtility.getMaterial_id(), meterialUtility.getMaterial_type());
			submitDataToServer();
			// The rating dialog is skipped unless show_rating equals "Yes" (case-insensitive), a
			// network is available and rateNum is empty. For example, show_rating "yes" with
			// rateNum "4" still skips it and leaves at once.
			if(TextUtils.isEmpty(meterialUtility.getShow_rating()) || !meterialUtility.getShow_rating().equalsIgnoreCase("Yes") || !WebServices.isNetworkAvailable(this) || meterialUtility == null || !TextUtils.isEmpty(meterialUtility.getRateNum())){
				if(webview!=null)
					webview.destroy();
			}else{
				// Returns without calling super, so the activity stays open behind the rating
				// dialog.
				showRatingDialog(true);
				return;
			}
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		// Progress is submitted before the switch, so it happens on every click, even for the
		// default case.
		submitDataToServer();	
		switch (v.getId()) {
		case R.id.btn_prev:
			isNextButtonClicked = false;
			if(meterialUtility.getMaterial_type().equalsIgnoreCase("FLASH") && WebServices.isNetworkAvailable(this)){
				ApiCallUtils.getSpecificResponseApiCall(this, mWebServices, meterialUtility, this);
			}else{
				// Uses the same rating test as onBackPressed; when a rating is due, onRatingBack
				// later moves to the previous material.
				if(TextUtils.isEmpty(meterialUtility.getShow_rating()) || !meterialUtility.getShow_rating().equalsIgnoreCase("Yes") || !WebServices.isNetworkAvailable(this) || meterialUtility == null || !TextUtils.isEmpty(meterialUtility.getRateNum())){
					FlowingCourseUtils.callFlowingCourseMaterial(this, meterialUtilityArrayList, position, isNextButtonClicked);
				}else{
					showRatingDialog(false);
				}
			}
			break;

		case R.id.btn_next:
			isNextButtonClicked = true;
			if(meterialUtility.getMaterial_type().equalsIgnoreCase("FLASH") && WebServices.isNetworkAvailable(this)){
				ApiCallUtils.getSpecificResponseApiCall(this, mWebServices, meterialUtility, this);
			}else{
				if(TextUtils.isEmpty(meterialUtility.getShow_rating()) || !meterialUtility.getShow_rating().equalsIgnoreCase("Yes") || !WebServices.isNetworkAvailable(this) || meterialUtility == null || !TextUtils.isEmpty(meterialUtility.getRateNum()) ){
					FlowingCourseUtils.callFlowingCourseMaterial(this, meterialUtilityArrayList, position, isNextButtonClicked);
				}else{
					showRatingDialog(false);
				}
			}
			break;

		case R.id.btn_next_course:
			// The next-course button also sets isModuleFlowingCourseOn, so that after a rating,
			// onRatingBack moves to the next module.
			isNextButtonClicked = true;
			isNextCourseClicked =true;
			isModuleFlowingCourseOn = true;
			if(meterialUtility.getMaterial_type().equalsIgnoreCase("FLASH") && WebServices.isNetworkAvailable(this)){
				ApiCallUtils.getSpecificResponseApiCall(this, mWebServices, meterialUtility, this);
			}else{
				if(TextUtils.isEmpty(meterialUtility.getShow_rating()) || !meterialUtility.getShow_rating().equalsIgnoreCase("Yes") || !WebServices.isNetworkAvailable(this) || meterialUtility == null || !TextUtils.isEmpty(meterialUtility.getRateNum())){
					FlowingCourseUtils.callFlowingCourseModule(this, meterialUtility, isNextButtonClicked);
				}else{
					showRatingDialog(false);
				}
			}
			break;

		default:
			break;
		}
	}
	@Override
	public void onRatingBack() {
		// Resets the flag after use so that a later rating does not move to another module.
		if(isModuleFlowingCourseOn){
			FlowingCourseUtils.callFlowingCourseModule(this, meterialUtility, true);
			isModuleFlowingCourseOn=false;
		}else{
			FlowingCourseUtils.callFlowingCourseMaterial(this, meterialUtilityArrayList, position, isNextButtonClicked);
		}
		
	}

	/**
	 * This class will show the web progress.
	 * */
	private class MyWebChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int progress) {
			progressBar.setProgress(progress);
			// The bar is hidden once loading reaches 100, and nothing here makes it visible again
			// for later page loads.
			if(progress>=100){
				progressBar.setVisibility(View.GONE);
			}
			super.onProgressChanged(view, progress);
		}
	}

	private class MyWebClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {	
			// A URL that ends with "exit" or contains "module-page" runs the back flow instead of
			// loading; any other URL loads in this same WebView, and returning true stops the
			// system from handling it.
			if (url.endsWith("exit") || url.contains("module-page")) {
				onBackPressed();
			} else {
				view.loadUrl(url);
			}
			return true;
		}
	}

	@Override
	public void onSuccess(String message) {
		if(!TextUtils.isEmpty(message)){
			meterialUtility.setScormStatusLabel(message);
			meterialUtility.setScrom_status(message);
			// The comparison is case-insensitive because the message is upper-cased: "passed" and
			// "Completed" both take the first branch.
			switch (message.toUpperCase()){
				case "PASSED":
				case "COMPLETED":
					// A passed or completed status sets both current and maximum completion to 100
					// and marks the material complete before any submit or navigation.
					meterialUtility.setCurrent_complete_per("100");
					meterialUtility.setMax_complete_per("100");
					meterialUtility.setIsComplete(true);
					if(isBackButtonPressed){
						showExitDialog(true);
					}else{
						if(isNextCourseClicked){
							FlowingCourseUtils.callFlowingCourseModule(this, meterialUtility, isNextButtonClicked);
						}else{
							FlowingCourseUtils.callFlowingCourseMaterial(this, meterialUtilityArrayList, position, isNextButtonClicked);
						}
					}
					break;
				// A failed status is saved but does not mark the material complete; navigation
				// still goes ahead without a prompt.
				case "FAILED":
					meterialUtility.setScormStatusLabel(message);
					meterialUtility.setScrom_status(message);
					if(isBackButtonPressed){
						showExitDialog(true);
					}else{
						if(isNextCourseClicked){
							FlowingCourseUtils.callFlowingCourseModule(this, meterialUtility, isNextButtonClicked);
						}else{
							FlowingCourseUtils.callFlowingCourseMaterial(this, meterialUtilityArrayList, position, isNextButtonClicked);
						}
					}
					break;
				// Any other status, such as an in-progress value, is saved, and the user is then
				// asked to confirm exiting or moving.
				default:
					meterialUtility.setScormStatusLabel(message);
					meterialUtility.setScrom_status(message);
					if(isBackButtonPressed){
						showExitDialog(false);
					}else{
						showNextMaterialDialog();
					}
					break;
			}
		}else{
			// An empty message saves no status and asks the same questions as an unknown status.
			if(isBackButtonPressed){
				showExitDialog(false);
			}else{
				showNextMaterialDialog();
			}
		}
	}

	@Override
	public void onError(String message) {
		// Calls the superclass back handler directly, skipping this class's own back logic, so no
		// submit or rating happens when the status request fails.
		super.onBackPressed();
		finish();
	}

	private void showExitDialog(boolean isCompleted){
		// Only a completed material records end time and submits here; for the incomplete case,
		// submitting is left to the confirm action.
		if(isCompleted) {  //completed course
			endTime = DateFormat.getDateTimeInstance().format(new Date());
    		mixPanelManager.selectTimeTrack(this, startTime, endTime, WebServices.mLoginUtility.getEmail(), meterialUtility.getMaterial_id(), meterialUtility.getMaterial_type());
			submitDataToServer();
			// nextButtonStatus 1 leads to the next material, and any other non-zero value leads to
			// the next module; 0 gives a single-button dialog that only closes the screen.
			if(nextButtonStatus != 0){
				DialogUtils.showDialog(this, "You have completed this material. Do you want to go to next material?", new Runnable() {
					
					@Override
					public void run() {
						if(nextButtonStatus == 1){
							FlowingCourseUtils.callFlowingCourseMaterial(OnlineScromActivity.this, meterialUtilityArrayList, position, true);
						}
						else{
							FlowingCourseUtils.callFlowingCourseModule(OnlineScromActivity.this, meterialUtility, true);
						}
					}
				}, new Runnable() {
					
					@Override
					public void run() {
						if(webview != null)
							webview.destroy();
						finish();
					}
				});
			}else{
				DialogUtils.showDialog(this, "You have completed this material.", new Runnable() {
					
					@Override
					public void run() {
						if(webview!=null)
							webview.destroy();
						finish();
					}
				});
			}

		}else{  //incomplete course
			DialogUtils.showDialog(this, "You have not completed this material. Do you really want to exit?", new Runnable() {
				
				@Override
				public void run() {
					submitDataToServer();
					if(webview!=null)
						webview.destroy();
					finish();
				}
			}, new Runnable() {
				@Override
				public void run() {
					// Cancelling clears the flag, so that a later status answer from previous or
					// next navigates instead of showing this exit dialog again.
					isBackButtonPressed = false;
				}
			});
		}
	}
	
	private void showNextMaterialDialog(){
		// The wording follows the direction, for example "...go to previous material?" after the
		// previous button.
		DialogUtils.showDialog(this, "You have not completed this material.\n Would you still want to go to "+ (isNextButtonClicked?"next":"previous") + " material?", new Runnable() {
			
			@Override
			public void run() {
				// Even after the user confirms, a rating that is due is asked for first, and
				// onRatingBack then does the navigation.
				if(TextUtils.isEmpty(meterialUtility.getShow_rating()) || !meterialUtility.getShow_rating().equalsIgnoreCase("Yes") || !WebServices.isNetworkAvailable(OnlineScromActivity.this) || meterialUtility == null || !TextUtils.isEmpty(meterialUtility.getRateNum())){
					if(isNextCourseClicked){
						FlowingCourseUtils.callFlowingCourseModule(OnlineScromActivity.this, meterialUtility, isNextButtonClicked);
					}else{
						FlowingCourseUtils.callFlowingCourseMaterial(OnlineScromActivity.this, meterialUtilityArrayList, position, isNextButtonClicked);
					}
				}else{
					showRatingDialog(false);
				}
			}
		}, null);
	}
	
	/**
	 * Show ratingDialog When Click on Next Button or Exit Button
	 * @param isExit whether the dialog is shown on exit
	 */
	private void showRatingDialog(boolean isExit){
		FragmentManager fragmentManager = getSupportFragmentManager();
		CustomDialog dialog = new CustomDialog();
		// The activity is passed as the RatingListener, so onRatingBack is called when the dialog
		// finishes.
		dialog.setParamCustomDialog(OnlineScromActivity.this,meterialUtility.getMaterial_id(),isExit, this);
		dialog.show(fragmentManager, "");
	}
	
	/**
	 * This method will submit the data to sever when material is click.
	 * */
	private void submitDataToServer() {
		// Guards every caller against a missing material; without it, the coin lookup below would
		// fail.
		if(meterialUtility == null)
			return;
		//Variable for coins calculation
		CoinsAllocatedModel coinAll= meterialUtility.getCoinsAllocatedModel();
		String coins ="";

		String redeem_number ="";
		if(coinAll!=null) {
			redeem_number = coinAll.getRedeem();
			coinAll.getMaxCoins();
			// Coins are computed for 100 percent using the model's redeem number; without a model,
			// a new CoinsAllocatedModel is used with an empty redeem number.
			coins = coinAll.getCoinsAccToPercentage(meterialUtility, 100, redeem_number)+"";
		}
		else{
			coinAll = new CoinsAllocatedModel();
			coins = coinAll.getCoinsAccToPercentage(meterialUtility, 100,redeem_number)+"";
		}

		// Local records come first: progress, then the coin allocation, then the submit response
		// with the current completion. The network upload runs only when a network is available.
		new WebServices().setProgressOfMaterial(dataBase, meterialUtility, "1",
			"1", coins);
		callCoinAllocation(this,meterialUtility);
		new WebServices().addSubmitResponse(dataBase, meterialUtility, meterialUtility.getCurrent_complete_per(), "", "", "",coins, redeem_number, WebServices.mLoginUtility.getOrganization_id(), WebServices.mLoginUtility.getBranch_id());

		if (WebServices.isNetworkAvailable(this)) {
			if (meterialUtility.getMaterial_type().equalsIgnoreCase("TINCAN-SCROM")) {  //code to submit TIN-CAN material
				// TinCan material uses the seven-argument SubmitData constructor; all other types
				// use the six-argument one.
				new SubmitData(this, meterialUtility, WebServices.mLoginUtility.getUser_id(), coinAll, DataBase.getInstance(this), false, false).execute();
			} else {
				new SubmitData(this, meterialUtility, WebServices.mLoginUtility.getUser_id(), coinAll, DataBase.getInstance(this), false).execute();
			}
		}
	}

	/**
	 * This method will set the flowing course.
	 * */
	private void setFlowingCourse(){
		if (meterialUtility != null) {
			// Loads the materials of this material's module and finds its index, which stays -1
			// when it is not in the list.
			meterialUtilityArrayList = FlowingCourseUtils.getMaterialsFromModule(meterialUtility.getMaterial_id(), true);
			position = FlowingCourseUtils.getPositionOfMeterial(meterialUtility.getMaterial_id(), meterialUtilityArrayList);
		}
		
		// Buttons are shown and wired only when the material was found and is marked as a flowing
		// course; otherwise they keep their layout state and get no listener.
		if(position != -1 && meterialUtilityArrayList != null && meterialUtilityArrayList.size() > 0){
			if (meterialUtilityArrayList.get(position).getIs_flowing_course()) {
				int[] status = FlowingCourseUtils.showPrevNextButtonStatus(OnlineScromActivity.this, position, meterialUtilityArrayList);
				FlowingCourseUtils.setVisibilityOfButton(status[0], btnPrevious);
				FlowingCourseUtils.setVisibilityOfButton(status[1], btnNext);
				// A status[1] of 0 sets nextButtonStatus to 1, which showExitDialog reads to pick
				// the next material over the next module.
				if(status[1] == 0){
					nextButtonStatus = 1; 
				}
				btnPrevious.setOnClickListener(this);
				btnNext.setOnClickListener(this);	
			}
		}
	} 
}
