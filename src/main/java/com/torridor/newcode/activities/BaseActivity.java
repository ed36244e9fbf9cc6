package com.torridor.newcode.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.mixpanalManager.MixPanelManager;
import com.RenvoZo.utility.MeterialUtility;
import com.RenvoZo.utility.ModulesUtility;
import com.squareup.picasso.Picasso;
import com.torridor.newcode.fragments.NavigationDrawerFragment;
import com.torridor.newcode.utils.APIUtility;
import com.torridor.newcode.utils.Utils;

import java.util.ArrayList;

/**
 * Base of the app's screens. Subclasses set their own content view after super.onCreate; this
 * class only prepares the shared helpers (analytics, web services) and the drawer, brand logo,
 * initials, shape and flowing-course helpers they call.
 */
public class BaseActivity extends AppCompatActivity {

    protected MixPanelManager mixPanelManager;
    protected WebServices mWebServices;
    /** 0: no next step, 1: next material of the module, 2: first material of the next module. */
    protected int nextButtonStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mixPanelManager = APIUtility.getMixPanelManager(this);
        mWebServices = new WebServices();
    }

    /** The screen's back view (backId) closes it. */
    public static void closeOnBack(final Activity activity, int backId) {
        activity.findViewById(backId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    public GradientDrawable createShapeByColor(int fillColor, int cornerRadius, int strokeWidth, int strokeColor) {
        return Utils.createShapeByColor(fillColor, cornerRadius, strokeWidth, strokeColor);
    }

    /**
     * The toolbar's navigation button opens the layout's drawer_layout, whose start drawer holds a
     * NavigationDrawerFragment. Layouts without a drawer are left as they are.
     */
    protected void setNavigationDrawer(Toolbar toolbar) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer == null || toolbar == null) {
            return;
        }
        FrameLayout frame = new FrameLayout(this);
        frame.setId(R.id.navigation_drawer);
        frame.setBackgroundColor(getResources().getColor(android.R.color.white));
        drawer.addView(frame, new DrawerLayout.LayoutParams((int) (280 * getResources().getDisplayMetrics().density),
                DrawerLayout.LayoutParams.MATCH_PARENT, GravityCompat.START));
        getSupportFragmentManager().beginTransaction().replace(R.id.navigation_drawer, new NavigationDrawerFragment()).commit();
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.app_name, R.string.app_name);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
    }

    /** Shows the branch image in the header when the signed-in branch has one. */
    protected void setBrandLogo(ImageView imageView, LinearLayout llBranch) {
        String image = WebServices.mLoginUtility == null ? "" : WebServices.mLoginUtility.getBranch_image();
        if (TextUtils.isEmpty(image) || imageView == null) {
            if (llBranch != null)
                llBranch.setVisibility(View.GONE);
            return;
        }
        if (llBranch != null)
            llBranch.setVisibility(View.VISIBLE);
        Picasso.with(this).load(image).placeholder(R.drawable.splash_logo).error(R.drawable.splash_logo).into(imageView);
    }

    /** Without a photo the user's initials show in a round badge of the primary colour. */
    protected void setDefaultImage(TextView tvUsername) {
        if (tvUsername == null || WebServices.mLoginUtility == null) {
            return;
        }
        StringBuilder initials = new StringBuilder();
        for (String part : WebServices.mLoginUtility.getFirstname().trim().split("\\s+")) {
            if (part.length() > 0 && initials.length() < 2)
                initials.append(Character.toUpperCase(part.charAt(0)));
        }
        tvUsername.setText(initials.toString());
        int color = Utils.getColorPrimary() != 0 ? Utils.getColorPrimary() : getResources().getColor(R.color.colorPrimary);
        tvUsername.setBackground(createShapeByColor(color, 270, 0, color));
        tvUsername.setVisibility(View.VISIBLE);
    }

    /**
     * On the last material of a flowing module that has a next module, shows btnNextCourse (its
     * clicks go to the activity) and marks the next step as the next module.
     */
    protected void setModuleFlowingCourse(Activity activity, int position, ArrayList<MeterialUtility> materials, Button btnNextCourse,
                                          int modulePos, ArrayList<ModulesUtility> modules) {
        if (btnNextCourse == null) {
            return;
        }
        btnNextCourse.setVisibility(View.GONE);
        if (materials == null || position < 0 || position != materials.size() - 1 || !materials.get(position).getIs_flowing_course()
                || modules == null || modulePos < 0 || modulePos >= modules.size() - 1) {
            return;
        }
        btnNextCourse.setVisibility(View.VISIBLE);
        btnNextCourse.setOnClickListener((View.OnClickListener) activity);
        nextButtonStatus = 2;
    }

    /** Opens the bonus dialog only for a material with zero coins allocated. */
    protected void callCoinAllocation(Context context, MeterialUtility meterialUtility) {
        if (meterialUtility != null && meterialUtility.getCoins_allocated() == 0) {
            Intent intent = new Intent(context, BonusCoinsDialogActivity.class);
            intent.putExtra("material_utility", meterialUtility);
            context.startActivity(intent);
        }
    }
}
