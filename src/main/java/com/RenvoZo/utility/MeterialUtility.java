/*
 * Holds one material's server fields, mostly as strings that start empty, with a few ints,
 * booleans and a coins model, and a getter and setter for most of them. FlowingCourseUtils finds
 * materials across the user's courses by material_id, uses module_id to move between modules and
 * picks quizzes by material_type. CustomDialog writes the user's rating into rateNum. Course lists
 * hold these objects by reference, so a setter called on a material found through
 * FlowingCourseUtils changes the same object the course lists show.
 */
package com.RenvoZo.utility;

import java.io.Serializable;

/**
 * One learning material (quiz, video, pdf, scorm, ...) of a module, as the server sends it.
 */
public class MeterialUtility implements Serializable {
    /**
     * Matched case-insensitively by FlowingCourseUtils.getPositionOfMeterial, so ids that differ
     * only in letter case count as the same material. When one id sits in several modules, lookups
     * return the first one in course and module order.
     */
    private String material_id = "";
    private String assign_material_id = "";
    /**
     * Used to find the material's module list when moving between modules. It also becomes the
     * module id when setNewCourseData wraps a list whose first material carries it.
     */
    private String module_id = "";
    private String course_name = "";
    private String title = "";
    /**
     * getAllAssessmentMaterials treats a material as a quiz when this equals "QUIZ" in any letter
     * case.
     */
    private String material_type = "";
    private String material_image = "";
    private String material_media_file_url = "";
    private String url = "";
    private String short_url = "";
    /**
     * Kept as the server's text; no unit or number handling happens here.
     */
    private String file_size = "";
    /**
     * Dates and times here are plain strings with no parsing or format check.
     */
    private String start_date = "";
    private String completed_date = "";
    private String lastplayed = "";
    private String last_updated_time = "";
    /** seconds allowed for a timed quiz, as text */
    private String alloted_time = "";
    /**
     * Separate from rateNum: a rating submission updates only rateNum, leaving this value as it
     * was.
     */
    private String average_rating = "";
    /** the user's own rating; empty until rated */
    private String rateNum = "";
    /**
     * These show_ switches are text, not booleans, so a check must compare strings.
     */
    private String show_rating = "";
    private String show_score = "";
    private String show_leaderboard = "";
    private String show_certificate = "";
    /**
     * Passing percentage, result, maximum and score percentage are all text; compare them
     * numerically only after parsing.
     */
    private String passing_percentage = "";
    private String result = "";
    private String max_result = "";
    private String score_per = "";
    /** "1000" stands for unlimited attempts */
    private String remainingAttempt = "";
    private String isResultPublishRequired = "";
    private String is_result_published = "";
    private String is_offline_available = "";
    private String linkOpenOutside = "";
    /**
     * The only string field that starts at "0" rather than empty, so it reads as a number before
     * the server sets it.
     */
    private String current_complete_per = "0";
    /**
     * Starts empty, unlike current_complete_per, so the two differ before the server fills them.
     */
    private String max_complete_per = "";
    private String scrom_status = "";
    private String scormStatusLabel = "";
    private String materialStartTime = "";
    private String materialEndTime = "";
    private String coins = "";
    private String earned_coins = "";
    /**
     * Each bonus has a flag, an amount, a start and end date and an earned value, all as text.
     */
    private String is_punctuality_bonus = "";
    private String punctuality_bonus = "";
    private String punctuality_bonus_start_date = "";
    private String punctuality_bonus_end_date = "";
    private String earn_pun = "";
    /**
     * The same five fields, for the knowledge bonus.
     */
    private String is_knowledge_bonus = "";
    private String knowledge_bonus = "";
    private String knowledge_bonus_start_date = "";
    private String knowledge_bonus_end_date = "";
    private String earn_know = "";
    /**
     * Unlike coins, held as an int and 0 until set.
     */
    private int coins_allocated;
    /**
     * Not initialised, so getCoinsAllocatedModel returns null until set. Once set, its class must
     * be serializable for this object to serialize.
     */
    private CoinsAllocatedModel coinsAllocatedModel;
    /**
     * The boolean fields start false until a setter changes them.
     */
    private boolean isComplete;
    private boolean is_accessed;
    private boolean is_flowing_course;
    private boolean passed;
    /**
     * Not transient, so these flags are written out with the object when it is serialized.
     */
    private boolean seen;
    private boolean open;
    private boolean selected;

    public String getMaterial_id() {
        return material_id;
    }

    /**
     * Changing this after the material is in a course changes which id lookups find it by.
     */
    public void setMaterial_id(String material_id) {
        this.material_id = material_id;
    }

    public String getAssign_material_id() {
        return assign_material_id;
    }

    public void setAssign_material_id(String assign_material_id) {
        this.assign_material_id = assign_material_id;
    }

    /**
     * callFlowingCourseModule reads this to find the module list and this material's module
     * position. A value that matches no module ends in the no-more-modules toast.
     */
    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMaterial_type() {
        return material_type;
    }

    /**
     * Stored with its case as given; the quiz check ignores case.
     */
    public void setMaterial_type(String material_type) {
        this.material_type = material_type;
    }

    public String getMaterial_image() {
        return material_image;
    }

    public void setMaterial_image(String material_image) {
        this.material_image = material_image;
    }

    public String getMaterial_media_file_url() {
        return material_media_file_url;
    }

    public void setMaterial_media_file_url(String material_media_file_url) {
        this.material_media_file_url = material_media_file_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShort_url() {
        return short_url;
    }

    public void setShort_url(String short_url) {
        this.short_url = short_url;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getCompleted_date() {
        return completed_date;
    }

    public void setCompleted_date(String completed_date) {
        this.completed_date = completed_date;
    }

    public String getLastplayed() {
        return lastplayed;
    }

    public void setLastplayed(String lastplayed) {
        this.lastplayed = lastplayed;
    }

    public String getLast_updated_time() {
        return last_updated_time;
    }

    public void setLast_updated_time(String last_updated_time) {
        this.last_updated_time = last_updated_time;
    }

    public String getAlloted_time() {
        return alloted_time;
    }

    /**
     * Takes any text; an empty or non-numeric value is stored as is.
     */
    public void setAlloted_time(String alloted_time) {
        this.alloted_time = alloted_time;
    }

    public String getAverage_rating() {
        return average_rating;
    }

    public void setAverage_rating(String average_rating) {
        this.average_rating = average_rating;
    }

    public String getRateNum() {
        return rateNum;
    }

    /**
     * Called before the rating request is sent, so the value is set even when the server call
     * later fails.
     */
    public void setRateNum(String rateNum) {
        this.rateNum = rateNum;
    }

    public String getShow_rating() {
        return show_rating;
    }

    public void setShow_rating(String show_rating) {
        this.show_rating = show_rating;
    }

    public String getShow_score() {
        return show_score;
    }

    public void setShow_score(String show_score) {
        this.show_score = show_score;
    }

    public String getShow_leaderboard() {
        return show_leaderboard;
    }

    public void setShow_leaderboard(String show_leaderboard) {
        this.show_leaderboard = show_leaderboard;
    }

    public String getShow_certificate() {
        return show_certificate;
    }

    public void setShow_certificate(String show_certificate) {
        this.show_certificate = show_certificate;
    }

    public String getPassing_percentage() {
        return passing_percentage;
    }

    public void setPassing_percentage(String passing_percentage) {
        this.passing_percentage = passing_percentage;
    }

    public String getResult() {
        return result;
    }

    /**
     * Takes the result text unchecked; score_per is not recomputed from it and max_result.
     */
    public void setResult(String result) {
        this.result = result;
    }

    public String getMax_result() {
        return max_result;
    }

    public void setMax_result(String max_result) {
        this.max_result = max_result;
    }

    public String getScore_per() {
        return score_per;
    }

    public void setScore_per(String score_per) {
        this.score_per = score_per;
    }

    public String getRemainingAttempt() {
        return remainingAttempt;
    }

    /**
     * Stored as given; nothing here counts attempts down.
     */
    public void setRemainingAttempt(String remainingAttempt) {
        this.remainingAttempt = remainingAttempt;
    }

    public String getIsResultPublishRequired() {
        return isResultPublishRequired;
    }

    public void setIsResultPublishRequired(String isResultPublishRequired) {
        this.isResultPublishRequired = isResultPublishRequired;
    }

    public String getIs_result_published() {
        return is_result_published;
    }

    public void setIs_result_published(String is_result_published) {
        this.is_result_published = is_result_published;
    }

    /**
     * Text, not a boolean, like is_result_published.
     */
    public String getIs_offline_available() {
        return is_offline_available;
    }

    public void setIs_offline_available(String is_offline_available) {
        this.is_offline_available = is_offline_available;
    }

    public String getLinkOpenOutside() {
        return linkOpenOutside;
    }

    public void setLinkOpenOutside(String linkOpenOutside) {
        this.linkOpenOutside = linkOpenOutside;
    }

    public String getCurrent_complete_per() {
        return current_complete_per;
    }

    /**
     * Takes any text; nothing limits it to a 0 to 100 range.
     */
    public void setCurrent_complete_per(String current_complete_per) {
        this.current_complete_per = current_complete_per;
    }

    public String getMax_complete_per() {
        return max_complete_per;
    }

    public void setMax_complete_per(String max_complete_per) {
        this.max_complete_per = max_complete_per;
    }

    public String getScrom_status() {
        return scrom_status;
    }

    public void setScrom_status(String scrom_status) {
        this.scrom_status = scrom_status;
    }

    public void setScormStatusLabel(String scormStatusLabel) {
        this.scormStatusLabel = scormStatusLabel;
    }

    public String getMaterialStartTime() {
        return materialStartTime;
    }

    public void setMaterialStartTime(String materialStartTime) {
        this.materialStartTime = materialStartTime;
    }

    public void setMaterialEndTime(String materialEndTime) {
        this.materialEndTime = materialEndTime;
    }

    public String getCoins() {
        return coins;
    }

    /**
     * Stored as text, separate from coins_allocated; setting one leaves the other as it was.
     */
    public void setCoins(String coins) {
        this.coins = coins;
    }

    public void setEarned_coins(String earned_coins) {
        this.earned_coins = earned_coins;
    }

    /**
     * Returns the flag as text, so a check for the bonus compares this string.
     */
    public String getIs_punctuality_bonus() {
        return is_punctuality_bonus;
    }

    public void setIs_punctuality_bonus(String is_punctuality_bonus) {
        this.is_punctuality_bonus = is_punctuality_bonus;
    }

    public String getPunctuality_bonus() {
        return punctuality_bonus;
    }

    public void setPunctuality_bonus(String punctuality_bonus) {
        this.punctuality_bonus = punctuality_bonus;
    }

    public String getPunctuality_bonus_start_date() {
        return punctuality_bonus_start_date;
    }

    public void setPunctuality_bonus_start_date(String punctuality_bonus_start_date) {
        this.punctuality_bonus_start_date = punctuality_bonus_start_date;
    }

    public String getPunctuality_bonus_end_date() {
        return punctuality_bonus_end_date;
    }

    public void setPunctuality_bonus_end_date(String punctuality_bonus_end_date) {
        this.punctuality_bonus_end_date = punctuality_bonus_end_date;
    }

    public String getEarn_pun() {
        return earn_pun;
    }

    public void setEarn_pun(String earn_pun) {
        this.earn_pun = earn_pun;
    }

    public String getIs_knowledge_bonus() {
        return is_knowledge_bonus;
    }

    public void setIs_knowledge_bonus(String is_knowledge_bonus) {
        this.is_knowledge_bonus = is_knowledge_bonus;
    }

    public String getKnowledge_bonus() {
        return knowledge_bonus;
    }

    public void setKnowledge_bonus(String knowledge_bonus) {
        this.knowledge_bonus = knowledge_bonus;
    }

    public String getKnowledge_bonus_start_date() {
        return knowledge_bonus_start_date;
    }

    public void setKnowledge_bonus_start_date(String knowledge_bonus_start_date) {
        this.knowledge_bonus_start_date = knowledge_bonus_start_date;
    }

    public String getKnowledge_bonus_end_date() {
        return knowledge_bonus_end_date;
    }

    public void setKnowledge_bonus_end_date(String knowledge_bonus_end_date) {
        this.knowledge_bonus_end_date = knowledge_bonus_end_date;
    }

    public String getEarn_know() {
        return earn_know;
    }

    public void setEarn_know(String earn_know) {
        this.earn_know = earn_know;
    }

    public int getCoins_allocated() {
        return coins_allocated;
    }

    /**
     * No range check: negative counts are kept as given.
     */
    public void setCoins_allocated(int coins_allocated) {
        this.coins_allocated = coins_allocated;
    }

    public CoinsAllocatedModel getCoinsAllocatedModel() {
        return coinsAllocatedModel;
    }

    public void setCoinsAllocatedModel(CoinsAllocatedModel coinsAllocatedModel) {
        this.coinsAllocatedModel = coinsAllocatedModel;
    }

    public boolean getIsComplete() {
        return isComplete;
    }

    /**
     * Stores the flag alone; completion dates and percentages are not touched.
     */
    public void setIsComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }

    public boolean getIs_accessed() {
        return is_accessed;
    }

    public void setIs_accessed(boolean is_accessed) {
        this.is_accessed = is_accessed;
    }

    public boolean getIs_flowing_course() {
        return is_flowing_course;
    }

    public void setIs_flowing_course(boolean is_flowing_course) {
        this.is_flowing_course = is_flowing_course;
    }

    /**
     * Holds only what setPassed stored; passing_percentage and result do not update it.
     */
    public boolean isPassed() {
        return passed;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
