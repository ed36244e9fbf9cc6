/*
 * Binds a list of MeterialUtility learning items into RecyclerView rows, showing a numbered badge,
 * title, favourite, seen and lock icons, points, rating, progress or status text, and an
 * expandable details panel whose buttons depend on the material type. onCreateViewHolder captures
 * the Context, DataBase and WebServices from the first parent it sees, and all later binding and
 * click handling reuse them. onBindViewHolder fills the fields common to every row, then hands
 * type-specific work to setProgressData (only when a completion percentage is present) and
 * setVisibilityOfMoreDetails. The ViewHolder routes taps to expanding the panel, toggling a
 * favourite, or the certificate, result, leaderboard and open-material actions. The open or closed
 * state of the panel is stored on the item, so it survives view recycling.
 */
package com.torridor.newcode.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.mixpanalManager.MixPanelManager;
import com.RenvoZo.nomination.networks.api.BaseApiCall;
import com.RenvoZo.nomination.networks.api.ErrorModel;
import com.RenvoZo.nomination.networks.apiCalls.GenericApiCall;
import com.RenvoZo.utility.MeterialUtility;
import com.torridor.newcode.server.ApiCallUtils;
import com.torridor.newcode.server.MaterialOpenController;
import com.torridor.newcode.utils.APIUtility;
import com.torridor.newcode.utils.Utils;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class NewModuleMaterialAdapter extends RecyclerView.Adapter<NewModuleMaterialAdapter.ViewHolder> {

    /**
     * Held by reference. getItemCount, binding and clicks all read it live, so a caller that
     * changes the list must notify the adapter before the next layout pass.
     */
    private ArrayList<MeterialUtility> meterialUtilityArrayList;
    /**
     * When true, the flowing-course row is always hidden and the number badge keeps the gray
     * colour set during binding.
     */
    private boolean allMaterialScreenCheck=false;
    /**
     * Left null by both constructors and filled on the first onCreateViewHolder call, together
     * with mDatabase and webServices. Binding and click code rely on it, which holds because a
     * holder must be created before it can be bound or clicked.
     */
    private Context mContext;
    private WebServices webServices;
    private DataBase mDatabase;
    /**
     * Shared by every holder. favouriteApiCall sets it just before deciding which request to send,
     * and copies it into a final local so the response callback is not affected by a later tap on
     * another row.
     */
    private String apiUrl;

    /**
     * Leaves allMaterialScreenCheck false, so flowing-course rows can show their coloured badge.
     */
    public NewModuleMaterialAdapter(ArrayList<MeterialUtility> meterialUtilityArrayList) {
        this.meterialUtilityArrayList = meterialUtilityArrayList;

    }
    public NewModuleMaterialAdapter(ArrayList<MeterialUtility> meterialUtilityArrayList,boolean allMaterialScreenCheck) {
        this.meterialUtilityArrayList = meterialUtilityArrayList;
        this.allMaterialScreenCheck=allMaterialScreenCheck;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first call initialises these; later calls reuse them, so every holder works
        // with the first parent's context.
        if (mContext == null) {
            mContext = parent.getContext();
            mDatabase = DataBase.getInstance(mContext);
            webServices = new WebServices();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_item_test_material, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // NO_POSITION is skipped so the list is never indexed with -1.
        if (holder != null && position != RecyclerView.NO_POSITION) {
            MeterialUtility utility = meterialUtilityArrayList.get(position);
            // mutate() gives this row's background its own drawable state, so colouring one badge
            // does not recolour other rows that share the same resource. The cast assumes the
            // layout gives tvMatnum a GradientDrawable background; any other drawable would throw
            // ClassCastException.
            GradientDrawable myGrad = (GradientDrawable)holder.tvMatnum.getBackground().mutate();
            // Stays 0 when the item is null, so the badge then shows "0".
            int positionTVM = 0;
            if (utility != null) {

                holder.llRating.setVisibility(View.VISIBLE);
                // For any index inside the list the badge is one-based: position 0 gives 1,
                // position 4 gives 5.
                if (meterialUtilityArrayList.size() > position) {
                    positionTVM = position + 1;
                }
                // Size 1 is tested first because a lone row has positionTVM 1, which equals both
                // the size and 1. With 3 rows: position 0 gives 1 and hides vConDiv1, position 2
                // gives 3 (the size) and hides vConDiv2, and position 1 shows both.
                if (meterialUtilityArrayList.size() == 1) {
                    holder.vConDiv2.setVisibility(View.INVISIBLE);
                    holder.vConDiv1.setVisibility(View.INVISIBLE);
                } else if (positionTVM == meterialUtilityArrayList.size()) {
                    holder.vConDiv2.setVisibility(View.INVISIBLE);
                    holder.vConDiv1.setVisibility(View.VISIBLE);
                } else if (positionTVM == 1) {
                    holder.vConDiv1.setVisibility(View.INVISIBLE);
                    holder.vConDiv2.setVisibility(View.VISIBLE);

                } else {
                    holder.vConDiv2.setVisibility(View.VISIBLE);
                    holder.vConDiv1.setVisibility(View.VISIBLE);
                }
                holder.tvName.setText(utility.getTitle());
                // The heart icon reflects the favourites held by WebServices, so a rebind after
                // favouriteApiCall shows the toggled state.
                if (WebServices.isFavouritesMaterial(utility.getMaterial_id())) {
                    holder.ivFavourite.setImageResource(R.drawable.ic_favorite);
                } else {
                    holder.ivFavourite.setImageResource(R.drawable.ic_favorite_not);
                }
                // Points show only when the coins model exists and its max coins value is
                // non-empty. For example "50" displays "50 Points". In the other case the icon is
                // GONE but the text is only INVISIBLE, so the text still keeps its space.
                if(utility.getCoinsAllocatedModel()!=null&&!TextUtils.isEmpty(utility.getCoinsAllocatedModel().getMaxCoins())) {
                    holder.tvPoints.setText(utility.getCoinsAllocatedModel().getMaxCoins() + " Points");
                    holder.tvPoints.setVisibility(View.VISIBLE);
                    holder.ivPoints.setVisibility(View.VISIBLE);
                }else {
                    holder.ivPoints.setVisibility(View.GONE);
                    holder.tvPoints.setVisibility(View.INVISIBLE);
                }
                if (utility.isSeen()) {
                    holder.ivIsComplete.setImageResource(R.drawable.seen);
                } else {
                    holder.ivIsComplete.setImageResource(R.drawable.not_seen);
                }
                // The lock icon shows whenever Utils.isMaterialStartDateValid returns true for the
                // start date.
                if (Utils.isMaterialStartDateValid(utility.getStart_date())) {
                    holder.ivLock.setVisibility(View.VISIBLE);
                } else {
                    holder.ivLock.setVisibility(View.GONE);
                }
                // With an empty percentage setProgressData is skipped entirely, so none of the
                // type-specific status text, star count or rating-bar hiding is applied, and the
                // row shows a flat 0%.
                if (!TextUtils.isEmpty(utility.getMax_complete_per())) {
                    setProgressData(holder, utility);
                } else {
                    holder.pBMaterial.setProgress(0);
                    holder.tvProgress.setText("0%");
                }
                // Reset to gray on every bind because holders are recycled. Otherwise a previous
                // item's green or red would carry over to a row that is not a flowing course.
                myGrad.setColor(ContextCompat.getColor(mContext, R.color.gray_light));
                if(!allMaterialScreenCheck){
                    // For a flowing course the badge turns green when complete and red otherwise.
                    if (utility.getIs_flowing_course()) {
                        holder.llFlowingCourse.setVisibility(View.VISIBLE);
                        if(utility.getIsComplete()) {
                            myGrad.setColor(ContextCompat.getColor(mContext, R.color.green_text));
                        }else{
                            myGrad.setColor(ContextCompat.getColor(mContext, R.color.red_text));

                        }
                    } else {
                        holder.llFlowingCourse.setVisibility(View.GONE);
                    }
                }else{
                    holder.llFlowingCourse.setVisibility(View.GONE);
                }

                Utils.setMaterialImage(mContext, utility, holder.ivMaterial);
                // Hidden for an empty value, the literal text "null" or "0". llRating was made
                // visible above, so a recycled row hidden earlier reappears when it gets a real
                // rating. The label keeps at most three characters: "4.567" shows "4.5", while "4"
                // stays "4".
                if (TextUtils.isEmpty(utility.getAverage_rating()) || utility.getAverage_rating().equals("null") || utility.getAverage_rating().equalsIgnoreCase("0")) {
                    holder.llRating.setVisibility(View.GONE);
                } else {
                    if(utility.getAverage_rating().length()>=3) {
                        holder.tvRating.setText(utility.getAverage_rating().substring(0, 3));
                    }else{
                        holder.tvRating.setText(utility.getAverage_rating());
                    }
                }

                // The access date is taken from WebServices for the item, while the material type
                // label comes from getMaterialTypeLabel, which works case-sensitively.
                String accessDate = WebServices.getCompletedDate(utility);
                holder.tvMatType.setText(getMaterialTypeLabel(utility.getMaterial_type()));
                if (!TextUtils.isEmpty(accessDate)) {
                    holder.tvCompletedTime.setVisibility(View.GONE);
                    holder.tvCompletedTime.setText("Accessed On : " + Utils.getQuizStartDateNewFormat(accessDate));
                } else {
                    holder.tvCompletedTime.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(utility.getCompleted_date())) {
                    holder.tvCompletedDate.setVisibility(View.GONE);
                    holder.tvCompletedDate.setText("Complete By : "+Utils.getQuizStartDateNewFormat(utility.getCompleted_date()));
                } else {
                    holder.tvCompletedDate.setVisibility(View.GONE);
                }
                // Reading the visibility here ties the parse to the checks above, so only values
                // other than empty, "null" and "0" are parsed. The full string is used, not the
                // three-character label, so "4.567" sets 4.567. A non-numeric value would throw
                // NumberFormatException.
                if (holder.llRating.getVisibility() == View.VISIBLE)
                    holder.ratingBar.setRating(Float.parseFloat(utility.getAverage_rating()));
                holder.ratingBar.setStepSize(Float.parseFloat("0.1"));
                // Panel and arrow come from the item's open flag, which onClick toggles, so an
                // expanded row stays expanded after scrolling away and back.
                holder.llMoreData.setVisibility(utility.isOpen() ? View.VISIBLE : View.GONE);
                holder.ivArrow.setImageResource(utility.isOpen() ? R.drawable.top_arrow : R.drawable.bottom_arrow);

            }

            // Set outside the null check so even a null item clears the number left by a recycled
            // row.
            holder.tvMatnum.setText(positionTVM + "");

            if (utility != null)
                setVisibilityOfMoreDetails(utility,holder);
        }


    }

    /**
     * Maps three exact-case type names to display labels and returns any other value unchanged.
     * For example "Quiz" becomes "Assessment", but "QUIZ" is returned as "QUIZ". A null type
     * throws NullPointerException in the switch.
     */
    private String getMaterialTypeLabel(String materialType) {
        switch (materialType){
            case "Flash":
                materialType="Interactive Module";
                break;
            case "Quiz":
                materialType="Assessment";
                break;
            case "ContentInshort":
                materialType="Cards";
                break;
        }
        return materialType;
    }

    /**
     * Fills the progress bar and status text according to the material type. The rating bar is
     * hidden for every row that reaches this method.
     */
    private void setProgressData(ViewHolder holder, MeterialUtility utility) {
        holder.ratingBar.setVisibility(View.GONE);
        // The star count shows only for a positive coins value. Zero or negative hides the whole
        // star group.
        if(utility.getCoins_allocated()>0){
            holder.llStar.setVisibility(View.VISIBLE);
            holder.tvStarComStatus.setText(utility.getCoins_allocated()+"");
        }else{
            holder.llStar.setVisibility(View.GONE);
        }
        // Types are upper-cased here, so this matching ignores case. getMaterialTypeLabel, by
        // contrast, matches exact case.
        switch (utility.getMaterial_type().toUpperCase()) {
            // FLASH rows never show the bar. A row not yet accessed shows "NOT STARTED" in red. An
            // accessed row with no SCORM status shows "IN PROGRESS" in orange. Otherwise the
            // status is shown upper-cased, green for PASSED or COMPLETED, red for FAILED, and
            // orange for anything else, so "incomplete" becomes orange "INCOMPLETE".
            case "FLASH":
                holder.pBMaterial.setVisibility(View.INVISIBLE);
                if (utility.getIs_accessed()) {
                    if (!TextUtils.isEmpty(utility.getScrom_status())) {
                        switch (utility.getScrom_status().toUpperCase()) {
                            case "PASSED":
                            case "COMPLETED":
                                holder.tvProgress.setText(utility.getScrom_status().toUpperCase());
                                holder.tvProgress.setTextColor(ContextCompat.getColor(mContext, R.color.green_text));
                                break;
                            case "FAILED":
                                holder.tvProgress.setText(utility.getScrom_status().toUpperCase());
                                holder.tvProgress.setTextColor(ContextCompat.getColor(mContext, R.color.red_text));
                                break;
                            default:
                                holder.tvProgress.setText(utility.getScrom_status().toUpperCase());
                                holder.tvProgress.setTextColor(ContextCompat.getColor(mContext, R.color.orange_text));
                                break;
                        }

                    } else {
                        holder.tvProgress.setText("IN PROGRESS");
                        holder.tvProgress.setTextColor(ContextCompat.getColor(mContext, R.color.orange_text));
                    }
                } else {
                    holder.tvProgress.setText("NOT STARTED");
                    holder.tvProgress.setTextColor(ContextCompat.getColor(mContext, R.color.red_text));
                }
                break;
            // Unlike FLASH, the passed flag decides the outcome: a COMPLETED status with isPassed
            // shows green "COMPLETED", and without it shows red "FAILED". Any other status falls
            // back to IN PROGRESS or NOT STARTED, depending on whether the item was accessed.
            case "TINCAN-SCROM":
                holder.pBMaterial.setVisibility(View.INVISIBLE);
                if (!TextUtils.isEmpty(utility.getScrom_status()) && utility.getScrom_status().equalsIgnoreCase("COMPLETED")) {
                    if (utility.isPassed()) {
                        holder.tvProgress.setText("COMPLETED");
                        holder.tvProgress.setTextColor(ContextCompat.getColor(mContext, R.color.green_text));
                    } else {
                        holder.tvProgress.setText("FAILED");
                        holder.tvProgress.setTextColor(ContextCompat.getColor(mContext, R.color.red_text));
                    }
                } else {
                    if (utility.getIs_accessed()) {
                        holder.tvProgress.setText("IN PROGRESS");
                        holder.tvProgress.setTextColor(ContextCompat.getColor(mContext, R.color.orange_text));
                    } else {
                        holder.tvProgress.setText("NOT STARTED");
                        holder.tvProgress.setTextColor(ContextCompat.getColor(mContext, R.color.red_text));
                    }
                }
                break;
            // An accessed link shows a green "ACCESSED" with no bar. An unaccessed one shows a
            // zero bar and "0%".
            case "LINK":
                if (utility.getIs_accessed()) {
                    holder.tvProgress.setText("ACCESSED");
                    holder.pBMaterial.setVisibility(View.INVISIBLE);
                    holder.tvProgress.setTextColor(ContextCompat.getColor(mContext, R.color.green_text));
                } else {
                    holder.pBMaterial.setProgress(0);
                    holder.tvProgress.setText("0%");
                }
                break;
            // An empty lastplayed value, or the all-zero timestamp, counts as never played. A
            // remaining-attempt count of "1000" is treated as no limit, so the attempts text is
            // left out. Example: passed, passing percentage "60", show_score "yes" and 2 attempts
            // left gives "Attempts Left : 2  Passed" with the word in green. A passing percentage
            // of "0", or show_score "no", replaces the word with "ACCESSED".
            case "QUIZ":
                String htmlValue = "";
                if (!TextUtils.isEmpty(utility.getLastplayed()) && !utility.getLastplayed().equalsIgnoreCase("0000-00-00 00:00:00")) {
                    if (utility.isPassed()) {

                        String value = "ACCESSED";
                        if (!utility.getPassing_percentage().equalsIgnoreCase("0") && !utility.getShow_score().equalsIgnoreCase("no")) {
                            value = "Passed";
                        }
                        if (utility.getRemainingAttempt().equals("1000")) {
                            htmlValue = "<font color='green' size='25'>" + value + "</font>";
                        } else {
                            htmlValue = "Attempts Left : " + utility.getRemainingAttempt() + "  <font color='green' size='25'>" + value + "</font>";
                        }

                    } else {
                        String value = "ACCESSED";
                        if (!utility.getPassing_percentage().equalsIgnoreCase("0") && !utility.getShow_score().equalsIgnoreCase("no")) {
                            value = "Not Passed";
                        }
                        if (utility.getRemainingAttempt().equals("1000")) {
                            htmlValue = "<font color='red' size='25'>" + value + "</font>";
                        } else {
                            htmlValue = "Attempts Left : " + utility.getRemainingAttempt() + "  <font color='red' size='25'>" + value + "</font>";
                        }
                    }
                } else if (!utility.getRemainingAttempt().equals("1000")) {
                    htmlValue = "No.Of Attempts:" + utility.getRemainingAttempt();
                }
                // Html.fromHtml applies the font colour markup built above to the status text.
                holder.tvProgress.setText(Html.fromHtml(htmlValue));
                holder.pBMaterial.setVisibility(View.INVISIBLE);
                break;
            // Any other type parses the percentage as a double and truncates it for the bar. For
            // example "45.7" gives progress 45 and the text "45.7%". A non-numeric value throws
            // NumberFormatException.
            default:
                holder.pBMaterial.setVisibility(View.VISIBLE);
                holder.pBMaterial.setProgress((int) (Double.parseDouble(utility.getMax_complete_per())));
                holder.tvProgress.setText(utility.getMax_complete_per() + "%");
                holder.tvProgress.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                break;
        }
    }

    /**
     * Chooses which detail-panel actions appear for the material type. tvSize is hidden first, so
     * only branches that find a non-empty file size other than "0" show it. Every branch sets
     * tvShowResult, tvViewLeaderboard and tvCertificate, so a recycled holder never keeps another
     * item's buttons. The type is upper-cased, so matching ignores case.
     */
    private void setVisibilityOfMoreDetails(MeterialUtility utility, ViewHolder holder) {
        holder.tvSize.setVisibility(View.GONE);
        switch (utility.getMaterial_type().toUpperCase()) {
            case "VIDEO":
            case "AUDIO":
            case "PDF":
                holder.tvShowResult.setVisibility(View.GONE);
                holder.tvViewLeaderboard.setVisibility(View.GONE);
                // The certificate needs show_certificate "yes" and a max result of exactly "100".
                // A value such as "100.0" would not match.
                if (utility.getShow_certificate().equalsIgnoreCase("yes") && utility.getMax_result().equals("100")) {
                    holder.tvCertificate.setVisibility(View.VISIBLE);

                } else {
                    holder.tvCertificate.setVisibility(View.GONE);

                }
                if (!TextUtils.isEmpty(utility.getFile_size()) && !utility.getFile_size().equals("0")) {
                    holder.tvSize.setVisibility(View.VISIBLE);
                    holder.tvSize.setText("Size : " + utility.getFile_size() + "MB");
                }
                break;
            case "FLASH":
                holder.tvShowResult.setVisibility(View.GONE);

                // The leaderboard button can show here, but onClick only starts a leaderboard call
                // for QUIZ and TINCAN-SCROM types.
                if (utility.getShow_leaderboard().equalsIgnoreCase("yes")) {
                    holder.tvViewLeaderboard.setVisibility(View.VISIBLE);
                } else {
                    holder.tvViewLeaderboard.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(utility.getShow_certificate()) && utility.getShow_certificate().equalsIgnoreCase("yes")) {
                    // The certificate is offered once the SCORM status is COMPLETED or PASSED,
                    // compared without case. Each comparison checks for an empty status first.
                    if (!TextUtils.isEmpty(utility.getScrom_status()) && utility.getScrom_status().equalsIgnoreCase("COMPLETED") || (!TextUtils.isEmpty(utility.getScrom_status()) && utility.getScrom_status().equalsIgnoreCase("PASSED"))) {

                        holder.tvCertificate.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvCertificate.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvCertificate.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(utility.getFile_size()) && !utility.getFile_size().equals("0")) {
                    holder.tvSize.setVisibility(View.VISIBLE);
                    holder.tvSize.setText("Size : " + utility.getFile_size() + " MB");
                }
                break;
            case "TINCAN-SCROM":
                holder.tvShowResult.setVisibility(View.GONE);
                if (utility.getShow_leaderboard().equalsIgnoreCase("yes")) {
                    holder.tvViewLeaderboard.setVisibility(View.VISIBLE);
                } else {
                    holder.tvViewLeaderboard.setVisibility(View.GONE);
                }
                // Stricter than FLASH: the status must be COMPLETED and the item must also be
                // passed.
                if (utility.getShow_certificate().equalsIgnoreCase("yes") && !TextUtils.isEmpty(utility.getScrom_status()) && utility.getScrom_status().equalsIgnoreCase("COMPLETED") && utility.isPassed()) {
                    holder.tvCertificate.setVisibility(View.VISIBLE);
                } else {
                    holder.tvCertificate.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(utility.getFile_size()) && !utility.getFile_size().equals("0")) {
                    holder.tvSize.setVisibility(View.VISIBLE);
                    holder.tvSize.setText("Size : " + utility.getFile_size() + " MB");

                }
                break;
            case "QUIZ":

                // A passed quiz with certificates enabled shows the button. When result publishing
                // is required ("YES"), it also waits until the result is published.
                if (utility.getShow_certificate().equalsIgnoreCase("yes") && utility.isPassed()) {

                    if(utility.getIsResultPublishRequired().equalsIgnoreCase("YES")) {
                        if (utility.getIs_result_published().equalsIgnoreCase("yes")) {
                            holder.tvCertificate.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvCertificate.setVisibility(View.GONE);
                        }
                    }else{
                        holder.tvCertificate.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.tvCertificate.setVisibility(View.GONE);
                }

                // The text is reset because MULTIMEDIAQUIZ rows label this same view "History",
                // and holders are recycled between types.
                holder.tvShowResult.setText("Show result");
                // The result button needs both a published result and an accessed quiz. Tapping it
                // then calls resultPublishApiCall.
                if (utility.getIs_result_published().equalsIgnoreCase("yes") && utility.getIs_accessed()) {
                    holder.tvShowResult.setVisibility(View.VISIBLE);
                } else {
                    holder.tvShowResult.setVisibility(View.GONE);
                }
                holder.tvResult.setText(utility.getResult());
                if (utility.getShow_leaderboard().equalsIgnoreCase("yes")) {
                    holder.tvViewLeaderboard.setVisibility(View.VISIBLE);
                } else {
                    holder.tvViewLeaderboard.setVisibility(View.GONE);
                }

                holder.tvSize.setVisibility(View.GONE);
                break;
            // The History button always shows. Because the type is not QUIZ, tapping it goes to
            // quizEvaluateApiCall.
            case "MULTIMEDIAQUIZ":

                holder.tvShowResult.setVisibility(View.VISIBLE);
                holder.tvShowResult.setText("History");

                holder.tvSize.setVisibility(View.GONE);
                if (utility.getShow_leaderboard().equalsIgnoreCase("yes")) {
                    holder.tvViewLeaderboard.setVisibility(View.VISIBLE);
                } else {
                    holder.tvViewLeaderboard.setVisibility(View.GONE);
                }
                if (utility.getShow_certificate().equalsIgnoreCase("yes") && utility.getMax_result().equals("100")) {
                    holder.tvCertificate.setVisibility(View.VISIBLE);
                } else {
                    holder.tvCertificate.setVisibility(View.GONE);
                }
                break;
            // These named types and any type not listed share one layout: no size, result or
            // leaderboard, and a certificate only for a max result of exactly "100".
            case "CONTENTINSHORT":
            case "FLASHCARD":
            case "FULL TEXT":
            case "CONTENT":
            case "LINK":
            default:
                holder.tvSize.setVisibility(View.GONE);
                if (utility.getShow_certificate().equalsIgnoreCase("yes") && utility.getMax_result().equals("100")) {
                    holder.tvCertificate.setVisibility(View.VISIBLE);
                } else {
                    holder.tvCertificate.setVisibility(View.GONE);
                }
                holder.tvShowResult.setVisibility(View.GONE);
                holder.tvViewLeaderboard.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Reads the live list size, which is why the list must not change without a notify call.
        return meterialUtilityArrayList.size();
    }

    /**
     * Caches the row's child views and handles every tap in the row. It is an inner class because
     * it reads the adapter's list, context, database and apiUrl.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {

        private LinearLayout extraViewParent, llMoreData, llRating,llStar,llFlowingCourse;
        private TextView tvShowResult,tvStarComStatus, tvRating,tvProgress, tvViewLeaderboard, tvCertificate, tvResult, tvNoOfLikes, tvPoints, tvName, tvMatnum;
        private View vConDiv2,vConDiv1;
        private TextView tvMatType, tvSize, tvCompletedDate, tvCompletedTime;
        private ImageView ivPoints, ivMaterial, ivArrow, ivIsComplete, ivFavourite,ivLock;
        private RatingBar ratingBar;
        private ProgressBar pBMaterial;


        public ViewHolder(View itemView) {
            super(itemView);
            findViews(itemView);

        }

        /**
         * Registers this holder as the listener for the arrow, the heart, the three action texts
         * and the whole row. A tap elsewhere in the row goes to the row listener and lands in
         * onClick's default branch.
         */
        private void findViews(View itemView) {
            tvName = itemView.findViewById(R.id.tv_name);
            tvStarComStatus = itemView.findViewById(R.id.tv_star_com_status);
            llStar = itemView.findViewById(R.id.ll_star);
            tvMatType = itemView.findViewById(R.id.tv_mat_type);
            tvCompletedDate = itemView.findViewById(R.id.tv_completed_date);
            tvSize = itemView.findViewById(R.id.tv_size);
            extraViewParent = itemView.findViewById(R.id.extraViewParent);
            vConDiv2 =itemView.findViewById(R.id.con_div_2);
            vConDiv1 =itemView.findViewById(R.id.con_div_1);
            tvMatnum = itemView.findViewById(R.id.matnum_tv);
            tvRating = itemView.findViewById(R.id.tv_rating);
            tvCompletedTime = itemView.findViewById(R.id.tv_completed_time);

            tvViewLeaderboard = itemView.findViewById(R.id.tv_view_leaderboard);
            tvShowResult = itemView.findViewById(R.id.tv_show_result);
            tvCertificate = itemView.findViewById(R.id.tv_certificate);
            tvResult = itemView.findViewById(R.id.tv_result);
            tvNoOfLikes = itemView.findViewById(R.id.tv_no_of_likes);
            tvPoints = itemView.findViewById(R.id.tv_points);
            ivIsComplete = itemView.findViewById(R.id.iv_iscomplete);
            ivMaterial = itemView.findViewById(R.id.iv_material);
            ivArrow = itemView.findViewById(R.id.iv_down);
            ivPoints=itemView.findViewById(R.id.iv_points);
            ivFavourite = itemView.findViewById(R.id.iv_favorite);
            ratingBar = itemView.findViewById(R.id.rating_bar);
            tvProgress=itemView.findViewById(R.id.tv_progress);
            pBMaterial=itemView.findViewById(R.id.pb_material);
            llMoreData = itemView.findViewById(R.id.ll_more_data);
            llRating = itemView.findViewById(R.id.ll_rating);
            llFlowingCourse = itemView.findViewById(R.id.flow_ll);
            ivLock = itemView.findViewById(R.id.iv_lock);

            ivFavourite.setOnClickListener(this);
            ivArrow.setOnClickListener(this);

            tvShowResult.setOnClickListener(this);
            tvViewLeaderboard.setOnClickListener(this);
            tvCertificate.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Skips taps during a layout change (NO_POSITION) and taps on null items, since every
            // branch below needs the item.
            if (getAdapterPosition() == RecyclerView.NO_POSITION || meterialUtilityArrayList.get(getAdapterPosition()) == null) return;
            MeterialUtility utility = meterialUtilityArrayList.get(getAdapterPosition());
            switch (v.getId()) {
                // Flips the item's open flag and updates the panel and arrow directly, without a
                // rebind. Later binds read the same flag and so restore the same state.
                case R.id.iv_down:
                    if (utility.isOpen()) {
                        utility.setOpen(false);
                        llMoreData.setVisibility(View.GONE);
                        ivArrow.setImageResource(R.drawable.bottom_arrow);
                    } else {
                        utility.setOpen(true);
                        llMoreData.setVisibility(View.VISIBLE);
                        ivArrow.setImageResource(R.drawable.top_arrow);
                    }
                    break;
                case R.id.iv_favorite:
                    favouriteApiCall(utility, ivFavourite);
                    break;
                case R.id.tv_certificate:
                    ApiCallUtils.showCertificate(mContext, MixPanelManager.getInstance(), mDatabase, utility);
                    break;
                case R.id.tv_show_result:
                    // Only QUIZ items go to the published-result call. Every other type that shows
                    // this button, which is MULTIMEDIAQUIZ in setVisibilityOfMoreDetails, goes to
                    // quiz evaluation.
                    if (utility.getMaterial_type().equalsIgnoreCase("QUIZ"))
                        ApiCallUtils.resultPublishApiCall(mContext, webServices, mDatabase, utility);
                    else
                        ApiCallUtils.quizEvaluateApiCall(mContext, webServices, utility);
                    break;
                case R.id.tv_view_leaderboard:
                    // Other material types ignore this tap.
                    if (utility.getMaterial_type().equalsIgnoreCase("QUIZ") || utility.getMaterial_type().equalsIgnoreCase("TINCAN-SCROM"))
                        ApiCallUtils.leaderboardApiCall(mContext, webServices, mDatabase, utility);
                    break;
                // Reached by a tap on the row itself. A local DataBase hides the field of the same
                // name, and a new MaterialOpenController is built for each tap to open the item at
                // the current position.
                default:
                    MixPanelManager mixpanelManager = MixPanelManager.getInstance();
                    DataBase mDatabase = DataBase.getInstance(mContext);
                    MaterialOpenController materialOpenController = new MaterialOpenController(mContext, mixpanelManager, mDatabase);
                    materialOpenController.openMaterial(meterialUtilityArrayList.get(getAdapterPosition()), true, false, true);

                    break;
            }
        }




        /**
         * Updates the heart icon and the local favourite state before any network reply arrives.
         * Adding puts the item in WebServices and stores a database row with an empty favourite id
         * and "yes". Removing deletes the database row. When offline, removal also queues a "no"
         * row if the server id is known and drops the item from WebServices.
         */
        private void favouriteApiCall(final MeterialUtility model, ImageView ivFavourite) {

            if (model != null) {
                if (!WebServices.isFavouritesMaterial(model.getMaterial_id())) {
                    apiUrl = APIUtility.ADD_FAVORITES;
                    ivFavourite.setImageResource(R.drawable.ic_favorite);
                    WebServices.addFavoriteMaterial(model);
                    mDatabase.addFData(WebServices.mLoginUtility.getUser_id(),
                            model.getMaterial_id(), model.getMaterial_type(), "", "yes");
                } else {
                    apiUrl = APIUtility.REMOVE_FAVORITES;
                    ivFavourite.setImageResource(R.drawable.ic_favorite_not);
                    mDatabase.RemoveFav(WebServices.mLoginUtility.getUser_id(), model.getMaterial_id());
                    if (!WebServices.isNetworkAvailable(mContext)) {
                        // A favourite the server knows is queued for REMOVE_FAVORITES at the next sync.
                        String favouriteId = WebServices.getFavouriteid(model.getMaterial_id());
                        if (!TextUtils.isEmpty(favouriteId))
                            mDatabase.addFData(WebServices.mLoginUtility.getUser_id(), model.getMaterial_id(), model.getMaterial_type(), favouriteId, "no");
                        WebServices.removeFavoriteMaterial(model.getMaterial_id());
                    }
                }

                // When online, one add or remove request is sent. For removal, favourite_id must
                // be read before removeFavoriteMaterial runs, because the id is looked up from the
                // very favourite that call removes.
                if (WebServices.isNetworkAvailable(mContext)) {

                    ArrayList<NameValuePair> params = new ArrayList<>();
                    // The request carries the session token, user id and device id from APIUtility
                    // and WebServices, plus the item's id and type.
                    params.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
                    params.add(new BasicNameValuePair("device_type", "Android"));
                    params.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
                    params.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
                    params.add(new BasicNameValuePair("push_token", "Android"));
                    params.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
                    params.add(new BasicNameValuePair("item_id", model.getMaterial_id()));
                    params.add(new BasicNameValuePair("item_type", model.getMaterial_type()));
                    if (apiUrl.equals(APIUtility.REMOVE_FAVORITES)) {
                        params.add(new BasicNameValuePair("favourite_id", WebServices.getFavouriteid(model.getMaterial_id())));
                        WebServices.removeFavoriteMaterial(model.getMaterial_id());
                    }
                    // Rebinds this row so its heart icon matches WebServices right away. For a
                    // removal, that match depends on the removeFavoriteMaterial call just above.
                    notifyItemChanged(getAdapterPosition());
                    final String requestUrl = apiUrl;
                    new GenericApiCall(mContext, apiUrl, params, new BaseApiCall.OnApiCallCompleteListener() {
                        @Override
                        public void onSuccess(Object response) {
                            String responseData = (String) response;
                            // Only a response that webServices.isValid accepts gives the user
                            // feedback. For an add, the raw response is also passed to
                            // WebServices. An invalid response shows nothing and leaves the local
                            // toggle in place.
                            if (webServices.isValid(responseData)) {
                                if (requestUrl.equals(APIUtility.ADD_FAVORITES)) {
                                    Toast.makeText(mContext, "Item has been added to your Favourites List.", Toast.LENGTH_LONG).show();
                                    WebServices.addFavoriteMaterial(responseData);
                                } else {
                                    Toast.makeText(mContext, "Item has been removed from your Favourites List.", Toast.LENGTH_LONG).show();
                                }
                            }
                        }

                        @Override
                        public void onError(ErrorModel errorModel) {
                            Toast.makeText(mContext, errorModel.getErrorDescription(), Toast.LENGTH_LONG).show();

                        }
                    }).execute();
                }
            }
        }
    }
}
