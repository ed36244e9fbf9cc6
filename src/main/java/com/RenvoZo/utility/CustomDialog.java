/*
 * Shows a rating bar in a dialog fragment. Once a whole-star rating is chosen, it stores the
 * rating on the in-memory material that FlowingCourseUtils finds, posts it to the rate-material
 * API and closes itself. setParamCustomDialog must run before the dialog is shown, because the
 * submit handler and submitRating read the context, material id and flags it sets. A submit and a
 * cancel both end in proceed, which either finishes the host activity or calls the listener.
 */
package com.RenvoZo.utility;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.Toast;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.nomination.networks.api.BaseApiCall;
import com.RenvoZo.nomination.networks.api.ErrorModel;
import com.RenvoZo.nomination.networks.apiCalls.GenericApiCall;
import com.torridor.newcode.interfaces.RatingListener;
import com.torridor.newcode.utils.APIUtility;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;

/**
 * Asks the user to rate a material. The rating is kept on the material (rateNum), so it is asked
 * once, and sent to the server; then the listener continues, or the screen closes when the dialog
 * came from exiting.
 */
public class CustomDialog extends DialogFragment {
    /**
     * Used for toasts and the API call; its application context is taken for the server callbacks.
     */
    private Context mContext;
    private String materialId;
    /**
     * When true, proceed finishes the host activity instead of calling the listener.
     */
    private boolean isExit;
    /**
     * May be null; proceed then does nothing on the non-exit path.
     */
    private RatingListener ratingListener;

    public void setParamCustomDialog(Context context, String materialId, boolean isExit, RatingListener listener) {
        this.mContext = context;
        this.materialId = materialId;
        this.isExit = isExit;
        this.ratingListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rate_material, container, false);
        final RatingBar ratingBar = view.findViewById(R.id.rb_material);
        Button submit = view.findViewById(R.id.btn_rate_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A zero rating means no star was picked, so the toast explains and the dialog
                // stays open.
                if (ratingBar.getRating() <= 0) {
                    Toast.makeText(mContext, R.string.rate_material_first, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The float rating is cast to int, so 3.5 becomes "3" before it is stored and
                // sent.
                submitRating(String.valueOf((int) ratingBar.getRating()));
            }
        });
        return view;
    }

    private void submitRating(String rating) {
        MeterialUtility material = FlowingCourseUtils.getMaterialByMaterialId(materialId);
        // Null when no loaded course holds the material; the rating is then only sent to the
        // server.
        if (material != null) {
            material.setRateNum(rating);
        }
        ArrayList<NameValuePair> params = WebServices.userPairs();
        params.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
        params.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));
        params.add(new BasicNameValuePair("material_id", materialId));
        params.add(new BasicNameValuePair("rating", rating));
        // The dialog is dismissed before the call returns, so its callbacks toast through the
        // application context, which outlives the dialog.
        final Context context = mContext.getApplicationContext();
        new GenericApiCall(mContext, APIUtility.RATE_MATERIAL, params, new BaseApiCall.OnApiCallCompleteListener() {
            @Override
            public void onSuccess(Object result) {
                Toast.makeText(context, R.string.rating_thanks, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(ErrorModel errorModel) {
                Toast.makeText(context, errorModel.getErrorDescription(), Toast.LENGTH_SHORT).show();
            }
        }).execute();
        // proceed runs at once, whatever the server answers. dismiss does not count as a cancel,
        // so onCancel does not call proceed a second time.
        dismiss();
        proceed();
    }

    /**
     * Skipping the rating (back or a tap outside) goes on the same way as rating.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        proceed();
    }

    /**
     * From exiting, the material's screen closes; otherwise the listener moves on.
     */
    private void proceed() {
        if (isExit) {
            getActivity().finish();
        } else if (ratingListener != null) {
            ratingListener.onRatingBack();
        }
    }
}
