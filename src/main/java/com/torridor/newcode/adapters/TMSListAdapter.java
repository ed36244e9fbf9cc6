/*
 * Shows a list of Training sessions as rows, filling in the programme name, trainer and venue
 * details, start and end dates, duration and optional meeting and pre-read sections. Every row
 * shares the one CourseUtility given to the constructor, which supplies the row image and the
 * course used by the click actions. Taps go to the ViewHolder: the access button requests pre-read
 * material, the meeting button records attendance and opens the virtual link, accept and reject
 * send a participant status, and a row tap rebuilds the course's module list and opens
 * MultiModuleActivityNew.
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

public class TMSListAdapter extends RecyclerView.Adapter<TMSListAdapter.ViewHolder> {
    private ArrayList<Training> trainingArrayList;
    private Context mContext;
    /**
     * courseUtility is the course passed in; mCourseUtility holds the matching entry of
     * HomeActivity.courseUtilities, set only by setModuleListIntoCourse.
     */
    private CourseUtility mCourseUtility, courseUtility;
    /**
     * Holds the row inflated most recently; each onCreateViewHolder call overwrites it.
     */
    private View view;


    private String smsURL;
    private MixPanelManager mixPanelManager;
    private WebServices webServices;
    private DataBase dataBase;

    public TMSListAdapter(Context mContext, ArrayList<Training> trainingArrayList, WebServices webServices, CourseUtility courseUtility, DataBase dataBase) {
        this.mContext = mContext;
        this.smsURL = smsURL;
        this.courseUtility = courseUtility;
        this.webServices = webServices;
        this.trainingArrayList = trainingArrayList;
        this.dataBase = dataBase;
        mixPanelManager = APIUtility.getMixPanelManager(mContext);
    }

    /**
     * Builds three fixed modules at positions 0, 1 and 2 and installs them in the
     * HomeActivity.courseUtilities entry at this course's position. The old list is cleared first,
     * so any other holder of that list object sees it empty.
     */
    private void setModuleListIntoCourse(CourseUtility courseUtility) {
        ArrayList<ModulesUtility> modulesUtilityArrayList = new ArrayList<>();
        ModulesUtility modulesUtility = new ModulesUtility();
        modulesUtility.setModule_name("Pre-read");
        modulesUtility.setModule_id("pre123");
        modulesUtility.setModule_pos(0);
        modulesUtilityArrayList.add(modulesUtility);
        modulesUtility = new ModulesUtility();
        modulesUtility.setModule_name("During");
        modulesUtility.setModule_id("dur123");
        modulesUtility.setModule_pos(1);
        modulesUtilityArrayList.add(modulesUtility);
        modulesUtility = new ModulesUtility();
        modulesUtility.setModule_name("Post-read");
        modulesUtility.setModule_id("post123");
        modulesUtility.setModule_pos(2);
        modulesUtilityArrayList.add(modulesUtility);
        // The course position is a list index, so it must be within HomeActivity.courseUtilities.
        mCourseUtility = HomeActivity.courseUtilities.get(courseUtility.getCourse_pos());
        // A course whose module list is null keeps it null, and the three modules are not
        // installed.
        if (mCourseUtility.getModulesUtilityArrayList() != null) {
            mCourseUtility.getModulesUtilityArrayList().clear();
            mCourseUtility.setModulesUtilityArrayList(modulesUtilityArrayList);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // When the adapter was built with a null context, the context of the first parent is kept
        // for every later row and click.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        view = LayoutInflater.from(mContext).inflate(R.layout.item_tms_training_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each optional field below is set when present and cleared otherwise, so a recycled row
        // keeps no text of the previous row.
        if (holder != null && position >= 0) {
            // The position indexes the shared list directly, so that list must not change without
            // a matching notify call.
            Training training = trainingArrayList.get(position);
            if (training != null) {
                holder.tvProgramName.setText(Html.fromHtml(training.getProgramme_name()));
                // The four details go on separate lines. Concatenation keeps only the text of the
                // decoded trainer name.
                holder.tvBy.setText("By: " + Html.fromHtml(training.getTrainer_name())
                        + "\nVenue: " + training.getTraining_venue() + "\nCity: " + training.getTraining_city() + "\nSession ID: " + training.getSchedule_id());

                // Parsing failures in the start date and weekday are logged and clear both views.
                try {
                    if (!TextUtils.isEmpty(training.getTraining_start_date())) {
                        holder.tvDate.setText(Utils.changeOnlyDateFormat(training.getTraining_start_date(), "dd MMM yyyy"));
                    }
                    // substring(0, 3) shortens the weekday name, so "Monday" with time 09:30 shows
                    // "Mon 09:30 AM". A name shorter than three characters throws and is caught
                    // below.
                    if (!TextUtils.isEmpty(Utils.getWeekDayName(training.getTraining_start_date()))) {
                        holder.tvWeekDay.setText(Utils.getWeekDayName(training.getTraining_start_date()).substring(0, 3) + " " + Utils.changeOnlyTimeFormat(training.getTraining_start_time(), "hh:mm a"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.tvDate.setText("");
                    holder.tvWeekDay.setText("");
                }

                // Only the exact value "1" takes the singular: "1" gives "1 hr", while "2" or
                // "1.5" give "2 hrs" or "1.5 hrs".
                if (!TextUtils.isEmpty(training.getTraining_duration())) {
                    if (training.getTraining_duration().equalsIgnoreCase("1")) {
                        holder.tvDur.setText(training.getTraining_duration() + " hr");
                    } else {
                        holder.tvDur.setText(training.getTraining_duration() + " hrs");
                    }
                } else {
                    holder.tvDur.setText("");
                }

                if (!TextUtils.isEmpty(training.getTraining_end_date())) {
                    holder.tvEndDate.setText(Utils.changeOnlyDateFormat(training.getTraining_end_date(), "dd MMM yyyy"));
                } else {
                    holder.tvEndDate.setText("");
                }
                // Same form as the start weekday: an end date on a Friday with end time 17:00
                // shows "Fri 05:00 PM".
                if (!TextUtils.isEmpty(training.getTraining_end_date())) {
                    holder.tvEndWeekDay.setText(Utils.getWeekDayName(training.getTraining_end_date()).substring(0, 3) + " " + Utils.changeOnlyTimeFormat(training.getTraining_end_time(), "hh:mm a"));
                } else {
                    holder.tvEndWeekDay.setText("");
                }

                // The meeting section needs four conditions at once: a start date, an end date,
                // Utils.isMaterialAccessOnTimeByDate returning true, and a non-empty virtual link.
                if (!TextUtils.isEmpty(training.getTraining_start_date()) && !TextUtils.isEmpty(training.getTraining_end_date())
                        && Utils.isMaterialAccessOnTimeByDate(training) && !TextUtils.isEmpty(training.getVirtual_link())) {
                    holder.llMeeting.setVisibility(View.VISIBLE);
                } else {
                    holder.llMeeting.setVisibility(View.GONE);
                }

                // The match ignores case, so the "YES" that the meeting button writes makes this
                // section visible on the next bind.
                if (!TextUtils.isEmpty(training.getMeeting_attended()) && training.getMeeting_attended().equalsIgnoreCase("yes")) {
                    holder.llPreRead.setVisibility(View.VISIBLE);
                } else {
                    holder.llPreRead.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(courseUtility.getImage())) {
                    // All rows share the one Picasso instance. A failed load shows default_icon,
                    // and there is no placeholder while loading.
                    Picasso.with(mContext).load(courseUtility.getImage()).noPlaceholder().error(R.drawable.default_icon).into(holder.ivTms);
                }

            }
        }
    }


    @Override
    public int getItemCount() {
        // Counts the caller's list itself, so items added to it appear only after a notify call.
        return trainingArrayList.size();
    }


    /**
     * Listens to the row and to five buttons; onClick acts on the row, btnAccess, btnMeeting, btnAcc and btnRej.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvProgramName, tvBy, tvMonDay, tvWeekDay, tvDur, tvDate, tvEndDate, tvEndMonDay, tvEndWeekDay,
                tvP, tvA, tvBatchName, tvAboutProg, tvRej;

        private ImageView ivTms;
        private Button btnAccess, btnAcc, btnRej, btnMeeting, btnPostRead;
        private LinearLayout llPPStatus, llTmsModule, llPreRead, llMeeting, llP;

        /**
         * findViews must run first, because the listeners go on the buttons it looks up. The
         * layout must contain every one of them, or registration fails.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            findViews(itemView);
            itemView.setOnClickListener(this);
            btnAcc.setOnClickListener(this);
            btnPostRead.setOnClickListener(this);
            btnMeeting.setOnClickListener(this);
            btnAccess.setOnClickListener(this);
            btnRej.setOnClickListener(this);
        }


        private void findViews(View itemView) {
            tvProgramName = itemView.findViewById(R.id.tv_prog_name);
            tvBy = itemView.findViewById(R.id.tv_by);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvMonDay = itemView.findViewById(R.id.tv_mon_day);
            tvWeekDay = itemView.findViewById(R.id.tv_week_day);
            ivTms = itemView.findViewById(R.id.iv_tms);
            tvDur = itemView.findViewById(R.id.tv_dur);
            tvEndDate = itemView.findViewById(R.id.tv_end_date);
            tvEndMonDay = itemView.findViewById(R.id.tv_end_mon_day);
            tvEndWeekDay = itemView.findViewById(R.id.tv_end_week_day);
            llPreRead = itemView.findViewById(R.id.ll_pre_read);
            llMeeting = itemView.findViewById(R.id.ll_meeting);
            btnAccess = itemView.findViewById(R.id.btn_access_data);
            btnMeeting = itemView.findViewById(R.id.btn_meeting);
            btnPostRead = itemView.findViewById(R.id.btn_post_read);
            tvWeekDay = itemView.findViewById(R.id.tv_week_day);
            llPPStatus = itemView.findViewById(R.id.ll_pp_status);
            llTmsModule = itemView.findViewById(R.id.ll_tms_module);
            btnAcc = itemView.findViewById(R.id.btn_acc);
            btnRej = itemView.findViewById(R.id.btn_rej);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION means the row is being removed or is not yet laid out, so the tap is
            // ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (view == btnAccess) {
                Utils.getAsyncAssignTMSMaterial(mContext, webServices, trainingArrayList.get(getAdapterPosition()), "Pre Read", courseUtility, dataBase, false);
            } else if (view == btnMeeting) {
                // The flag is set before tracking and submitting so both see the meeting as
                // attended. The mixpanel call casts the context, so it must be an Activity.
                trainingArrayList.get(getAdapterPosition()).setMeeting_attended("YES");
                mixPanelManager.meetingTracking((Activity) mContext, trainingArrayList.get(getAdapterPosition()));
                Utils.openOutsideApp(mContext, trainingArrayList.get(getAdapterPosition()).getVirtual_link());
                Utils.submitMeetingData(trainingArrayList.get(getAdapterPosition()));
                // Rebinding every row re-runs the meeting-attended check, which shows this row's
                // pre-read section.
                notifyDataSetChanged();
            } else if (view == btnAcc || view == btnRej) {
                // The button decides the status: btnAcc sends "ACCEPTED" and btnRej sends
                // "REJECTED", both for this row's ind_user_id.
                Utils.submitParticipantStatus(mContext, webServices, trainingArrayList.get(getAdapterPosition()).getInd_user_id(), view == btnAcc ? "ACCEPTED" : "REJECTED", courseUtility, dataBase);
            } else if (view == itemView) {
                // The module list is replaced and progress is set before the activity starts. The
                // activity receives the course position and this row's Training as extras.
                setModuleListIntoCourse(courseUtility);
                webServices.setProgress(dataBase, courseUtility.getCourse_id(), false);
                mContext.startActivity(new Intent(mContext, MultiModuleActivityNew.class).putExtra("position", courseUtility.getCourse_pos()).putExtra("training", trainingArrayList.get(getAdapterPosition())));
            }
        }
    }
}
