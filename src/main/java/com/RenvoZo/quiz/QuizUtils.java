package com.RenvoZo.quiz;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Grading helpers of the quiz: option lists are option keys ("1", "2", ...) separated by commas.
 */
public class QuizUtils {

    /**
     * "1, 3" gives [1, 3]; empty or null text gives an empty list.
     */
    public static ArrayList<String> convertStringToAl(String options) {
        ArrayList<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(options)) {
            for (String option : options.split(",")) {
                if (!option.trim().isEmpty()) {
                    list.add(option.trim());
                }
            }
        }
        return list;
    }

    /**
     * An "ANY" question is right when the user chose at least one correct option and no wrong one.
     */
    public static boolean checkAnsForAny(ArrayList<String> userAnswers, ArrayList<String> correctOptions) {
        return !userAnswers.isEmpty() && containsAll(correctOptions, userAnswers);
    }

    /**
     * An "ALL" question is right when the user chose exactly the correct options.
     */
    public static boolean checkAnsForAll(ArrayList<String> userAnswers, ArrayList<String> correctOptions) {
        return containsAll(correctOptions, userAnswers) && containsAll(userAnswers, correctOptions);
    }

    private static boolean containsAll(ArrayList<String> options, ArrayList<String> chosen) {
        for (String option : chosen) {
            boolean found = false;
            for (String each : options) {
                found |= each.trim().equalsIgnoreCase(option.trim());
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /**
     * The option keys the user chose, as the server keeps answers ("1,3"); "" when unanswered.
     */
    public static String getRealCorrectOption(Data_util dataUtil) {
        return dataUtil.getUser_ans() == null ? "" : TextUtils.join(",", dataUtil.getUser_ans());
    }
}
