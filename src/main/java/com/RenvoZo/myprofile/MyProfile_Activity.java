/*
 * Shows the signed-in user from the shared WebServices.mLoginUtility and refreshes it in the
 * background. ProfileTask asks GETMYPROFILE, passes a valid answer to WebServices.isProfileData,
 * and then redraws with showProfile. UpdateProfileTask posts the edited first name and mobile
 * number to UPDATE_PROFILE and, only when the answer is valid, copies them into mLoginUtility
 * before redrawing. Both tasks do their network work in doInBackground and touch views only in
 * onPostExecute.
 */
package com.RenvoZo.myprofile;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.utility.LoginUtility;
import com.RenvoZo.utility.MeterialUtility;
import com.torridor.newcode.utils.APIUtility;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;

/**
 * The user's profile with their rank (GETMYPROFILE) and their certificates ("cer_list"). The first
 * name and the mobile number are changed through UPDATE_PROFILE.
 */
public class MyProfile_Activity extends AppCompatActivity {

    private WebServices mWebServices;
    private EditText etFirstName, etMobileNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        mWebServices = new WebServices();
        etFirstName = findViewById(R.id.et_first_name);
        etMobileNo = findViewById(R.id.et_mobile_no);
        // The extra may be absent, giving null; that is treated like an empty list and shows the
        // no_certificates text.
        ArrayList<MeterialUtility> certificates = (ArrayList<MeterialUtility>) getIntent().getSerializableExtra("cer_list");
        ArrayList<String> titles = new ArrayList<>();
        if (certificates != null) {
            for (MeterialUtility meterialUtility : certificates) {
                titles.add(meterialUtility.getTitle());
            }
        }
        ((TextView) findViewById(R.id.tv_certificates)).setText(titles.isEmpty()
                ? getString(R.string.no_certificates) : TextUtils.join("\n", titles));
        findViewById(R.id.btn_update_profile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit fields are read here on the main thread and passed to the task, so
                // doInBackground never reads views.
                new UpdateProfileTask(etFirstName.getText().toString(), etMobileNo.getText().toString()).execute();
            }
        });
        // Shows the cached values at once; ProfileTask redraws the screen when the server answers.
        showProfile();
        new ProfileTask().execute();
    }

    private void showProfile() {
        LoginUtility login = WebServices.mLoginUtility;
        ((TextView) findViewById(R.id.tv_profile_name)).setText(login.getFirstname());
        ((TextView) findViewById(R.id.tv_profile_email)).setText(login.getEmail());
        ((TextView) findViewById(R.id.tv_profile_employee_id)).setText(login.getEmployee_id());
        ((TextView) findViewById(R.id.tv_profile_rank)).setText(getString(R.string.my_rank, login.getRank()));
        // Refilling the edit fields here also overwrites anything the user typed before a redraw.
        etFirstName.setText(login.getFirstname());
        etMobileNo.setText(login.getPhone());
    }

    private class ProfileTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... voids) {
            // WebServices.userPairs gives the base pairs, and the organization, branch and
            // employee ids of the current sign-in are added to them.
            ArrayList<NameValuePair> params = WebServices.userPairs();
            params.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
            params.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));
            params.add(new BasicNameValuePair("employee_id", WebServices.mLoginUtility.getEmployee_id()));
            String response = mWebServices.callServices(params, APIUtility.GETMYPROFILE);
            // An invalid answer returns false before isProfileData runs, so mLoginUtility is left
            // as it was.
            if (!mWebServices.isValid(response)) {
                return false;
            }
            mWebServices.isProfileData(MyProfile_Activity.this, response);
            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            if (success) {
                showProfile();
            } else {
                Toast.makeText(MyProfile_Activity.this, WebServices.ERRORMSG, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private class UpdateProfileTask extends AsyncTask<Void, Void, Boolean> {
        private final String firstName, mobileNo;

        UpdateProfileTask(String firstName, String mobileNo) {
            this.firstName = firstName;
            this.mobileNo = mobileNo;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            ArrayList<NameValuePair> params = WebServices.userPairs();
            params.add(new BasicNameValuePair("media_id", ""));
            params.add(new BasicNameValuePair("second_language_preference", WebServices.mLoginUtility.getSecond_language_preference()));
            params.add(new BasicNameValuePair("push_token", "Android"));
            params.add(new BasicNameValuePair("i_agree", WebServices.mLoginUtility.getI_agree()));
            params.add(new BasicNameValuePair("firstname", firstName));
            params.add(new BasicNameValuePair("mobile_no", mobileNo));
            return mWebServices.isValid(mWebServices.getAnswer(params, APIUtility.UPDATE_PROFILE));
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // The toast shows WebServices.ERRORMSG whether or not the update succeeded.
            Toast.makeText(MyProfile_Activity.this, WebServices.ERRORMSG, Toast.LENGTH_SHORT).show();
            // The local copy changes only after a valid answer, so a failed update keeps the old
            // name and number on screen.
            if (success) {
                WebServices.mLoginUtility.setFirstname(firstName);
                WebServices.mLoginUtility.setPhone(mobileNo);
                showProfile();
            }
        }
    }
}
