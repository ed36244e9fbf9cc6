/*
 * Decides at start whether a saved sign-in can be reused. It decrypts the e-mail and password kept
 * in the "prefdata" preferences, looks up the cached LOGIN answer that DataBase holds for that
 * pair, and skips straight to openNextScreen if WebServices.isLogined accepts it. Otherwise it
 * shows the form, and signIn posts the typed credentials to LOGIN. A successful answer is
 * encrypted into the preferences, written or rewritten as the "Login" row, and then leads to the
 * same openNextScreen.
 */
package com.RenvoZo.abslitpdlearning;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.nomination.networks.api.BaseApiCall;
import com.RenvoZo.nomination.networks.api.ErrorModel;
import com.RenvoZo.nomination.networks.apiCalls.GenericApiCall;
import com.RenvoZo.utility.Utility;
import com.torridor.newcode.activities.BranchListingScreen;
import com.torridor.newcode.activities.HomeActivity;
import com.torridor.newcode.utils.APIUtility;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;

/**
 * The app's start. A stored sign-in (the "prefdata" preferences and the DataBase "Login" row) is
 * restored and the home screen opens; otherwise a sign-in form asks for the e-mail and password
 * and signs in with LOGIN.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Static, so other code can read it; onCreate assigns it before any read in this class,
     * including the sign-in callback.
     */
    public static SharedPreferences mPref;
    private EditText etEmail, etPassword;
    private DataBase dataBase;
    private WebServices webServices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPref = getSharedPreferences("prefdata", 0);
        dataBase = DataBase.getInstance(this);
        webServices = new WebServices();
        // The device id is read at most once per process; a value already set is kept and is later
        // sent as device_uuid at sign-in.
        if (TextUtils.isEmpty(APIUtility.DEVICEID)) {
            APIUtility.DEVICEID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // The key "id" holds the encrypted e-mail that signIn stores. getLoginData returns ""
        // unless both the e-mail and the stored password match the row, so a password that no
        // longer matches falls through to the form.
        String id = Utility.getDecryptedData(mPref.getString("id", ""));
        String loginResponse = dataBase.getLoginData(id, Utility.getDecryptedData(mPref.getString("pass", "")));
        // isLogined restores the user and the session of the row, which a silent re-sign-in renews.
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(loginResponse) && webServices.isLogined(loginResponse)) {
            openNextScreen();
            return;
        }
        // Only reached when nothing was restored; the form and its listener are set up only here,
        // so signIn never runs on the restore path.
        setContentView(R.layout.activity_splash);
        etEmail = findViewById(R.id.et_email);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_sign_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
    }

    private void signIn() {
        // The e-mail is trimmed but the password is used exactly as typed, so its spaces count.
        final String email = etEmail.getText().toString().trim();
        final String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(email)) {
            Toast.makeText(this, "Please enter your e-mail", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "Please enter your password", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
        params.add(new BasicNameValuePair("username", email));
        params.add(new BasicNameValuePair("password", password));
        params.add(new BasicNameValuePair("push_token", "Android"));
        params.add(new BasicNameValuePair("device_type", "Android"));
        params.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
        // The session token goes out empty here; after a successful answer, APIUtility.SESSION is
        // what gets stored as session_token.
        params.add(new BasicNameValuePair("session_token", ""));
        new GenericApiCall(this, APIUtility.LOGIN, params, new BaseApiCall.OnApiCallCompleteListener() {
            @Override
            public void onSuccess(Object result) {
                String response = (String) result;
                // isLogined decides whether the answer is a valid sign-in; on failure the message
                // comes from WebServices.ERRORMSG and nothing is stored.
                if (!webServices.isLogined(response)) {
                    Toast.makeText(SplashActivity.this, WebServices.ERRORMSG, Toast.LENGTH_SHORT).show();
                    return;
                }
                // user_id and name are read from WebServices.mLoginUtility after isLogined has
                // accepted the answer, so this step must stay after that check.
                mPref.edit().putString("id", Utility.getEncryptedData(email))
                        .putString("pass", Utility.getEncryptedData(password))
                        .putString("user_id", Utility.getEncryptedData(WebServices.mLoginUtility.getUser_id()))
                        .putString("name", Utility.getEncryptedData(WebServices.mLoginUtility.getFirstname()))
                        .putString("session_token", Utility.getEncryptedData(APIUtility.SESSION)).apply();
                // The row is keyed by the e-mail just typed. hasNoData is true on a first sign-in
                // on this device, which adds a row; otherwise the existing row's answer and
                // password are replaced.
                if (dataBase.hasNoData(email, "Login")) {
                    dataBase.addLoginData(email, password, response);
                } else {
                    dataBase.updateLoginData(email, password, response);
                }
                openNextScreen();
            }

            @Override
            public void onError(ErrorModel errorModel) {
                Toast.makeText(SplashActivity.this, errorModel.getErrorDescription(), Toast.LENGTH_SHORT).show();
            }
        }).execute();
    }

    /** As after a password change: the branch list when the user has several branches. */
    private void openNextScreen() {
        Intent intent;
        // Example: a user with two branches gets BranchListingScreen with the list as
        // "branch_list"; one branch, or none, goes to HomeActivity.
        if (WebServices.mLoginUtility.getBranchModelArrayList().size() > 1) {
            intent = new Intent(this, BranchListingScreen.class);
            intent.putExtra("branch_list", WebServices.mLoginUtility.getBranchModelArrayList());
        } else {
            intent = new Intent(this, HomeActivity.class);
        }
        intent.putExtra("loginscreen", "login");
        // Passes on the "sms_url" extra this activity was started with; it is null when absent.
        intent.putExtra("sms_url", getIntent().getStringExtra("sms_url"));
        startActivity(intent);
        // finish takes the splash off the back stack, so Back from the next screen does not return
        // to the form.
        finish();
    }
}
