/*
 * Shows a count and one tappable title per material certificate in the static
 * ApiCallUtils.certificateList. The list is read only when the view is created, so it must be
 * filled before then; later changes show only after the view is recreated. A tap passes that
 * certificate to ApiCallUtils.showCertificateMaterialListing with a fresh WebServices, the
 * Mixpanel manager and the database.
 */
package com.torridor.newcode.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.utility.MeterialUtility;
import com.torridor.newcode.server.ApiCallUtils;
import com.torridor.newcode.utils.APIUtility;

/**
 * The home card with the material certificates the user earned (ApiCallUtils.certificateList,
 * filled by showCertificate); a tap opens that certificate.
 */
public class YourCertificateFragment extends Fragment {

    /**
     * Stores someParam under the "msg" argument through YourRankFragment.withMsg; onCreateView
     * here never reads it.
     */
    public static YourCertificateFragment newInstance(String someParam) {
        return YourRankFragment.withMsg(new YourCertificateFragment(), someParam);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.your_certificate_fragment_layout, container, false);
        ((TextView) view.findViewById(R.id.tv_certificate_count)).setText("Certificates earned: " + ApiCallUtils.certificateList.size());
        // With an empty certificate list this container stays empty and the count reads 0.
        LinearLayout llCertificates = view.findViewById(R.id.ll_certificates);
        // certificate is final so each click listener below captures the item of its own
        // iteration.
        for (final MeterialUtility certificate : ApiCallUtils.certificateList) {
            TextView tvTitle = new TextView(getActivity());
            tvTitle.setText(certificate.getTitle());
            // These padding values are pixels, not dp.
            tvTitle.setPadding(0, 8, 0, 8);
            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new WebServices instance is created on each tap; everything the listing
                    // call needs is passed as arguments.
                    ApiCallUtils.showCertificateMaterialListing(getActivity(), new WebServices(), certificate,
                            APIUtility.getMixPanelManager(getActivity()), DataBase.getInstance(getActivity()));
                }
            });
            llCertificates.addView(tvTitle);
        }
        return view;
    }
}
