/*
 * Shows a course's training sessions, lets the user filter them by status and look up the
 * trainings of a single picked day. onCreate binds the views. initViews then reads the course and
 * training list from the Intent, keeps an unfiltered copy in the static orginalTrainingArrayList
 * and attaches TMSListAdapter to the working trainingArrayList. The status spinner refills the
 * working lists from the unfiltered copies, either wholly or by status. Picking a date other than
 * today calls Utils.getTrainingFromCal for that day, and getCalTrainingProgram, the
 * Utils.CalDataInteface callback, fills the second list and its unfiltered copy. The search button
 * fetches trainings for the date range shown.
 */
package com.torridor.newcode.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.play_video.Link_Activity;
import com.RenvoZo.utility.CourseUtility;
import com.torridor.newcode.adapters.TMSCalendarListAdapter;
import com.torridor.newcode.adapters.TMSListAdapter;
import com.torridor.newcode.models.Training;
import com.torridor.newcode.utils.APIUtility;
import com.torridor.newcode.utils.Utils;
import com.torridor.newcode.utils.WrapLinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class TMSModuleScreen extends AppCompatActivity implements View.OnClickListener , Utils.CalDataInteface {

    // Views are bound by TMSModuleScreen_ViewBinding
    RecyclerView recyclerView;
    RecyclerView rvTMSNextDay;
    TextView tvTitle;
    ImageView ivCal;
    TextView tvStartDate;
    LinearLayout llEndDate;
    TextView tvEndDate;
    TextView userDetail;
    TextView btnSearch;
    ScrollView svParent;
    AppCompatSpinner spStatus;
    LinearLayout llCalView;
    TextView tvMore;
    TextView tvDateWiseTrain;

    private CourseUtility courseUtility;
    private WebServices mWebServices;
    private DataBase mDatabase;
    /**
     * Working list that the main RecyclerView shows. The filters clear and refill this same object
     * rather than replacing it.
     */
    ArrayList<Training> trainingArrayList;
    /**
     * Unfiltered copy of the Intent's training list. Because it is static, every instance of this
     * screen shares it, and each initViews recreates it.
     */
    public static ArrayList<Training> orginalTrainingArrayList;
    private TMSListAdapter tmsListAdapter;
    private TMSCalendarListAdapter tmsCalendarListAdapter;
    private DatePickerDialog datePickerDialog;
    private SharedPreferences.Editor editor;
    /**
     * Working list for the picked day's trainings. It is created here and never reassigned, so the
     * null checks on it in this class always pass.
     */
    ArrayList<Training> trainingArrayCalList = new ArrayList<>();
    String smsUrl;
    /**
     * Unfiltered copy of the last picked day's trainings. getCalTrainingProgram refreshes it, and
     * the status filters use it as their source.
     */
    public ArrayList<Training> orginalTrainingArrayCalList;
    /**
     * Date the picker opens on. It starts as now in initViews and then keeps each picked day, with
     * hours and minutes set to zero.
     */
    Calendar dateSelected;
    private String branchIdStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Block screenshots when the organization disables them
        if(APIUtility.organizationModel.getEnableScreenshot().equalsIgnoreCase("no")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // setContentView must come before ButterKnife.bind, which searches the window's decor
        // view. initViews must follow bind because it uses the bound views.
        setContentView(R.layout.tms_module_layout);
        ButterKnife.bind(this);
        initViews();
        // The calendar icon and the "more" label both open the date picker, which reads
        // dateSelected; initViews sets that only when a course extra is present.
        ivCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDateTimeField();
            }
        });
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDateTimeField();
            }
        });
        llEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The back arrow is not among the bound fields, so it is looked up directly.
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // position is an index into the array built in setSpinnerData, so 0 is All and 1 to 4 are
        // the status names.
        spStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                setFilterIntoProgramList(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Opens Link_Activity titled Training Calendar for this course. courseUtility must be
        // non-null here.
        llCalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TMSModuleScreen.this, Link_Activity.class);
                intent.putExtra("loginscreen", "");
                intent.putExtra("name", "Training Calendar");
                intent.putExtra("course_id", courseUtility.getCourse_id());
                intent.putExtra("course_type", courseUtility.getCourse_type());
                startActivity(intent);
            }
        });
    }

    /**
     * Case 0 refills both working lists from their unfiltered copies, but the calendar list is
     * restored only when trainingArrayList is non-null. Cases 1 to 4 filter both lists on the
     * status that matches the spinner label, so the order of statusArray and these cases must stay
     * in step.
     */
    private void setFilterIntoProgramList(int position) {
            switch (position){
                case 0:
                if (trainingArrayList != null) {
                    trainingArrayList.clear();
                    trainingArrayList.addAll(orginalTrainingArrayList);

                    if (trainingArrayCalList != null) {
                        trainingArrayCalList.clear();
                        trainingArrayCalList.addAll(orginalTrainingArrayCalList);
                    }
                }
                if(tmsListAdapter != null) tmsListAdapter.notifyDataSetChanged();
                if(tmsCalendarListAdapter != null) tmsCalendarListAdapter.notifyDataSetChanged();
                    break;

                case 1:
                    applyFilterByStatus(orginalTrainingArrayList,"SCHEDULED");
                    applyFilterByStatusForCalList(orginalTrainingArrayCalList,"SCHEDULED");
                    break;

                case 2:
                    applyFilterByStatus(orginalTrainingArrayList,"RESCHEDULED");
                    applyFilterByStatusForCalList(orginalTrainingArrayCalList,"RESCHEDULED");
                    break;

                case 3:
                    applyFilterByStatus(orginalTrainingArrayList,"CANCELED");
                    applyFilterByStatusForCalList(orginalTrainingArrayCalList,"CANCELED");
                    break;


                case 4:
                    applyFilterByStatus(orginalTrainingArrayList,"COMPLETED");
                    applyFilterByStatusForCalList(orginalTrainingArrayCalList,"COMPLETED");
                    break;
            }
    }

    /**
     * Clears the working list and re-adds each training whose status equals status, ignoring case;
     * a null or empty status never matches. For example, with statuses SCHEDULED, completed and
     * null, filtering on COMPLETED keeps only the second. The parameter hides the static field of
     * the same name, so the source is whatever list the caller passes.
     */
    private void applyFilterByStatus(ArrayList<Training> orginalTrainingArrayList, String status) {
        if(trainingArrayList != null){
            trainingArrayList.clear();
        }
        for(Training training : orginalTrainingArrayList){
            if(!TextUtils.isEmpty(training.getStatus())){
                if(training.getStatus().equalsIgnoreCase(status)){
                    trainingArrayList.add(training);
                }
            }
        }
        if(tmsListAdapter != null){
            tmsListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same filter for the day list, except that the loop runs only when trainingArrayCalList is
     * non-null. The calendar adapter is notified even when the list was not touched.
     */
    private void applyFilterByStatusForCalList(ArrayList<Training> orginalTrainingArrayCalList, String status) {
        if(trainingArrayCalList != null){
            trainingArrayCalList.clear();

            for(Training training : orginalTrainingArrayCalList){
                if(!TextUtils.isEmpty(training.getStatus())){
                    if(training.getStatus().equalsIgnoreCase(status)){
                        trainingArrayCalList.add(training);
                    }
                }
            }

        }
        if(tmsCalendarListAdapter != null) tmsCalendarListAdapter.notifyDataSetChanged();

    }

    private void setSpinnerData() {
        // The labels double as status values: cases 1 to 4 of setFilterIntoProgramList pass the
        // same strings, and the match ignores case.
        String[] statusArray = {
                "All","SCHEDULED","RESCHEDULED","CANCELED","COMPLETED"

        };
        ArrayList<String> statusList = new ArrayList<String>(Arrays.asList(statusArray));
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.query_spinner_row, R.id.query_spinner_row_txt, statusList);
        spStatus.setAdapter(statusAdapter);
    }

    private void initViews() {
        // Services and empty unfiltered lists are created before the Intent is read, so the
        // filters always have lists to copy from. The screen is scrolled to the top first.
        mWebServices = new WebServices();
        mDatabase = DataBase.getInstance(this);
        svParent.fullScroll(View.FOCUS_UP);
        svParent.smoothScrollTo(0, 0);
        orginalTrainingArrayList = new ArrayList<>();
        orginalTrainingArrayCalList = new ArrayList<>();

        btnSearch.setOnClickListener(this);

        setSpinnerData();

        // The training list is read from the "traing_list" extra, keyed as spelled, only when the
        // "course" extra is present. Both date fields, the greeting and the adapter are set up in
        // that same branch.
        courseUtility = (CourseUtility) getIntent().getSerializableExtra("course");
        if (courseUtility != null) {
            trainingArrayList = (ArrayList<Training>) getIntent().getSerializableExtra("traing_list");
            // Copies the Intent list into the unfiltered store before any filter runs, since
            // filtering clears trainingArrayList.
            orginalTrainingArrayList.addAll(trainingArrayList);
            tvTitle.setText(courseUtility.getCourse_name());
            tvStartDate.setText(Utils.getFirstDateOfMonth());
            tvEndDate.setText(Utils.getCurrentTimeStampWithDDMMYY());

            userDetail.setText("Hi " + WebServices.mLoginUtility.getFirstname() + ",\nWelcome to your training portal !!");
            // The adapter is created for an empty list too, so a later search fills it. The filter
            // methods still check for a null adapter.
            if (trainingArrayList != null) {
                if(trainingArrayList.size()>0){
                    Training training = trainingArrayList.get(0);
                }
                WrapLinearLayoutManager mLayoutManager = new WrapLinearLayoutManager(this);
                recyclerView.setLayoutManager(mLayoutManager);
                tmsListAdapter = new TMSListAdapter(this, trainingArrayList,mWebServices,courseUtility,mDatabase);
                recyclerView.setAdapter(tmsListAdapter);
            }
            dateSelected = Calendar.getInstance();
        }
    }

    /**
     * Opens a DatePickerDialog on dateSelected. monthOfYear arrives zero-based, as Calendar.set
     * expects, so it is passed on unchanged.
     */
    private void setDateTimeField() {
        final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                dateSelected.set(year, monthOfYear, dayOfMonth, 0, 0);

                    // The picked day is formatted as dd-MM-yyyy, then converted to yyyy-MM-dd to
                    // compare with today's date. Only a day other than today shows the heading and
                    // requests that day's trainings, using the same date as both start and end.
                    if(!Utils.changeDateFormatFromDDMMYYYY(dateFormat.format(dateSelected.getTime()), "yyyy-MM-dd").equalsIgnoreCase(Utils.getSendCurrentOnlyDATEStampWithYYMMDD())){
                        tvDateWiseTrain.setVisibility(View.VISIBLE);
                        tvDateWiseTrain.setText("Trainings on " +Utils.changeDateFormatFromDDMMYYYY(dateFormat.format(dateSelected.getTime()), "dd MMM yyyy"));
                        Utils.getTrainingFromCal(TMSModuleScreen.this, new WebServices(), null, mDatabase, Utils.changeDateFormatFromDDMMYYYY(dateFormat.format(dateSelected.getTime()), "yyyy-MM-dd"),
                                Utils.changeDateFormatFromDDMMYYYY(dateFormat.format(dateSelected.getTime()), "yyyy-MM-dd"), courseUtility, "");
                    }else{
                        // Picking today only hides the heading; no request is made, and the day
                        // list keeps its last contents.
                        tvDateWiseTrain.setVisibility(View.GONE);
                    }

            }
        }, dateSelected.get(Calendar.YEAR), dateSelected.get(Calendar.MONTH), dateSelected.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();

    }

    @Override
    public void onClick(View v) {
        // Only btnSearch registers this activity as its click listener, in initViews.
        switch (v.getId()) {
            case R.id.btn_search:
                // Searches the range currently shown in the two date TextViews, converted to
                // "yyyy-MM-dd HH:mm:ss", so a date's midnight reads 00:00:00.
                Utils.getTrainingData( TMSModuleScreen.this, new WebServices(), mDatabase, Utils.changeDateFormatFromDDMMYYYY(tvStartDate.getText().toString(), "yyyy-MM-dd HH:mm:ss"),
                        Utils.changeDateFormatFromDDMMYYYY(tvEndDate.getText().toString(), "yyyy-MM-dd HH:mm:ss"), courseUtility, tmsListAdapter,trainingArrayList, "");
                break;
        }

    }


    /**
     * Replaces the day list's contents with trainingList, then creates a new layout manager and
     * TMSCalendarListAdapter on each call. The unfiltered copy is taken from the refilled list
     * afterwards, so a later All choice restores these results. The new list is shown without the
     * spinner's current filter.
     */
    @Override
    public void getCalTrainingProgram(ArrayList<Training> trainingList) {
        if (trainingArrayCalList != null) {
            trainingArrayCalList.clear();
            trainingArrayCalList.addAll(trainingList);
        }

        WrapLinearLayoutManager mLayoutManager = new WrapLinearLayoutManager(this);
        rvTMSNextDay.setLayoutManager(mLayoutManager);
        tmsCalendarListAdapter = new TMSCalendarListAdapter(this, trainingArrayCalList,mWebServices,courseUtility,mDatabase);
        rvTMSNextDay.setAdapter(tmsCalendarListAdapter);
        if (orginalTrainingArrayCalList != null) {
            orginalTrainingArrayCalList.clear();
            orginalTrainingArrayCalList.addAll(trainingArrayCalList);
        }
    }
}
