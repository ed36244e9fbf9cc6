/*
 * Binds Training entries to item_tms_training_list rows and turns taps into actions on the one
 * CourseUtility that every row shares. Binding formats the start and end dates through Utils. It
 * uses each training's dates, virtual link and meeting_attended flag to decide whether the meeting
 * and pre-read sections show. A single onClick in the holder routes row and button taps to
 * pre-read assignment, meeting join, accept or reject, or opening MultiModuleActivityNew. A row
 * tap first places three fixed modules on the matching course in HomeActivity.courseUtilities, and
 * a meeting tap marks the training attended and rebinds every row.
 */
package com.torridor.newcode.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.mixpanalManager.MixPanelManager;
import com.RenvoZo.utility.CourseUtility;
import com.RenvoZo.utility.ModulesUtility;
import com.torridor.newcode.activities.HomeActivity;
import com.torridor.newcode.models.Training;
import com.torridor.newcode.newdes.activities.MultiModuleActivityNew;
import com.torridor.newcode.utils.APIUtility;
import com.torridor.newcode.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Lists training sessions. Each row shows the programme, trainer, venue, dates, duration, and
 * buttons for pre-read material and a virtual meeting.
 */
public class TMSCalendarListAdapter extends RecyclerView.Adapter<TMSCalendarListAdapter.ViewHolder> {
    private Context mContext;
    private String branchId;
    /**
     * Holds the most recently inflated row; each onCreateViewHolder overwrites it.
     */
    private View view;
    private String smsURL;

    /**
     * Passed to Utils for pre-read assignment and participant status, and used for setProgress
     * when a row is tapped.
     */
    private WebServices webServices;
    private ArrayList<Training> trainingArrayList;
    private CourseUtility courseUtility;
    private DataBase dataBase;
    private MixPanelManager mixPanelManager;
    /**
     * The entry of HomeActivity.courseUtilities that setModuleListIntoCourse last looked up, which
     * is a separate field from courseUtility.
     */
    private CourseUtility mCourseUtility;

    /**
     * All rows share this one courseUtility, both for their image and for pre-read assignment.
     */
    public TMSCalendarListAdapter(Context mContext, ArrayList<Training> trainingArrayList, WebServices webServices, CourseUtility courseUtility, DataBase dataBase) {

        this.mContext = mContext;
        this.smsURL = smsURL;
        this.courseUtility = courseUtility;
        this.webServices = webServices;
        this.trainingArrayList = trainingArrayList;
        this.dataBase = dataBase;
        // Fetched once here because the meeting button reports through it on every tap.
        mixPanelManager = APIUtility.getMixPanelManager(mContext);
    }

    /**
     * Builds three fixed modules, Pre-read, During and Post-read, at positions 0, 1 and 2, and
     * puts them on the course at courseUtility's course_pos in HomeActivity.courseUtilities. That
     * position must be a valid index into that list. A course whose module list is null is left
     * unchanged.
     */
    private void setModuleListIntoCourse(CourseUtility courseUtility) {
        ArrayList<ModulesUtility> moduleUtilityArraylist = new ArrayList<>();
        ModulesUtility modulesUtility = new ModulesUtility();
        modulesUtility.setModule_name("Pre-read");
        modulesUtility.setModule_id("pre123");
        modulesUtility.setModule_pos(0);
        moduleUtilityArraylist.add(modulesUtility);
        modulesUtility = new ModulesUtility();
        modulesUtility.setModule_name("During");
        modulesUtility.setModule_id("dur123");
        modulesUtility.setModule_pos(1);
        moduleUtilityArraylist.add(modulesUtility);
        modulesUtility = new ModulesUtility();
        modulesUtility.setModule_name("Post-read");
        modulesUtility.setModule_id("post123");
        modulesUtility.setModule_pos(2);
        moduleUtilityArraylist.add(modulesUtility);
        mCourseUtility = HomeActivity.courseUtilities.get(courseUtility.getCourse_pos());
        if (mCourseUtility.getModulesUtilityArrayList() != null) {
            // The old list object is emptied in place before being replaced, so anything else
            // still holding it sees no modules.
            mCourseUtility.getModulesUtilityArrayList().clear();
            mCourseUtility.setModulesUtilityArrayList(moduleUtilityArraylist);

        }
    }

    @Override
    public TMSCalendarListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // create a new view
        if (mContext == null) {
            // Only a null constructor context is replaced by the parent's.
            mContext = viewGroup.getContext();
        }
        view = LayoutInflater.from(mContext).inflate(R.layout.item_tms_training_list, viewGroup, false);
        return new TMSCalendarListAdapter.ViewHolder(view);
    }

    // Replace the contents of the view (invoked by the layout manager)

    @Override
    public void onBindViewHolder(TMSCalendarListAdapter.ViewHolder viewHolder, final int position) {
        if (viewHolder == null || position < 0) {
            return;
        }

        final Training training = trainingArrayList.get(position);
        // A null entry skips all binding, so the recycled row keeps what it showed before.
        if (training != null) {
            // Html.fromHtml renders markup in the programme name. On the next line, string
            // concatenation keeps only the plain text of the trainer name.
            viewHolder.tvProgramName.setText(Html.fromHtml(training.getProgramme_name()));
            viewHolder.tvBy.setText("By: " + Html.fromHtml(training.getTrainer_name()) + "\nVenue: " + training.getTraining_venue() + "\nCity: " + training.getTraining_city() + "\nSession ID: " + training.getSchedule_id());
            // If formatting the start date fails, the error is logged and the date and weekday are
            // cleared.
            try {
                // An empty start date leaves tvDate untouched rather than clearing it; only an
                // exception thrown in this block clears both views.
                if (!TextUtils.isEmpty(training.getTraining_start_date()))
                    viewHolder.tvDate.setText(Utils.changeOnlyDateFormat(training.getTraining_start_date(), "dd MMM yyyy"));
                // The weekday name is cut to its first three letters and followed by the start
                // time in the hh:mm a pattern, so "Wednesday" becomes something like "Wed 02:15
                // PM".
                if (!TextUtils.isEmpty(Utils.getWeekDayName(training.getTraining_start_date())))
                    viewHolder.tvWeekDay.setText(Utils.getWeekDayName(training.getTraining_start_date()).substring(0, 3) + " " + Utils.changeOnlyTimeFormat(training.getTraining_start_time(), "hh:mm a"));
            } catch (Exception e) {
                e.printStackTrace();
                viewHolder.tvDate.setText("");
                viewHolder.tvWeekDay.setText("");
            }
            if (!TextUtils.isEmpty(training.getTraining_duration())) {
                // Only the exact text "1" gets the singular: "1" shows "1 hr", while "2" shows "2
                // hrs".
                if (training.getTraining_duration().equalsIgnoreCase("1")) {
                    viewHolder.tvDur.setText(training.getTraining_duration() + " hr");
                } else {
                    viewHolder.tvDur.setText(training.getTraining_duration() + " hrs");
                }
            } else {
                viewHolder.tvDur.setText("");
            }
            // An empty end date clears both the end date and the end weekday; otherwise they use
            // the same patterns as the start.
            if (!TextUtils.isEmpty(training.getTraining_end_date()))
                viewHolder.tvEndDate.setText(Utils.changeOnlyDateFormat(training.getTraining_end_date(), "dd MMM yyyy"));
            else
                viewHolder.tvEndDate.setText("");
            if (!TextUtils.isEmpty(training.getTraining_end_date()))
                viewHolder.tvEndWeekDay.setText(Utils.getWeekDayName(training.getTraining_end_date()).substring(0, 3) + " " + Utils.changeOnlyTimeFormat(training.getTraining_end_time(), "hh:mm a"));
            else
                viewHolder.tvEndWeekDay.setText("");
            // The meeting row appears only when both dates are set,
            // Utils.isMaterialAccessOnTimeByDate returns true, and a virtual link exists.
            if (!TextUtils.isEmpty(training.getTraining_start_date()) && !TextUtils.isEmpty(training.getTraining_end_date()) && Utils.isMaterialAccessOnTimeByDate(training) && !TextUtils.isEmpty(training.getVirtual_link())) {
                viewHolder.llMeeting.setVisibility(View.VISIBLE);
            } else {
                viewHolder.llMeeting.setVisibility(View.GONE);
            }
            // Pre-read appears only once the meeting is marked attended. The comparison ignores
            // case, so the "YES" set by the meeting button counts.
            if (!TextUtils.isEmpty(training.getMeeting_attended()) && training.getMeeting_attended().equalsIgnoreCase("yes")) {
                viewHolder.llPreRead.setVisibility(View.VISIBLE);
            } else {
                viewHolder.llPreRead.setVisibility(View.GONE);
            }
            // The image comes from the shared courseUtility, so every row shows the same course
            // picture. No placeholder is set, a failed load shows default_icon, and an empty URL
            // leaves ivTms as it was.
            if (!TextUtils.isEmpty(courseUtility.getImage())) {
                Picasso.with(mContext).load(courseUtility.getImage()).noPlaceholder().error(R.drawable.default_icon).into(viewHolder.ivTms);
            }
        }

    }


    @Override
    public int getItemCount() {
        return trainingArrayList.size();
    }


    /**
     * One listener serves the whole row and the buttons, and onClick tells them apart by view
     * identity.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvProgramName, tvBy, tvAboutProg, tvDate, tvMonDay, tvWeekDay, tvDur, tvEndDate, tvEndMonDay, tvEndWeekDay, tvBatchName;
        private LinearLayout llMeeting, llPreRead, llP, llPPStatus, llTmsModule;
        private ImageView ivTms;
        private Button btnMeeting, btnAccess, btnPostRead, btnAcc, btnRej;
        private TextView tvP, tvA, tvRej;

        public ViewHolder(View v) {
            super(v);
            // findViews must run first because the lines below call setOnClickListener on the
            // buttons it looks up, so the row layout must contain each of them.
            findViews(v);
            v.setOnClickListener(this);
            btnAcc.setOnClickListener(this);
            btnPostRead.setOnClickListener(this);
            btnMeeting.setOnClickListener(this);
            btnAccess.setOnClickListener(this);
            btnRej.setOnClickListener(this);
        }

        private void findViews(View v) {
            tvProgramName = v.findViewById(R.id.tv_prog_name);
            tvBy = v.findViewById(R.id.tv_by);
            tvDate = v.findViewById(R.id.tv_date);
            tvMonDay = v.findViewById(R.id.tv_mon_day);
            tvWeekDay = v.findViewById(R.id.tv_week_day);
            ivTms = v.findViewById(R.id.iv_tms);
            tvDur = v.findViewById(R.id.tv_dur);
            tvEndDate = v.findViewById(R.id.tv_end_date);
            tvEndMonDay = v.findViewById(R.id.tv_end_mon_day);
            tvEndWeekDay = v.findViewById(R.id.tv_end_week_day);
            llPreRead = v.findViewById(R.id.ll_pre_read);
            llMeeting = v.findViewById(R.id.ll_meeting);
            btnAccess = v.findViewById(R.id.btn_access_data);
            btnMeeting = v.findViewById(R.id.btn_meeting);
            btnPostRead = v.findViewById(R.id.btn_post_read);
            tvWeekDay = v.findViewById(R.id.tv_week_day);
            llPPStatus = v.findViewById(R.id.ll_pp_status);
            llTmsModule = v.findViewById(R.id.ll_tms_module);
            btnAcc = v.findViewById(R.id.btn_acc);
            btnRej = v.findViewById(R.id.btn_rej);
        }

        @Override
        public void onClick(View v) {
            // A holder no longer bound to a row reports NO_POSITION, and indexing
            // trainingArrayList with it would fail, so the tap is dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (v == btnAccess) {
                // Asks Utils to assign this training's material of type "Pre Read" against the
                // shared course.
                Utils.getAsyncAssignTMSMaterial(mContext, webServices, trainingArrayList.get(getAdapterPosition()), "Pre Read", courseUtility, dataBase, false);
            } else if (v == btnMeeting) {
                // The flag is set before notifyDataSetChanged below, so the rebind shows this
                // row's pre-read section.
                trainingArrayList.get(getAdapterPosition()).setMeeting_attended("YES");
                // This cast requires the adapter's context to be an Activity.
                mixPanelManager.meetingTracking((Activity) mContext, trainingArrayList.get(getAdapterPosition()));
                // Opens the training's virtual link, the same link whose presence made the meeting
                // row visible.
                Utils.openOutsideApp(mContext, trainingArrayList.get(getAdapterPosition()).getVirtual_link());
                Utils.submitMeetingData(trainingArrayList.get(getAdapterPosition()));
                // Rebinds every row, which makes the pre-read section of the just-attended
                // training visible.
                notifyDataSetChanged();
            } else if (v == btnAcc || v == btnRej) {
                // Both buttons send the training's ind_user_id; btnAcc sends "ACCEPTED" and btnRej
                // sends "REJECTED".
                Utils.submitParticipantStatus(mContext, webServices, trainingArrayList.get(getAdapterPosition()).getInd_user_id(), v == btnAcc ? "ACCEPTED" : "REJECTED", courseUtility, dataBase);
            } else if (v == itemView) {
                // Runs before MultiModuleActivityNew starts, so the course at that position
                // already holds the three fixed modules when the screen opens.
                setModuleListIntoCourse(courseUtility);
                webServices.setProgress(dataBase, courseUtility.getCourse_id(), false);
                // The screen receives the shared course's course_pos as "position" and the tapped
                // Training as "training".
                mContext.startActivity(new Intent(mContext, MultiModuleActivityNew.class).putExtra("position", courseUtility.getCourse_pos()).putExtra("training", trainingArrayList.get(getAdapterPosition())));
            }
        }
    }
}
