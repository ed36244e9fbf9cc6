/*
 * Shows the leaderboard. onCreate asks ApiCallUtils for the ranked users and keeps the returned
 * list. When the data is ready, the getMyRankData callback finds the signed-in user's entry to
 * show their rank and coins, then puts the whole list into the RecyclerView.
 */
package com.RenvoZo.myprofile;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.torridor.newcode.adapters.AppLeaderboardAdapter;
import com.torridor.newcode.models.TopRanker;
import com.torridor.newcode.server.ApiCallUtils;

import java.util.ArrayList;

/**
 * The user's points: their rank and coins, and the ranked users with theirs, from GETMYPROFILE
 * (ApiCallUtils.getLeaderboardData fills the list and calls getMyRankData when it is done).
 */
public class MyPointsActivity extends AppCompatActivity implements ApiCallUtils.RankInterface {

    private ArrayList<TopRanker> topRankerArrayList;
    private RecyclerView rvPoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_points);
        rvPoints = findViewById(R.id.rv_points);
        rvPoints.setLayoutManager(new LinearLayoutManager(this));
        // getMyRankData reads this field, so it relies on the callback arriving after this
        // assignment and on this being the list that gets filled.
        topRankerArrayList = ApiCallUtils.getLeaderboardData(this, this, new WebServices(), false);
    }

    @Override
    public void getMyRankData() {
        for (TopRanker topRanker : topRankerArrayList) {
            // Matches by user_id. When no entry matches, tv_my_rank keeps its layout text; when
            // several match, the last one wins.
            if (topRanker.getUser_id().equals(WebServices.mLoginUtility.getUser_id())) {
                ((TextView) findViewById(R.id.tv_my_rank)).setText(getString(R.string.my_points,
                        topRanker.getRank(), topRanker.getCoins_allocated()));
            }
        }
        // The adapter is built after the loop and is replaced each time the callback runs.
        rvPoints.setAdapter(new AppLeaderboardAdapter(this, topRankerArrayList));
    }
}
