package com.RenvoZo.nomination.networks.apiCalls;

import android.content.Context;
import android.os.AsyncTask;

import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.nomination.networks.api.BaseApiCall;
import com.RenvoZo.nomination.networks.api.ErrorModel;

import org.apache.http.NameValuePair;

import java.io.IOException;
import java.util.List;

/**
 * Posts the form pairs to an endpoint in the background and hands the answer to the listener on
 * the main thread: the answer String to onSuccess, a failure (no connection, HTTP error, or the
 * server's invalid-session answer) to onError.
 */
public class GenericApiCall extends AsyncTask<Void, Void, Object> {
    private final String url;
    private final List<NameValuePair> pairs;
    private final BaseApiCall.OnApiCallCompleteListener listener;

    public GenericApiCall(Context context, String url, List<NameValuePair> pairs, BaseApiCall.OnApiCallCompleteListener listener) {
        this.url = url;
        this.pairs = pairs;
        this.listener = listener;
    }

    public void execute() {
        executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    @Override
    protected Object doInBackground(Void... voids) {
        try {
            String answer = WebServices.post(pairs, url);
            if (WebServices.INVALID_SESSION.equals(new WebServices().isValidSession(answer))) {
                return new ErrorModel(WebServices.INVALID_SESSION);
            }
            return answer;
        } catch (IOException e) {
            return new ErrorModel(e.getMessage() == null ? "Could not reach the server" : e.getMessage());
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (listener == null) {
            return;
        }
        if (result instanceof ErrorModel) {
            listener.onError((ErrorModel) result);
        } else {
            listener.onSuccess(result);
        }
    }
}
