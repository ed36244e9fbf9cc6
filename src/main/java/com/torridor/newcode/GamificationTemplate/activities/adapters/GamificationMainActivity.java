/*
 * Shows a course's modules as numbered round buttons inside a ZigZagLayout, each coloured by its
 * completion percentage: "100" is green, "0" is the start style, and any other non-empty value is
 * the in-between style. The course is picked from HomeActivity.courseUtilities by the "position"
 * extra, and only when a "course" extra is present. Tapping a number opens ModuleActivity for that
 * module. onRestart recolours the existing buttons in place, so progress made in a module shows
 * when the user comes back.
 */
package com.torridor.newcode.GamificationTemplate.activities.adapters;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.utility.CourseUtility;
import com.RenvoZo.utility.ModulesUtility;
import com.torridor.newcode.GamificationTemplate.activities.adapters.adapter.GamificationMultiModuleAdapter;
import com.torridor.newcode.activities.HomeActivity;
import com.torridor.newcode.activities.ModuleActivity;

public class GamificationMainActivity extends AppCompatActivity {

    private ZigZagLayout layout_zigzag;
    private GamificationMultiModuleAdapter gamificationMultiModuleAdapter;
    private CourseUtility mCourseUtility;
    /**
     * ModulesUtilityArrayListSize stays 0 when there is no course or its module list is empty, so
     * updateViewItems then does nothing.
     */
    private int coursePos, ModulesUtilityArrayListSize;
    /**
     * Reused as a scratch slot by both the build loop and the recolour loop.
     */
    private ModulesUtility modulesUtility;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamification_main);

        setDataIntoViews();
    }


    @Override
    protected void onRestart() {
        super.onRestart();

        // onRestart follows a stop, for example returning from ModuleActivity; the buttons built
        // in onCreate still exist, so only their backgrounds are refreshed.
        updateViewItems();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void updateViewItems() {

        for (int i = 0; i < ModulesUtilityArrayListSize; i++) {
            // Child i is taken as the button for module i, matching the order in which
            // setDataIntoViews added them.
            TextView textView=(TextView)layout_zigzag.getChildAt(i);
            if (mCourseUtility!=null && mCourseUtility.getModulesUtilityArrayList() != null && mCourseUtility.getModulesUtilityArrayList().size() > 0) {
                modulesUtility=mCourseUtility.getModulesUtilityArrayList().get(i);

                // A null module or an empty percentage leaves the button's current background
                // unchanged.
                if(modulesUtility!=null && !TextUtils.isEmpty(modulesUtility.getCompletion_per())){

                    // The percentage is compared as text, so "100.0" or "50" both fall through to
                    // the in-between style.
                    if (modulesUtility.getCompletion_per().equalsIgnoreCase("100")) {
                        textView.setBackgroundResource(R.drawable.rounded_view_green);
                    } else if (modulesUtility.getCompletion_per().equalsIgnoreCase("0")) {
                        textView.setBackgroundResource(R.drawable.rounded_view_start);
                    } else
                        textView.setBackgroundResource(R.drawable.rounded_view_bw);
                }

            }
        }

    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    private void setDataIntoViews() {
        layout_zigzag = findViewById(R.id.layout_zigzag);

        if (this.getIntent().hasExtra("course")) {
            // A missing "position" defaults to 0, and the value indexes the static course list
            // directly.
            this.coursePos = this.getIntent().getIntExtra("position", 0);
            mCourseUtility = HomeActivity.courseUtilities.get(coursePos);
            // The star background is set only when a course is being shown.
            layout_zigzag.setBackgroundResource(R.drawable.blue_star);


            if (mCourseUtility.getModulesUtilityArrayList() != null && mCourseUtility.getModulesUtilityArrayList().size() > 0) {
                ModulesUtilityArrayListSize = mCourseUtility.getModulesUtilityArrayList().size();
                final TextView[] textViews = new TextView[ModulesUtilityArrayListSize];


                for (int i = 0; i < ModulesUtilityArrayListSize; i++) {
                    modulesUtility = mCourseUtility.getModulesUtilityArrayList().get(i);

                    textViews[i] = new TextView(this);

                    if (modulesUtility != null && !TextUtils.isEmpty(modulesUtility.getCompletion_per())) {
                        if (modulesUtility.getCompletion_per().equalsIgnoreCase("100")) {
                            textViews[i].setBackgroundResource(R.drawable.rounded_view_green);
                        } else if (modulesUtility.getCompletion_per().equalsIgnoreCase("0")) {
                            textViews[i].setBackgroundResource(R.drawable.rounded_view_start);
                        } else
                            textViews[i].setBackgroundResource(R.drawable.rounded_view_bw);

                    }
                    // Ids run 0 to n-1, so each button's id is its module index.
                    textViews[i].setId(i);
                    // Labels are 1-based: module 0 shows "1".
                    textViews[i].setText("" + (i + 1));
                    textViews[i].setTextColor(Color.WHITE);
                    textViews[i].setGravity(Gravity.CENTER);

                    // Both dimensions wrap the label text; placement inside layout_zigzag is left
                    // to that layout.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);

                    textViews[i].setLayoutParams(params);
                    layout_zigzag.addView(textViews[i]);

                    // A final copy of the loop index is needed because the anonymous listener
                    // captures it.
                    final int index = i;
                    textViews[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent(GamificationMainActivity.this, ModuleActivity.class);
                            // Sends the course's own course_pos value, not the "position" index
                            // read from the intent.
                            intent.putExtra("position", mCourseUtility.getCourse_pos());
                            // The module id is read from the list at click time, using the
                            // captured index.
                            intent.putExtra("mod_id", mCourseUtility.getModulesUtilityArrayList().get(index).getModule_id());
                            intent.putExtra("is_link", false);
                            startActivity(intent);
                        }
                    });

                }


            }

        }

    }

    /**
     * A single fade from transparent to opaque over 1000 ms at linear speed. No repeat count is
     * set, so it plays once.
     */
    public void setBlinkEffect(TextView textView) {
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(1000); //You can manage the blinking time with this parameter
        animation.setInterpolator(new LinearInterpolator());
        textView.startAnimation(animation);
    }

    public void slideUpAnimation(TextView textView) {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_up);

        // Only a GONE view is shown and animated; VISIBLE or INVISIBLE views are left as they are.
        if (textView.getVisibility() == View.GONE) {
            textView.setVisibility(View.VISIBLE);
            textView.startAnimation(anim);
        }

    }

    private void startService() {

    }

    private void stopAudioFile()
    {

    }
}
