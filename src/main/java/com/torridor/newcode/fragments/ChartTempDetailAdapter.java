/*
 * Shows a list of CourseUtility items as course cards and opens the screen that fits a chosen
 * course's type. onBindViewHolder reads the item at each position to fill the card. It sets a
 * completion label and a tinted progress bar, a module count, a lock badge, an image loaded from a
 * URL or picked by type, and a nested detail list with its own adapter. The static selectItems
 * logs the choice through the analytics manager. It then switches on the upper-cased course type
 * to start an activity, another app, a mail chooser or an external viewer, or it falls back to a
 * sub-course list or a module fetch. setProgressBarColor is static, and selectItems takes its own
 * database and web services rather than the adapter's fields.
 */
package com.torridor.newcode.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.RenvoZo.R;
import com.RenvoZo.Suggestions.Suggestion_Main_Activity;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.home.AllGroupsActivity;
import com.RenvoZo.home.AssessmentListActivity;
import com.RenvoZo.play_video.Link_Activity;
import com.RenvoZo.utility.CourseUtility;
import com.RenvoZo.utility.MeterialUtility;
import com.RenvoZo.utility.Utility;
import com.bumptech.glide.Glide;
import com.torridor.newcode.activities.CourseDashboardActivity;
import com.torridor.newcode.activities.EventCalendarActivity;
import com.torridor.newcode.activities.MaterialsLeaderboardActivity;
import com.torridor.newcode.activities.ModuleActivity;
import com.torridor.newcode.activities.SubCourseListingScreen;
import com.torridor.newcode.capsule.activities.IntroductionActivity;
import com.torridor.newcode.server.ApiCallUtils;
import com.torridor.newcode.utils.APIUtility;
import com.torridor.newcode.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * One card per CourseUtility, showing a completion bar, a module count, a lock badge and a nested
 * list from ChartTempMoreDetailAdapter. A tap hands the item to Utility.selectItems, which routes
 * it through the shared selectItems below.
 */
public class ChartTempDetailAdapter extends RecyclerView.Adapter<ChartTempDetailAdapter.DashBoardViewHolder> {
    /**
     * The adapter keeps the caller's list reference. Each position, row count and click reads from
     * it, so it must be non-null.
     */
    private ArrayList<CourseUtility> mList;
    private Context mContext;
    private DataBase mDatabase;
    private WebServices webServices;


    public ChartTempDetailAdapter(ArrayList<CourseUtility> list, Context context, DataBase database,WebServices webServices) {
        this.mList = list;
        this.mContext = context;
        this.mDatabase = database;
        this.webServices = webServices;
    }


    @Override
    public DashBoardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params, while
        // RecyclerView attaches the row itself.
        return new DashBoardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_chart_temp, parent, false));
    }

    @Override
    public void onBindViewHolder(DashBoardViewHolder holder, int position) {

        String completion_per = mList.get(position).getCompletion_per();
        // For example, "45" becomes "45% Finished", and a null or empty value becomes "0%
        // Finished".
        holder.textCourseType.setText((TextUtils.isEmpty(completion_per) ? "0" : completion_per) + "% Finished");

        holder.textCourseName.setText(mList.get(position).getCourse_name());
        // Each bind builds a fresh nested adapter for the item, so a recycled row never shows the
        // previous item's details.
        ChartTempMoreDetailAdapter chartTempMoreDetailAdapter = new ChartTempMoreDetailAdapter(mList.get(position), mContext);
        holder.recyclerDetail.setAdapter(chartTempMoreDetailAdapter);

        if (completion_per != null && !TextUtils.isEmpty(completion_per)) {
            // completion_per must be a plain integer string, because parseInt throws
            // NumberFormatException on text like "45.5". Null or empty show an empty grey bar, and
            // the same number drives both the fill and its tint.
            holder.pbCourse.setProgress(Integer.parseInt(completion_per));
            holder.pbCourse.setProgress(Integer.parseInt(completion_per));
            setProgressBarColor(mContext, holder.pbCourse, Integer.parseInt(completion_per));
        } else {
            // Holders are recycled, so both the fill and the tint are reset here. Without this, a
            // row would keep the last item's bar.
            holder.pbCourse.setProgress(0);
            setProgressBarColor(mContext, holder.pbCourse, 0);
        }
        // For example, a module size of 3 shows "3 Modules".
        holder.tvModInfo.setText(mList.get(position).getModule_size() + " Modules");

        if(mList!=null && mList.get(position).isLockEnabled()){
            holder.ivLock.setVisibility(View.VISIBLE);
        }else{
            // Hiding the badge explicitly clears it from a recycled row that last showed a locked
            // item.
            holder.ivLock.setVisibility(View.GONE);
        }

        // An image URL wins. Glide shows default_icon while it loads, and only an empty URL falls
        // back to the icon chosen by course type.
        if (!TextUtils.isEmpty(mList.get(position).getImage())) {
            Glide.with(holder.itemView.getContext()).load(mList.get(position).getImage())
                    .placeholder(R.drawable.default_icon)
                    .into(holder.imgCourse);
        } else {
            setImage(mList.get(position).getCourse_type(), holder.imgCourse);
        }
    }

    /**
     * Matching is case-insensitive through toUpperCase, so course_type must be non-null. For
     * example, "survey" becomes SURVEY and shows the survey drawable, while "COURSE" and any
     * unlisted type both show default_icon.
     */
    private void setImage(String course_type, ImageView imgCourse) {
        switch (course_type.toUpperCase()) {
            case "LINK":
                imgCourse.setImageResource(R.drawable.link);
                break;
            case "COURSE":
                imgCourse.setImageResource(R.drawable.default_icon);
                break;
            case "SURVEY":
                imgCourse.setImageResource(R.drawable.survey);
                break;
            case "DISCUSSION":
                imgCourse.setImageResource(R.drawable.discussion);
                break;
            case "SUGGESTION_QUERY":
                imgCourse.setImageResource(R.drawable.start_icon_suggestion);
                break;
            case "NEWSFEED":
                imgCourse.setImageResource(R.drawable.news_update);
                break;

            default:
                imgCourse.setImageResource(R.drawable.default_icon);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The fields stay package-private so the ButterKnife binding class can assign them.
     */
    public class DashBoardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Group groupExtra;
        TextView textCourseName;
        TextView textCourseType;
        ImageView imgCourse;
        ImageView ivLock;
        RecyclerView recyclerDetail;

        TextView tvModInfo;
        ProgressBar pbCourse;

        DashBoardViewHolder(View itemView) {
            super(itemView);
            // Binding must come first, because recyclerDetail stays null until ButterKnife fills
            // it.
            ButterKnife.bind(this, itemView);
            // The layout manager is set once per holder, while onBindViewHolder swaps in a new
            // adapter on each bind.
            recyclerDetail.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, not captured at bind, so the item matches the
            // row's current place after the list changes. A tap while the list rebinds is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            Utility.selectItems(mContext, mList.get(getAdapterPosition()), getAdapterPosition(),false);
        }
    }


    /**
     * The Context must be an Activity, because it is cast for analytics and for
     * overridePendingTransition. WebServices.mLoginUtility must already be set, since its email
     * and name are read. The position is forwarded only to the module and sub-course screens.
     */
    public static void selectItems(Context mContext, DataBase mDatabase, WebServices webServices, CourseUtility mCourseUtility, int position, boolean isQuickStat) {
        APIUtility.getMixPanelManager(mContext).selectCourse((Activity) mContext, WebServices.mLoginUtility.getEmail(), mCourseUtility.getCourse_name());
        Calendar calendar = Calendar.getInstance();
        // This format stamps a material's start time in the LINK branch, in the device's default
        // time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The switch compares the upper-cased type, so "link" and "Link" both reach the LINK case.
        switch (mCourseUtility.getCourse_type().toUpperCase()) {
            case "CAPSULE":
                // CAPSULE takes the first module, so its module list must hold at least one entry
                // or get(0) throws.
                mContext.startActivity(new Intent(mContext, IntroductionActivity.class)
                        .putExtra("module", mCourseUtility.getModulesUtilityArrayList().get(0))
                        .putExtra("courseName", mCourseUtility.getCourse_name()));
                break;

            case "DSSASKMOBILE":
                // This case always targets one fixed package, while THIRD_PARTY_APP reads the
                // package to open from the course's link field.
                Utils.openAnotherApp(mContext, "com.bhartiaxa.dssaskmobile", mCourseUtility);
                break;
            case "THIRD_PARTY_APP":
                Utils.openAnotherApp(mContext, mCourseUtility.getLink(), mCourseUtility);
                break;
            case "DROPBOX":
                ApiCallUtils.OpenOutSideIntoApp(mContext, mCourseUtility);
                break;
            case "SUGGESTION_QUERY":
                // When offline, only a toast appears and no screen opens.
                if (WebServices.isNetworkAvailable(mContext)) {
                    Intent suggestionIntent = new Intent(mContext, Suggestion_Main_Activity.class);
                    suggestionIntent.putExtra("loginscreen", "");
                    mContext.startActivity(suggestionIntent);
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
                break;
            case "ZOOM":
                try {
                    // getLaunchIntentForPackage returns null when that package is not installed.
                    // Both that case and any exception show the same short toast.
                    Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage("us.zoom.diyaayaad.zoom1");
                    if (launchIntent != null) {
                        mContext.startActivity(launchIntent);
                    } else {
                        Toast.makeText(mContext, "Sorry! You cannot use this feature", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception exception) {
                    Toast.makeText(mContext, "Sorry! You cannot use this feature", Toast.LENGTH_SHORT).show();
                }

                break;
            case "ASSESSMENT":
                Intent i = new Intent(mContext, AssessmentListActivity.class);
                mContext.startActivity(i);
                break;
            case "PHOTO_GALLERY":
            // PHOTO_GALLERY falls through to SUB_MODULE. Both open the link in Link_Activity and
            // also pass the course id and type.
            case "SUB_MODULE":

                if (WebServices.isNetworkAvailable(mContext)) {
                    Intent linkIntent = new Intent(mContext, Link_Activity.class);
                    linkIntent.putExtra("loginscreen", "");
                    linkIntent.putExtra("url", mCourseUtility.getLink());
                    linkIntent.putExtra("name", mCourseUtility.getCourse_name());
                    linkIntent.putExtra("course_id", mCourseUtility.getCourse_id());
                    linkIntent.putExtra("course_type", mCourseUtility.getCourse_type());
                    mContext.startActivity(linkIntent);
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
                break;
            case "LEADERBOARD":
                Intent inte = new Intent(mContext, MaterialsLeaderboardActivity.class);
                mContext.startActivity(inte);
                break;
            case "EVENT":
                Intent eventIntent = new Intent(mContext, EventCalendarActivity.class);
                mContext.startActivity(eventIntent);
                break;
            case "DISCUSSION":
                Intent groupsIntent = new Intent(mContext, AllGroupsActivity.class);
                groupsIntent.putExtra("name", mCourseUtility.getCourse_name());
                groupsIntent.putExtra("desc", mCourseUtility.getAbout_course());
                groupsIntent.putExtra("date", mCourseUtility.getEnd_date());
                mContext.startActivity(groupsIntent);
                break;
            case "LINK":

                // When open_link_location is "outside_app" in any case, the link opens in an
                // external viewer and the method returns early.
                if (!TextUtils.isEmpty(mCourseUtility.getOpen_link_location()) && mCourseUtility.getOpen_link_location().equalsIgnoreCase("outside_app")) {

                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mCourseUtility.getLink()));
                    mContext.startActivity(viewIntent);
                    return;
                }

                try {
                    if (mCourseUtility.getModulesUtilityArrayList() != null && mCourseUtility.getModulesUtilityArrayList().size() > 0) {

                        // With more than one material in the first module, ModuleActivity shows
                        // the whole course with is_link true. Otherwise the first material is
                        // opened directly, and an empty list throws at get(0), which the catch
                        // below absorbs.
                        if (mCourseUtility.getModulesUtilityArrayList().get(0).getMeterialUtilityArrayList().size() > 1) {

                            Intent moduleIntent = new Intent(mContext, ModuleActivity.class);
                            moduleIntent.putExtra("course", mCourseUtility);
                            moduleIntent.putExtra("position", position);
                            moduleIntent.putExtra("is_link", true);
                            mContext.startActivity(moduleIntent);
                        } else {
                            MeterialUtility utility = mCourseUtility.getModulesUtilityArrayList().get(0).getMeterialUtilityArrayList().get(0);
                            // The material's media URL is replaced by the course link before
                            // either branch below reads it.
                            utility.setMaterial_media_file_url(mCourseUtility.getLink());
                            // A LinkOpenOutside value of "YES" in any case sends the URL to an
                            // external viewer, which skips the start-time stamp.
                            if (!TextUtils.isEmpty(utility.getLinkOpenOutside()) && utility.getLinkOpenOutside().equalsIgnoreCase("YES")) {
                                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                                viewIntent.setData(Uri.parse(utility.getMaterial_media_file_url()));
                                mContext.startActivity(viewIntent);
                            } else {
                                // The material carries its start time into Link_Activity as a
                                // "yyyy-MM-dd HH:mm:ss" string.
                                utility.setMaterialStartTime(dateFormat.format(calendar.getTime()));
                                Intent linkIntent = new Intent(mContext, Link_Activity.class);
                                linkIntent.putExtra("meterial_utility", utility);

                                mContext.startActivity(linkIntent);
                            }
                        }

                    } else {
                        // A course without modules opens its link in Link_Activity as a whole
                        // course, after the same network check as the gallery case, but without an
                        // id or type.
                        if (WebServices.isNetworkAvailable(mContext)) {
                            Intent linkIntent = new Intent(mContext, Link_Activity.class);
                            linkIntent.putExtra("loginscreen", "");
                            linkIntent.putExtra("url", mCourseUtility.getLink());
                            linkIntent.putExtra("name", mCourseUtility.getCourse_name());
                            mContext.startActivity(linkIntent);
                        } else {
                            Toast.makeText(mContext, mContext.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                        }
                    }

                } catch (
                        Exception e) {
                    // Any exception in the LINK branch is printed, and the tap then does nothing.
                    e.printStackTrace();
                }
                break;

            case "REGISTER":
                String admin_email = "";
                // The organization model and its admin email must be non-null here. An empty
                // address falls back to the fixed one below.
                if (!APIUtility.organizationModel.getAdminEmail().equalsIgnoreCase(""))
                    admin_email = APIUtility.organizationModel.getAdminEmail();
                else admin_email = "admin@mail.example";
                Intent mailIntent = new Intent(Intent.ACTION_SEND);
                mailIntent.setType("plain/text");
                mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{admin_email});
                mailIntent.putExtra(Intent.EXTRA_SUBJECT, "Query for Admission");
                // The body ends with the logged-in user's first name and email on separate lines.
                mailIntent.putExtra(Intent.EXTRA_TEXT, "Hey, I want to talk to you admission team \n Thanks !\n\n\n\n " + WebServices.mLoginUtility.getFirstname() + "\n " + WebServices.mLoginUtility.getEmail());
                // The chooser lets the user pick which mail app sends the message.
                mContext.startActivity(Intent.createChooser(mailIntent, "Send mail..."));
                break;
            case "SNAPSHOT":
                Intent dashboardIntent = new Intent(mContext, CourseDashboardActivity.class);
                mContext.startActivity(dashboardIntent);
                break;

            default:
                // Types without a case of their own honour the same "outside_app" early exit as
                // LINK.
                if (!TextUtils.isEmpty(mCourseUtility.getOpen_link_location()) && mCourseUtility.getOpen_link_location().equalsIgnoreCase("outside_app")) {

                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mCourseUtility.getLink()));
                    mContext.startActivity(viewIntent);
                    return;
                }

                // When has_sub_courses is "Yes" in any case, the item opens as a sub-course list
                // with is_single_mod false. Starting that screen with a zero transition suppresses
                // the usual animation.
                if (mCourseUtility != null && !TextUtils.isEmpty(mCourseUtility.getHas_sub_courses()) && (mCourseUtility.getHas_sub_courses().equalsIgnoreCase("Yes"))) {

                    Intent subCourseIntent = new Intent(mContext, SubCourseListingScreen.class);
                    subCourseIntent.putExtra("is_single_mod", false);
                    subCourseIntent.putExtra("course", mCourseUtility);
                    subCourseIntent.putExtra("position", position);
                    subCourseIntent.putExtra("is_link", false);
                    mContext.startActivity(subCourseIntent);

                    ((Activity) mContext).overridePendingTransition(0, 0);
                } else {
                    // Any other course has its module data loaded through ApiCallUtils, using the
                    // database, services and isQuickStat flag passed to this method.
                    ApiCallUtils.callModuleDataFromServer(mContext, null, mDatabase, webServices, mCourseUtility, isQuickStat);
                }
                break;
        }
    }

    /**
     * The bar's progress drawable must be a LayerDrawable whose R.id.progressshape layer is a
     * ClipDrawable, or the casts throw.
     */
    public static void setProgressBarColor(Context context, ProgressBar progressBar, int score) {

        LayerDrawable progressDrawable = (LayerDrawable) progressBar.getProgressDrawable();

        // Only the clip layer, which is the filled part, is tinted, and SRC_IN keeps the layer's
        // shape while replacing its colour.
        ClipDrawable progressclip = (ClipDrawable) progressDrawable.findDrawableByLayerId(R.id.progressshape);

        // grey for no progress, primary colour otherwise
        switch (score) {
            case 0:
                progressclip.setColorFilter(Color.parseColor("#e0e0e0"), android.graphics.PorterDuff.Mode.SRC_IN);
                break;
            // A score of 100 gets the same primary colour as the default case. For example, 0 is
            // grey and both 45 and 100 are primary.
            case 100:
                progressclip.setColorFilter(context.getResources().getColor(R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
                break;
            default:
                progressclip.setColorFilter(context.getResources().getColor(R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
                break;
        }


    }
}
