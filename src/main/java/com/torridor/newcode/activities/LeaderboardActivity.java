/*
 * Shows a quiz leaderboard and the signed-in user's place on it. onCreate looks up the views,
 * wires the back button, then reads the launching intent's extras: a serialized material, a
 * show_details flag, score counts and a raw response string. The response is parsed by
 * WebServices.parsespecificquiz into allQuizResponseAl, which setData scans for the current user's
 * rank and score and setAdapter binds to the RecyclerView. findViews must run before initData,
 * since initData and setData write straight into the looked-up views.
 */
package com.torridor.newcode.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.utility.MeterialUtility;
import com.RenvoZo.utility.ReadResponseUtility;
import com.torridor.newcode.adapters.LeaderboardAdapter;

import java.util.ArrayList;

public class LeaderboardActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvMarks;
    private TextView mTvCorrect;
    private TextView mTvIncorrect;
    private TextView mTvSkipped;
    private TextView mTvMyRank;
    private TextView mTvTitle;
    private TextView mTvMarksLabel;
    private LinearLayout llQuestions;
    private RecyclerView mRvLeaderboard;
    private MeterialUtility mMeterialUtility;
    /**
     * Left null when the "resp" extra is empty or missing; setData then shows the not-attempted
     * message and setAdapter binds nothing.
     */
    private ArrayList<ReadResponseUtility> allQuizResponseAl;
    /**
     * True means the marks and question counts come from the intent as the current attempt; false
     * hides the question breakdown and lets setData show the user's best score from the list
     * instead.
     */
    private boolean showDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);
        findViews();
        setListeners();
        initData();
    }

    private void initData() {
        Bundle bundle;
        if (getIntent() != null) {
            bundle = getIntent().getExtras();
            mMeterialUtility = (MeterialUtility) bundle.getSerializable("meterial_utility");
            showDetails = bundle.getBoolean("show_details");
            // Only one of the two branches fills mTvMarks here; in the false branch setData fills
            // it later from the parsed list.
            if (!showDetails) {
                llQuestions.setVisibility(View.GONE);
            } else {
                mTvMarksLabel.setText("CURRENT SCORE");
                // An int extra of 80 is shown as "80%"; a missing key reads as 0, giving "0%".
                mTvMarks.setText(bundle.getInt("marks") + "%");
                mTvCorrect.setText(bundle.getInt("correct_ques") + " CORRECT");
                mTvIncorrect.setText(bundle.getInt("incorrect_ques") + " INCORRECT");
                mTvSkipped.setText(bundle.getInt("skipped_ques") + " UNANSWERED");
            }

            // The title and its white colour are applied only when a material was passed in the
            // extras.
            if (mMeterialUtility != null) {
                mTvTitle.setText("Leaderboard");
                mTvTitle.setTextColor(Color.WHITE);
            }

            String resp = bundle.getString("resp");

            if (!TextUtils.isEmpty(resp)) {
                WebServices webServices = new WebServices();
                // The parsed list is kept in a field because both setData and setAdapter read it
                // after this method.
                allQuizResponseAl = webServices.parsespecificquiz(resp);
            }
        }

        // Runs even when no extras or response were found, so a missing list ends in the
        // not-attempted message rather than an empty personal card.
        setData();
        setAdapter();
    }

    private void showResultData() {
        boolean dataFound = false;
        for (int i = 0; i < HomeActivity.mReadResponse.size(); i++) {
            ReadResponseUtility mReadResponseUtility = HomeActivity.mReadResponse.get(i);
            if (mReadResponseUtility != null && (mReadResponseUtility.getMaterial_id().equals(mMeterialUtility.getMaterial_id())) &&
                    (mReadResponseUtility.getAssign_material_id().equals(mMeterialUtility.getAssign_material_id()))) {
                if (!showDetails) {
                    mTvMarks.setText(mReadResponseUtility.getResult());
                }

                dataFound = true;
                break;
            }
        }

        if ((allQuizResponseAl != null && !dataFound) || (allQuizResponseAl.size() == 0)) {
            findViewById(R.id.card_personal).setVisibility(View.GONE);
            try {
                TextView noResultText = findViewById(R.id.tv_not_attempted_msg);
                noResultText.setVisibility(View.VISIBLE);
                noResultText.setText(getString(R.string.not_attempted));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Finds the signed-in user by comparing each row's user id with WebServices.mLoginUtility,
     * treating list position as rank. Only the first matching row is used, because of the break,
     * so a duplicate later row is ignored.
     */
    private void setData() {
        boolean dataFound = false;

        if (allQuizResponseAl != null) {
            for (int i = 0; i < allQuizResponseAl.size(); i++) {
                ReadResponseUtility readResponseUtility = allQuizResponseAl.get(i);

                if (readResponseUtility != null && readResponseUtility.getUser_id().equals(WebServices.mLoginUtility.getUser_id())) {
                    // Evaluated left to right as int addition and then string conversion, so index
                    // 2 shows "3", not "21".
                    mTvMyRank.setText(i + 1 + "");
                    if (!showDetails) {
                        mTvMarks.setText(readResponseUtility.getResult() + "%");
                        mTvMarksLabel.setText("BEST SCORE");
                    }
                    dataFound = true;
                    break;
                }
            }
        }

        // Reached when the list is null or holds no row for this user; the personal card is hidden
        // and the not-attempted text shown.
        if (!dataFound) {
            findViewById(R.id.card_personal).setVisibility(View.GONE);
            // A failure here is only printed, so the screen still opens with the card hidden.
            try {
                TextView noResultText = findViewById(R.id.tv_not_attempted_msg);
                noResultText.setVisibility(View.VISIBLE);
                noResultText.setText(getString(R.string.not_attempted));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With a null list no layout manager or adapter is set and the RecyclerView stays empty.
     */
    private void setAdapter() {
        if (allQuizResponseAl != null) {
            LeaderboardAdapter leaderboardAdapter = new LeaderboardAdapter(allQuizResponseAl);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            mRvLeaderboard.setLayoutManager(layoutManager);
            mRvLeaderboard.setAdapter(leaderboardAdapter);
        }
    }

    private void setListeners() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.back).setBackgroundResource(R.drawable.ic_arrow_back_white);
    }

    private void findViews() {
        mTvTitle = findViewById(R.id.title);
        mRvLeaderboard = findViewById(R.id.rv_leaderboard);
        mTvMyRank = findViewById(R.id.tv_my_rank);
        mTvMarks = findViewById(R.id.tv_marks);
        mTvCorrect = findViewById(R.id.tv_correct);
        mTvIncorrect = findViewById(R.id.tv_incorrect);
        mTvSkipped = findViewById(R.id.tv_unaswered);
        mTvMarksLabel = findViewById(R.id.tv_marks_label);
        llQuestions = findViewById(R.id.ll_questions);
        findViewById(R.id.search_img).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The back view is the only one registered with this listener, so it is the only id
        // handled.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
