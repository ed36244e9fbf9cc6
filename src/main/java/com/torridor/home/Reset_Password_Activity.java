/*
 * Collects a new password twice, checks it locally, and when a network is available runs a
 * background task that posts it to the change-password endpoint with device, session,
 * organization, branch and user identifiers. On success the task saves the new password in the
 * local database, records an analytics event, shows the server's message and closes the screen.
 * The status bar and toolbar are tinted from the logged-in user's branch colour, falling back to
 * the organization colour. mChangePasswordTask is the shared guard: it is set when a request
 * starts and cleared in onPostExecute, so only one request runs at a time.
 */
package com.torridor.home;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.torridor.newcode.activities.BranchListingScreen;
import com.torridor.newcode.activities.HomeActivity;
import com.torridor.newcode.utils.APIUtility;
import com.torridor.newcode.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Reset_Password_Activity extends AppCompatActivity {
    /**
     * These view fields are filled by the ButterKnife binding class, which assigns them directly,
     * so they must stay non-private.
     */
    EditText new_pass_edit_text;
    Button reset_pass_button;
    EditText confirm_pass_edit_text;
    TextView go_back;
    TextView changepass_txt;
    /**
     * Non-null only while a request is in flight; attemptPasswordChange returns early while it is
     * set.
     */
    private ChangePasswordTask mChangePasswordTask = null;
    private View mProgressView;
    private ProgressDialog mDialog;
    private View mLoginFormView;
    private DataBase dataBase;
    private WebServices webServices;
    private ImageView back;
    private Handler handler;
    TextView toolbar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.reset_password_layout);


        setStatusbarColor();
        setToolbarColor();
        // Must run after setContentView and before go_back, toolbar_title or reset_pass_button are
        // used, because it fills those fields. The two colour setters before it only use
        // findViewById and the window, so they do not depend on it.
        ButterKnife.bind(this);

        // back is not part of the generated binding, so it is looked up by id here.
        back=findViewById(R.id.back);
        toolbar_title.setText("Change Password");
        dataBase = DataBase.getInstance(this);
        webServices = new WebServices();

        go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        reset_pass_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptPasswordChange();
            }
        });
    }

    private void attemptPasswordChange() {
        if (mChangePasswordTask != null) {
            return;
        }

        // Reset errors.
        new_pass_edit_text.setError(null);

        // Store values at the time of the password change attempt.
        String new_pas = new_pass_edit_text.getText().toString();
        String confirm_pass = confirm_pass_edit_text.getText().toString();

        // The checks run in order and only the first failure is reported, as a Toast rather than a
        // field error. For example, "abc" typed in both fields fails the length check (3 < 6), so
        // the match check is never reached, while "abcdef" and "abcdeg" pass the length check and
        // fail the match check.
        if (TextUtils.isEmpty(new_pas)) {

            Toast.makeText(this, "Please enter New Password", Toast.LENGTH_LONG)
                    .show();

        } else if (TextUtils.isEmpty(confirm_pass)) {
            Toast.makeText(this, "Please enter Confirm Password",
                    Toast.LENGTH_LONG).show();

        } else if (new_pas.length() < 6) {

            Toast.makeText(
                    this,
                    "The Password should be at least 6 characters long!",
                    Toast.LENGTH_LONG).show();
        } else if (!(new_pas.equals(confirm_pass))) {
            Toast.makeText(
                    this,
                    "Confirm Password should be same as the New Password",
                    Toast.LENGTH_LONG).show();
        } else {
            // The connectivity check comes before the task is created, so an offline attempt
            // leaves the guard null and the user can retry.
            if (WebServices.isNetworkAvailable(this)) {
                // The constructor takes the confirmation first and the new password second.
                mChangePasswordTask = new ChangePasswordTask(confirm_pass, new_pas);
                mChangePasswordTask.execute((Void) null);
            } else {
                Toast.makeText(
                        this,
                        "No connectivity! Please check your internet connection.",
                        Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item counts as handled because true is returned for every id; only the home item
        // also finishes the screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return true;
    }

    private boolean isEmailValid(String email) {
        // Any string containing '@' passes, for example "a@" gives true. A null argument throws
        // NullPointerException.
        if (!email.contains("@"))
            return false;
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Chooses the next screen from the logged-in user's branch list. With 2 or more branches it
     * opens BranchListingScreen and passes the list as "branch_list"; with 1 or 0 branches it
     * opens HomeActivity. Both intents carry "loginscreen" set to "login" and forward the
     * "sms_url" extra from this screen's launching intent. WebServices.mLoginUtility must already
     * be set.
     */
    private void openNextScreenAfterChangePwd() {
        Intent intent;

        if (WebServices.mLoginUtility.getBranchModelArrayList().size() > 1) {
            intent = new Intent(this,  BranchListingScreen.class);
            intent.putExtra("branch_list", WebServices.mLoginUtility.getBranchModelArrayList());

        }
        else{
            intent = new Intent(this, HomeActivity.class);

        }

        intent.putExtra("loginscreen", "login");
        intent.putExtra("sms_url", getIntent().getStringExtra("sms_url"));
        startActivity(intent);

    }



    private void setStatusbarColor(){
        Window window = getWindow();
        // Clearing the translucent flag and drawing system bar backgrounds are both needed for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        try {
            // Window.setStatusBarColor exists only from API 21, so older devices keep the theme
            // colour.
            if( Build.VERSION.SDK_INT >= 21){

                // A colour is applied only when the organization colour is non-empty, and then the
                // branch colour wins if it is set. For example, branch "" with organization
                // "#336699" gives "#336699". With an empty organization colour the branch colour
                // is ignored.
                if(WebServices.mLoginUtility!=null && !TextUtils.isEmpty(WebServices.mLoginUtility.getOrganization_color1())) {

                    if(!TextUtils.isEmpty(WebServices.mLoginUtility.getBranch_color1()))
                        window.setStatusBarColor(Color.parseColor(WebServices.mLoginUtility.getBranch_color1()));
                    else
                        window.setStatusBarColor(Color.parseColor(WebServices.mLoginUtility.getOrganization_color1()));

                }
            }
        }
        catch (Exception e){
            // Color.parseColor throws on a malformed colour string; catching it here leaves the
            // default status bar colour.
            e.printStackTrace();

        }

    }
    public void setToolbarColor(){


        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {

            setSupportActionBar(toolbar);
            // The up arrow is hidden, but a navigation click still goes to onBackPressed if the
            // toolbar shows a navigation icon.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);

            toolbar.setNavigationOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    onBackPressed();

                }
            });
        }
        try {
            // Uses the same branch-over-organization precedence as setStatusbarColor, so the
            // toolbar and status bar match.
            if (WebServices.mLoginUtility!=null && !TextUtils.isEmpty(WebServices.mLoginUtility.getOrganization_color1())) {

                if (!TextUtils.isEmpty(WebServices.mLoginUtility.getBranch_color1()))
                    toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(WebServices.mLoginUtility.getBranch_color1())));
                else
                    toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(WebServices.mLoginUtility.getOrganization_color1())));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Inner, non-static task so it can reach the activity's guard field, database and webServices,
     * and clear the guard when it finishes.
     */
    public class ChangePasswordTask extends AsyncTask<Void, Void, Boolean> {

        private final String mConfirmPwd;
        private final String mNewpass;
        private ProgressDialog progressDialog;

        ChangePasswordTask(String ConfirmPwd, String newpass) {

            mConfirmPwd = ConfirmPwd;
            mNewpass = newpass;
            // The dialog is built here on the UI thread and shown in onPreExecute, just before the
            // background work starts.
            progressDialog = new ProgressDialog(Reset_Password_Activity.this);
            progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_bar));
            progressDialog.setMessage("Please wait...");
            progressDialog.setTitle("");
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            String response = null;
            // Runs off the UI thread and builds the form fields sent with the request.
            List<NameValuePair> nameValuePairList = new ArrayList<>();
            nameValuePairList.add(new BasicNameValuePair("api_key",
                    "YOUR_API_KEY"));
            nameValuePairList.add(new BasicNameValuePair("new_password", mNewpass));
            nameValuePairList.add(new BasicNameValuePair("confirm_password", mConfirmPwd));
            nameValuePairList.add(new BasicNameValuePair("old_password", mNewpass));
            nameValuePairList.add(new BasicNameValuePair("push_token", "Android"));
            nameValuePairList.add(new BasicNameValuePair("device_type", "Android"));
            nameValuePairList.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
            nameValuePairList.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
            nameValuePairList.add(new BasicNameValuePair("organization_id", Constants.ORGANIZATION_ID));
            nameValuePairList.add(new BasicNameValuePair("branch_id", Constants.BRANCH_ID));
            // Needs WebServices.mLoginUtility to be non-null, as this is dereferenced without a
            // check.
            nameValuePairList.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));



            response = webServices.getAnswer(nameValuePairList, APIUtility.NEW_CHANGE_PASSWORD);
            Log.d(" Response:", response.toString());
            // changePassword turns the raw response text into the success flag used by
            // onPostExecute.
            return webServices.changePassword(response);
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // The guard is cleared first, for success and failure alike, so a later tap can start
            // a new request.
            mChangePasswordTask = null;
            if (progressDialog != null)
                progressDialog.dismiss();
            if (success) {
                // The locally stored password is updated under the user's email so it matches the
                // server after the change.
                dataBase.UpdatePassword(
                        WebServices.mLoginUtility.getEmail(),
                        mNewpass);
                APIUtility.getMixPanelManager(Reset_Password_Activity.this).changepassword(Reset_Password_Activity.this,
                        WebServices.mLoginUtility.getEmail(), mConfirmPwd, mNewpass);
                // Both branches show the same WebServices.ERRORMSG text; only success also closes
                // the screen.
                Toast.makeText(Reset_Password_Activity.this, WebServices.ERRORMSG, Toast.LENGTH_SHORT).show();

                finish();
            } else {
                Toast.makeText(Reset_Password_Activity.this,
                        WebServices.ERRORMSG, Toast.LENGTH_SHORT).show();

            }
        }
    }

}
