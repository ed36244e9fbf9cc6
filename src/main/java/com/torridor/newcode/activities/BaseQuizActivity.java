/*
 * Runs a once-per-second countdown for a timed quiz and, when it reaches zero, grades every
 * question in WebServices.questionUtility, stores the result and submits it. setTimer loads the
 * database, clears MainActivity.TimerVal and starts a background thread that posts one tick per
 * second to the main thread through handler. Each tick decrements TIMERVALUE and shows it in
 * tvTimer. The zero tick counts correct, incorrect and unanswered answers, then savequizResponse
 * builds per-question JSON, records progress and the response through WebServices, and runs
 * SubmitData when a network is available. tvTimer, meterialUtility and TIMERVALUE are read without
 * null checks, so a subclass must set them before the first tick.
 */
package com.torridor.newcode.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.RenvoZo.Materials.SubmitData;
import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.quiz.Data_util;
import com.RenvoZo.quiz.MainActivity;
import com.RenvoZo.quiz.QuizUtils;
import com.RenvoZo.utility.CoinsAllocatedModel;
import com.RenvoZo.utility.MeterialUtility;
import com.torridor.newcode.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseQuizActivity extends BaseActivity {
    /**
     * Remaining seconds, lowered by one on each tick; a tick that finds it at 0 grades and submits
     * instead, so starting the timer with 0 submits after about one second.
     */
    protected long TIMERVALUE = 0;
    private Handler handler = new Handler();
    protected CoinsAllocatedModel coinsAllocatedModel = new CoinsAllocatedModel();
    protected String redeem = "";
    protected String noOfCoins = "";
    protected String coinsCollected = "0";
    /**
     * Run flag shared by the background loop and every posted tick; setting it false stops both
     * the loop and any tick already queued.
     */
    public boolean TimerVal;
    protected TextView tvTimer;
    protected DataBase dataBase;
    protected MeterialUtility meterialUtility;
    /**
     * Colour resource id applied to tvTimer on every tick; setTimer replaces the white default.
     */
    public int timerColor = R.color.white;

    /**
     * Sets the colour and flags before the thread starts, so the first tick already sees TimerVal
     * true and the chosen colour.
     */
    public void setTimer(boolean isHours, int timerColor) {
        dataBase = DataBase.getInstance(this);
        this.timerColor = timerColor;
        MainActivity.TimerVal = false;
        TimerVal = true;
        startTime();
    }

    private void startTime() {
        // The thread only sleeps and posts; all view updates and grading run on the thread that
        // created handler, which is the activity's main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (TimerVal) {
                    try {
                        Thread.sleep(1000);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again because the flag may turn false between posting
                                // and running, which would otherwise cause an extra decrement or a
                                // second submission.
                                if (TimerVal) {
                                    if (TIMERVALUE != 0) {
                                        tvTimer.setTextColor(ContextCompat.getColor(BaseQuizActivity.this, timerColor));
                                        tvTimer.setVisibility(View.VISIBLE);
                                        // Pre-decrement shows the new value: with TIMERVALUE 90
                                        // this tick displays Utils.convertSecondsToHMmSs(89).
                                        tvTimer.setText(Utils.convertSecondsToHMmSs(--TIMERVALUE));
                                    } else {
                                        // Time is up: grade the answers and submit automatically
                                        TimerVal = false;
                                        Calendar cal = Calendar.getInstance();
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        // Each question should add to exactly one of these three
                                        // counters; the sum is checked below.
                                        int correct = 0;
                                        int incorrect = 0;
                                        int unanswered = 0;
                                        for (int i = 0; i < WebServices.questionUtility.getData_utils().size(); i++) {
                                            Data_util data_util = WebServices.questionUtility.getData_utils().get(i);
                                            // For MULTIPLE questions, a null or empty answer list,
                                            // or a first entry that is blank, counts as
                                            // unanswered; otherwise the correct_option text is
                                            // split into a list by QuizUtils and the option type
                                            // picks the ANY or ALL check.
                                            if (data_util.getQuestion_type().equalsIgnoreCase("MULTIPLE")) {
                                                if (data_util.getUser_ans() == null || data_util.getUser_ans().size() <= 0 || data_util.getUser_ans().get(0).equalsIgnoreCase("")) {
                                                    unanswered++;
                                                } else {
                                                    ArrayList<String> correctAls = QuizUtils.convertStringToAl(data_util.getCorrect_option());
                                                    if (correctAls != null && correctAls.size() > 0) {
                                                        String type = data_util.getCorrect_option_type();
                                                        // A type other than ANY or ALL, or an empty correct
                                                        // list, adds to no counter, which makes the sum
                                                        // check below fail.
                                                        switch (type) {
                                                            case "ANY":
                                                                if (QuizUtils.checkAnsForAny(data_util.getUser_ans(), correctAls)) {
                                                                    data_util.setCorrect(true);
                                                                    correct++;
                                                                } else {
                                                                    WebServices.questionUtility.getData_utils().get(i).setCorrect(false);
                                                                    incorrect++;
                                                                }
                                                                break;
                                                            case "ALL":
                                                                if (QuizUtils.checkAnsForAll(data_util.getUser_ans(), correctAls)) {
                                                                    data_util.setCorrect(true);
                                                                    correct++;
                                                                } else {
                                                                    WebServices.questionUtility.getData_utils().get(i).setCorrect(false);
                                                                    incorrect++;
                                                                }
                                                                break;
                                                        }
                                                    }
                                                }
                                            } else {
                                                // Other question types use the same unanswered rule
                                                // and then compare only the first answer with
                                                // correct_option, ignoring case.
                                                if (data_util.getUser_ans() == null || data_util.getUser_ans().size() <= 0 || data_util.getUser_ans().get(0).equalsIgnoreCase("")) {
                                                    unanswered++;
                                                } else {
                                                    if (data_util.getUser_ans().get(0).equalsIgnoreCase(data_util.getCorrect_option())) {
                                                        data_util.setCorrect(true);
                                                        correct++;
                                                    } else {
                                                        WebServices.questionUtility.getData_utils().get(i).setCorrect(false);
                                                        incorrect++;
                                                    }
                                                }
                                            }

                                        }
                                        // The counts match the question count only when each
                                        // question was classified; otherwise an error dialog is
                                        // shown instead of submitting.
                                        if ((correct + incorrect + unanswered) == WebServices.questionUtility.getData_utils().size()) {
                                            int percentage;
                                            // Integer division truncates: 7 correct out of 9 gives
                                            // 700 / 9 = 77.
                                            percentage = (correct * 100) / WebServices.questionUtility.getData_utils().size();
                                            long time = (TextUtils.isEmpty(meterialUtility.getAlloted_time()) ? 0 : Long.parseLong(meterialUtility.getAlloted_time())) - TIMERVALUE;
                                            TimerVal = false;
                                            // false marks this as the timeout path, so
                                            // savequizResponse may show the earned-coins toast.
                                            savequizResponse(percentage + "", correct + "", incorrect + "", false);
                                            mixPanelManager.timeoutmaterial(BaseQuizActivity.this, WebServices.mLoginUtility.getEmail(), meterialUtility.getTitle(), "Quiz", percentage + "");
                                            Intent intent = new Intent();
                                            // The caller receives RESULT_OK with timer_value 0 to
                                            // show that the full time was used.
                                            intent.putExtra("timer_value", 0);
                                            setResult(RESULT_OK, intent);
                                            Toast.makeText(BaseQuizActivity.this, "Your response is submitted!", Toast.LENGTH_LONG).show();
                                            finish();
                                        } else {
                                            // The dialog is skipped once the activity is
                                            // finishing; its button closes the activity without
                                            // submitting.
                                            if (!isFinishing())
                                                new AlertDialog.Builder(BaseQuizActivity.this)
                                                        .setTitle("Error")
                                                        .setMessage("Some error occurred. Can not submit Quiz this time. Please try again.")
                                                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                finish();
                                                            }
                                                        })
                                                        .show();
                                        }
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }
        }).start();
    }

    /**
     * Submitting response to server
     *
     * @param percentage Percentage
     */
    private void savequizResponse(String percentage, String correct, String incorrect, boolean isSubmitBtn) {
        // Builds one JSON object per question in list order. A JSONException leaves that object
        // partly filled, but it is still appended.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < WebServices.questionUtility.getData_utils().size(); i++) {
            JSONObject object = new JSONObject();
            try {
                object.put("question_bank_id", WebServices.questionUtility.getData_utils().get(i).getQuestion_bank_id());
                object.put("assign_question_id", WebServices.questionUtility.getData_utils().get(i).getAssign_question_id());
                object.put("answer_key", QuizUtils.getRealCorrectOption(WebServices.questionUtility.getData_utils().get(i)));
                object.put("correct_option", WebServices.questionUtility.getData_utils().get(i).getRealCorrectOption());
                object.put("answer", WebServices.questionUtility.getData_utils().get(i).getUser_input());
                object.put("question_description", WebServices.questionUtility.getData_utils().get(i).getQuestion_description());
                object.put("answer_type", WebServices.questionUtility.getData_utils().get(i).getOption_type());
                // Marks are sent only for questions flagged correct during grading; all others
                // send "0".
                if (WebServices.questionUtility.getData_utils().get(i).isCorrect())
                    object.put("marks", WebServices.questionUtility.getData_utils().get(i).getMarks());
                else object.put("marks", "0");
                object.put("time_taken", WebServices.questionUtility.getData_utils().get(i).getTime_taken());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(object);
        }

        // Takes redeem and the coin maximum from the model; if the model is null, a new one is
        // created so later calls have an object, and redeem keeps its previous value.
        if (coinsAllocatedModel != null) {
            redeem = coinsAllocatedModel.getRedeem();
            noOfCoins = coinsAllocatedModel.getMaxCoins();
        } else coinsAllocatedModel = new CoinsAllocatedModel();


        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The end time is stamped on meterialUtility before the two WebServices calls below, so
        // the stored records carry it.
        meterialUtility.setMaterialEndTime(simpleDateFormat.format(calendar.getTime()));

        // The question count is passed twice, recording every question as completed.
        new WebServices().setProgressOfMaterial(dataBase, meterialUtility, WebServices.questionUtility.getData_utils().size() + "", WebServices.questionUtility.getData_utils().size() + "", "0");
        // The response is stored through the database whether or not a network is available;
        // without one, nothing else in this method runs after this call.
        new WebServices().addSubmitResponse(dataBase, meterialUtility, percentage, correct, incorrect, jsonArray.toString(), "0", redeem, WebServices.mLoginUtility.getOrganization_id(), WebServices.mLoginUtility.getBranch_id());

        if (WebServices.isNetworkAvailable(this)) {
            if (!isSubmitBtn) {
                // The coin toast appears only on the timeout path; percentage came from an int, so
                // Integer.valueOf accepts it. The toast is skipped when the computed coins are
                // empty or "0".
                String coins = String.valueOf(coinsAllocatedModel.getCoinsAccToPercentage(meterialUtility, Integer.valueOf(percentage), redeem));
                if (!TextUtils.isEmpty(coins) && !coins.equals("0")) {
                    Toast.makeText(BaseQuizActivity.this, getString(R.string.you_have_been_earned) + coins + getString(R.string.coins), Toast.LENGTH_SHORT).show();
                }
            }
            SubmitData submitData = new SubmitData(BaseQuizActivity.this, meterialUtility, WebServices.mLoginUtility.getUser_id(), coinsAllocatedModel, dataBase);
            // Arguments go in the order correct, incorrect, answers JSON, percentage.
            submitData.execute(correct, incorrect, jsonArray.toString(), percentage);
        }
    }
}
