/*
 * Fetches the news feed on a background thread and reports it on the main thread through
 * GetNewsFeedListener. doInBackground builds the request from the user pairs plus the language,
 * organization and branch held in WebServices.mLoginUtility, so a user must be signed in first.
 * Its result, or null, goes to onPostExecute, which picks between the two listener calls.
 */
package com.torridor.newcode.server;

import android.content.Context;
import android.os.AsyncTask;

import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.utility.MeterialUtility;
import com.torridor.newcode.utils.APIUtility;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;

/**
 * Loads the news feed of the signed-in user's organization and branch in the background and hands
 * it to the GetNewsFeedListener (the Context): the news items on a valid answer, otherwise a
 * failure.
 */
public class GetNewsFeedsAsyncTask extends AsyncTask<String, Void, ArrayList<MeterialUtility>> {
    private GetNewsFeedListener mListener;
    private WebServices mWebServices;

    public GetNewsFeedsAsyncTask(Context context, boolean isShow, WebServices webServices) {
        // The Context must implement GetNewsFeedListener, or this cast throws ClassCastException
        // when the task is built.
        mListener = (GetNewsFeedListener) context;
        mWebServices = webServices;
    }

    @Override
    protected ArrayList<MeterialUtility> doInBackground(String... strings) {
        ArrayList<NameValuePair> params = WebServices.userPairs();
        // These three values come from the shared login object filled at sign-in, not from the
        // task's arguments, which are not read.
        params.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
        params.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
        params.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));
        String response = mWebServices.callServices(params, APIUtility.GET_NEWS_FEED);
        // An invalid answer yields null, which onPostExecute turns into onNewsFeedFailed.
        return mWebServices.isValid(response) ? mWebServices.getAssignMaterialData(response, null) : null;
    }

    @Override
    protected void onPostExecute(ArrayList<MeterialUtility> newsFeeds) {
        // AsyncTask runs this on the main thread, so the listener can touch views directly.
        if (newsFeeds != null) {
            mListener.onNewsFeedSuccess(newsFeeds);
        } else {
            mListener.onNewsFeedFailed();
        }
    }

    public interface GetNewsFeedListener {
        void onNewsFeedSuccess(ArrayList<MeterialUtility> arrMaterial);

        void onNewsFeedFailed();
    }
}
