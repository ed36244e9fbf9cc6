/*
 * Inflates the drawer layout, fills the name and email texts from the signed-in user's data held
 * statically in WebServices.mLoginUtility, and makes the home entry open the home activity.
 */
package com.torridor.newcode.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.torridor.newcode.utils.Utils;

/**
 * The content of the screens' side drawer (BaseActivity.setNavigationDrawer): who is signed in,
 * and the way back to the home screen.
 */
public class NavigationDrawerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // name and email are read only once, here, so a later change to the login shows only when
        // the view is created again.
        View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        ((TextView) view.findViewById(R.id.tv_drawer_name)).setText(WebServices.mLoginUtility.getFirstname());
        ((TextView) view.findViewById(R.id.tv_drawer_email)).setText(WebServices.mLoginUtility.getEmail());
        view.findViewById(R.id.tv_drawer_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation is left to Utils.callHomeActivity with the activity hosting the
                // fragment at tap time.
                Utils.callHomeActivity(getActivity());
            }
        });
        return view;
    }
}
