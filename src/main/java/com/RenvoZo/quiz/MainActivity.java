/*
 * Runs one quiz. loadQuiz takes the saved quiz answer for this user and material, or downloads it
 * from QUIZ_DETAILS and saves it. showQuiz parses it into Data_util questions, kept in
 * WebServices.questionUtility, and option texts, kept in the options list. showQuestion draws one
 * question as check boxes, choose records each tap, and onClick adds the time spent and moves on.
 * On the last question, onClick zeroes TIMERVALUE so the countdown finishes the quiz.
 */
package com.RenvoZo.quiz;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.RenvoZo.Materials.SubmitData;
import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.nomination.networks.api.BaseApiCall;
import com.RenvoZo.nomination.networks.api.ErrorModel;
import com.RenvoZo.nomination.networks.apiCalls.GenericApiCall;
import com.RenvoZo.utility.MeterialUtility;
import com.torridor.newcode.activities.BaseQuizActivity;
import com.torridor.newcode.utils.APIUtility;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The quiz screen for the quiz in "meterial_utility": its questions come from the local copy
 * (DataBase quiz data) or from QUIZ_DETAILS; one question at a time with its options, a countdown
 * of the allotted seconds. Time running out, or Submit on the last question, grades every
 * answer and submits the response (BaseQuizActivity).
 */
public class MainActivity extends BaseQuizActivity implements View.OnClickListener {
    /**
     * The quiz screen's timer flag, which a starting quiz countdown (BaseQuizActivity.setTimer)
     * clears.
     */
    public static boolean TimerVal;

    /**
     * Option texts per question, in the same order as WebServices.questionUtility's list, so index
     * i in both is the same question.
     */
    final ArrayList<ArrayList<String>> options = new ArrayList<>();
    /**
     * Index of the question on screen; onClick and choose both read it.
     */
    int current;
    /**
     * Milliseconds when the current question was shown; onClick measures time_taken from here.
     */
    long questionShownAt;
    TextView tvQuestionNo, tvQuestion;
    LinearLayout llOptions;
    Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        // Precondition: the launching intent puts a MeterialUtility under meterial_utility.
        meterialUtility = (MeterialUtility) getIntent().getSerializableExtra("meterial_utility");
        // Keeps the inherited coinsAllocatedModel unless the material brings its own.
        if (meterialUtility.getCoinsAllocatedModel() != null) {
            coinsAllocatedModel = meterialUtility.getCoinsAllocatedModel();
        }
        tvTimer = findViewById(R.id.tv_timer);
        tvQuestionNo = findViewById(R.id.tv_question_no);
        tvQuestion = findViewById(R.id.tv_question);
        llOptions = findViewById(R.id.ll_options);
        btnNext = findViewById(R.id.btn_quiz_next);
        btnNext.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_quiz_title)).setText(meterialUtility.getTitle());
        loadQuiz();
    }

    private void loadQuiz() {
        final DataBase db = DataBase.getInstance(this);
        final String userId = WebServices.mLoginUtility.getUser_id();
        String stored = db.getQuizData(userId, meterialUtility.getMaterial_id());
        if (!TextUtils.isEmpty(stored)) {
            showQuiz(stored);
        } else if (WebServices.isNetworkAvailable(this)) {
            ArrayList<NameValuePair> pairs = SubmitData.materialPairs(userId, meterialUtility);
            pairs.add(new BasicNameValuePair("device_type", "Android"));
            new GenericApiCall(this, APIUtility.QUIZ_DETAILS, pairs, new BaseApiCall.OnApiCallCompleteListener() {
                @Override
                public void onSuccess(Object result) {
                    if (new WebServices().isValid((String) result)) {
                        // Saved before it is shown, so the next open of this quiz reads the local
                        // copy and skips the network.
                        db.addQuizData(userId, meterialUtility.getMaterial_id(), (String) result);
                        showQuiz((String) result);
                    } else {
                        quit(WebServices.ERRORMSG);
                    }
                }

                @Override
                public void onError(ErrorModel errorModel) {
                    // The toast shows the description, such as INVALID_SESSION or the connection
                    // error text.
                    quit(errorModel.getErrorDescription());
                }
            }).execute();
        } else {
            quit(getString(R.string.no_internet));
        }
    }

    private void quit(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Reads the questions of a quiz answer: its data is the quiz with its "data_utils", or the list of
     * questions; each question has option1, option2, ... as its options.
     */
    void showQuiz(String answer) {
        ArrayList<Data_util> questions = new ArrayList<>();
        options.clear();
        try {
            Object data = new JSONObject(answer).get("data");
            // data may be the question list itself, or an object holding it under data_utils. Any
            // other type throws ClassCastException, which is caught below.
            JSONArray array = data instanceof JSONArray ? (JSONArray) data : ((JSONObject) data).getJSONArray("data_utils");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                Data_util question = new Data_util();
                question.setQuestion_bank_id(object.optString("question_bank_id"));
                question.setAssign_question_id(object.optString("assign_question_id"));
                question.setQuestion_description(object.optString("question_description"));
                question.setQuestion_type(object.optString("question_type"));
                question.setOption_type(object.optString("option_type"));
                question.setCorrect_option(object.optString("correct_option"));
                question.setCorrect_option_type(object.optString("correct_option_type"));
                question.setRealCorrectOption(object.optString("correct_option"));
                question.setMarks(object.optString("marks"));
                ArrayList<String> texts = new ArrayList<>();
                // Reads option1, option2, ... until the first missing number, so keys option1,
                // option2 and option4 give two options.
                for (int n = 1; object.has("option" + n); n++) {
                    texts.add(object.optString("option" + n));
                }
                // Added in the same step as the question to keep both lists aligned.
                options.add(texts);
                questions.add(question);
            }
        } catch (JSONException | ClassCastException e) {
            quit(getString(R.string.quiz_not_readable));
            return;
        }
        // An answer with no questions also closes the screen, since showQuestion(0) would have
        // nothing to show.
        if (questions.isEmpty()) {
            quit(getString(R.string.quiz_not_readable));
            return;
        }
        // showQuestion, choose and onClick read questions from this shared holder by index, not
        // from a local list.
        WebServices.questionUtility.setData_utils(questions);
        showQuestion(0);
        // The countdown starts only for an all-digit allotted time above zero. "90" sets
        // TIMERVALUE to 90, while "", "0" or "1.5" leave the quiz untimed.
        if (!TextUtils.isEmpty(meterialUtility.getAlloted_time()) && TextUtils.isDigitsOnly(meterialUtility.getAlloted_time())
                && Long.parseLong(meterialUtility.getAlloted_time()) > 0) {
            TIMERVALUE = Long.parseLong(meterialUtility.getAlloted_time());
            setTimer(false, R.color.white);
        }
    }

    void showQuestion(int index) {
        current = index;
        questionShownAt = System.currentTimeMillis();
        final Data_util question = WebServices.questionUtility.getData_utils().get(index);
        tvQuestionNo.setText(getString(R.string.question_of, index + 1, options.size()));
        tvQuestion.setText(question.getQuestion_description());
        llOptions.removeAllViews();
        ArrayList<String> texts = options.get(index);
        for (int n = 0; n < texts.size(); n++) {
            final CheckBox box = new CheckBox(this);
            // Option keys are 1-based strings: the first box is "1", matching user_ans and the
            // index arithmetic in choose.
            final String key = String.valueOf(n + 1);
            box.setText(texts.get(n));
            box.setChecked(question.getUser_ans().contains(key));
            box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(question, key, box.isChecked());
                }
            });
            llOptions.addView(box);
        }
        // On the last question the button reads Submit, and onClick treats that press as the end
        // of the quiz.
        btnNext.setText(index == options.size() - 1 ? R.string.submit_quiz : R.string.next_question);
    }

    /**
     * A MULTIPLE question keeps every checked option; any other keeps only the last one checked.
     */
    void choose(Data_util question, String key, boolean checked) {
        ArrayList<String> answers = new ArrayList<>(question.getUser_ans());
        // Non-MULTIPLE questions start from an empty list. Checking 3 after 2 gives ["3"], and
        // unchecking the only checked box gives [].
        if (!"MULTIPLE".equalsIgnoreCase(question.getQuestion_type())) {
            answers.clear();
        }
        // Removing first avoids a duplicate key and moves a re-checked key to the end. For a
        // MULTIPLE question, ["1","3"] with 1 unchecked becomes ["3"].
        answers.remove(key);
        if (checked) {
            answers.add(key);
        }
        question.setUser_ans(answers);
        ArrayList<String> texts = new ArrayList<>();
        for (String answer : answers) {
            // The key minus one indexes the current question's texts. With texts [A, B, C] and
            // keys ["1","2"], user_input becomes "A,B".
            texts.add(options.get(current).get(Integer.parseInt(answer) - 1));
        }
        question.setUser_input(TextUtils.join(",", texts));
        // Re-syncs every box with the list, which unchecks the other boxes on single-choice
        // questions.
        for (int i = 0; i < llOptions.getChildCount(); i++) {
            ((CheckBox) llOptions.getChildAt(i)).setChecked(answers.contains(String.valueOf(i + 1)));
        }
    }

    @Override
    public void onClick(View v) {
        Data_util question = WebServices.questionUtility.getData_utils().get(current);
        // Integer division drops the fraction, so 2.9 seconds counts as 2.
        long seconds = (System.currentTimeMillis() - questionShownAt) / 1000;
        // Adds to earlier time on the same question rather than replacing it.
        long before = TextUtils.isEmpty(question.getTime_taken()) ? 0 : Long.parseLong(question.getTime_taken());
        question.setTime_taken(String.valueOf(before + seconds));
        if (current < options.size() - 1) {
            showQuestion(current + 1);
        } else {
            // Ending the countdown now makes its next tick grade and submit the answers.
            btnNext.setEnabled(false);
            TIMERVALUE = 0;
            // super.TimerVal names the base class's field, not the static TimerVal declared here.
            // A countdown is started again with the zeroed TIMERVALUE only while that field is
            // false.
            if (!super.TimerVal) {
                setTimer(false, R.color.white);
            }
        }
    }
}
