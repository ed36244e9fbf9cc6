/*
 * Base for training screens. onCreate may block screenshots, inflates the subclass layout and
 * binds the back and title views. init then fills the header from the Training passed as the
 * "training" extra, before the subclass's setData runs. init also sets up the database, analytics,
 * web services and material controller, hides the search icon, and uses the "position" extra to
 * find a course and count progress into all, comp and pend. The back button finishes the screen.
 */
package com.torridor.newcode.newdes.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.mixpanalManager.MixPanelManager;
import com.RenvoZo.utility.CourseUtility;
import com.RenvoZo.utility.MeterialUtility;
import com.RenvoZo.utility.ModulesUtility;
import com.torridor.newcode.activities.HomeActivity;
import com.torridor.newcode.models.Training;
import com.torridor.newcode.newdes.ApiCalls;
import com.torridor.newcode.server.MaterialOpenController;
import com.torridor.newcode.utils.APIUtility;

public abstract class BaseTMSActivity extends AppCompatActivity implements View.OnClickListener {


    @BindView(R.id.back)
    ImageView btnBack;
    @BindView(R.id.title)
    TextView titleTxt;
    ApiCalls apiCall;
    MixPanelManager mixPanelManager;
    WebServices webServices;
    DataBase dataBase;
    int comp = 0, pend = 0, all = 0;
    MaterialOpenController controller;
    protected CourseUtility mCourseUtility;
    TextView tvModInfo;

    TabLayout tabLayout;
    /**
     * Read from the "training" Serializable extra in init, and it feeds the whole header.
     */
    protected Training training;


    /**
     * The layout must contain back and title for ButterKnife, plus search_img, tv_tra_name and the
     * header views that init finds by id.
     */
    public abstract int getLayoutID();

    public abstract void setData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (APIUtility.organizationModel.getEnableScreenshot().equalsIgnoreCase("no")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(getLayoutID());
        ButterKnife.bind(this);

        btnBack.setOnClickListener(this);
        init();
        setData();
    }

    private void init() {

        // These header views are found by id into locals rather than bound as fields.
        TextView tvDate = findViewById(R.id.tv_date), tvMonDay = findViewById(R.id.tv_mon_day),
                tvBy = findViewById(R.id.tv_by), tvWeekDay = findViewById(R.id.tv_week_day),
                tvDur = findViewById(R.id.tv_dur), tvEndTime = findViewById(R.id.tv_end_time),
                tvEndMonDay = findViewById(R.id.tv_end_mon_day), tvEndWeekDay = findViewById(R.id.tv_end_week_day);

        dataBase = DataBase.getInstance(this);
        mixPanelManager = APIUtility.getMixPanelManager(this);
        webServices = new WebServices();
        controller = new MaterialOpenController(this, mixPanelManager, dataBase);
        Bundle bundle = getIntent().getExtras();
        if (getIntent().hasExtra("position") && HomeActivity.courseUtilities != null && HomeActivity.courseUtilities.size() > getIntent().getIntExtra("position", 0)) {
            mCourseUtility = HomeActivity.courseUtilities.get(getIntent().getIntExtra("position", 0));
        }
        if (getIntent().hasExtra("training")) {
            training = (Training) getIntent().getSerializableExtra("training");
        }
        // Search is hidden on training screens, and no click listener is set on it.
        ImageView search_img = findViewById(R.id.search_img);
        search_img.setVisibility(View.GONE);
        // training must be non-null here, so the "training" extra is required.
        titleTxt.setText(training.getProgramme_name());
        ((TextView) findViewById(R.id.tv_tra_name)).setText(training.getProgramme_name());
        // Only the start date is skipped when empty. The end date and both times go straight to
        // their formatters.
        if (!TextUtils.isEmpty(training.getTraining_start_date()))
            tvDate.setText(com.torridor.newcode.utils.Utils.changeOnlyDateFormat(training.getTraining_start_date(),
                    "dd-MM-yyyy"));
        // tvWeekDay receives the start time formatted with the pattern "hh:mm a".
        tvWeekDay.setText(com.torridor.newcode.utils.Utils.changeOnlyTimeFormat(training.getTraining_start_time(),
                "hh:mm a"));
        // The duration is appended as is, so a duration of 3 shows as "3 hrs".
        tvDur.setText(training.getTraining_duration() + " hrs");
        // tvEndTime receives the end date, in the same "dd-MM-yyyy" pattern as the start date.
        tvEndTime.setText(com.torridor.newcode.utils.Utils.changeOnlyDateFormat(training.getTraining_end_date(),
                "dd-MM-yyyy"));
        tvEndWeekDay.setText(com.torridor.newcode.utils.Utils.changeOnlyTimeFormat(training.getTraining_end_time(),
                "hh:mm a"));
        tvBy.setText("By " + training.getTrainer_name());
        // apiCall is created even when no course was found.
        apiCall = new ApiCalls(dataBase, webServices, this);
        // mCourseUtility is null unless a valid "position" extra was passed; then nothing is counted.
        if (mCourseUtility != null)
            setValues();
    }

    /**
     * The module list must be non-null here; the counters are never reset, so a second call adds
     * to them.
     */
    protected void setValues() {
        // Counts the same way as BaseActivity.setValues: materials of the only module, otherwise
        // modules. Empty percentages count as pending.
        if (mCourseUtility.getModulesUtilityArrayList().size() != 1) {
            // Zero modules also take this branch and leave all at 0.
            all = mCourseUtility.getModulesUtilityArrayList().size();
            for (ModulesUtility mu : mCourseUtility.getModulesUtilityArrayList()) {
                // For example, percentages "100" and "" give comp 1 and pend 1; "99" also counts
                // as pending.
                if (!TextUtils.isEmpty(mu.getCompletion_per()) && Integer.parseInt(mu.getCompletion_per()) == 100)
                    comp++;
                else if (TextUtils.isEmpty(mu.getCompletion_per()) || mu.getCompletion_per() == null) {
                    pend++;
                } else {
                    pend++;
                }
            }
        } else {
            // For example, one module with materials at "100", "100" and "50" gives all 3, comp 2
            // and pend 1.
            all = mCourseUtility.getModulesUtilityArrayList().get(0).getMeterialUtilityArrayList().size();
            for (MeterialUtility mu : mCourseUtility.getModulesUtilityArrayList().get(0).getMeterialUtilityArrayList()) {
                if (!TextUtils.isEmpty(mu.getCurrent_complete_per()) && Integer.parseInt(mu.getCurrent_complete_per()) == 100)
                    comp++;
                else if (TextUtils.isEmpty(mu.getCurrent_complete_per()) || mu.getCurrent_complete_per() == null) {
                    pend++;
                } else {
                    pend++;
                }
            }
        }
    }


    @Override
    public void onClick(View v) {

        // Only the back button is handled; other clicks do nothing.
        if (v == btnBack) {
            finish();
        }
    }

}
