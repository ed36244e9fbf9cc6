/*
 * Reads the material and its list of quiz attempts from the launching Intent, shows the material's
 * title and hands both to VideoQuizHistoryAdapter in a vertical list. The back icon closes the
 * screen through BaseActivity.closeOnBack.
 */
package com.torridor.newcode.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.utility.MeterialUtility;
import com.torridor.newcode.adapters.VideoQuizHistoryAdapter;
import com.torridor.newcode.models.VideoQuizAllResponseModel;

import java.util.ArrayList;

/**
 * The attempts of a video quiz ("res_list") for the material in "meterial_utility"; a row opens
 * the evaluation of that attempt.
 */
public class VideoQuizHistory extends AppCompatActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_quiz_history);
        MeterialUtility material = (MeterialUtility) getIntent().getSerializableExtra("meterial_utility");
        // The extra comes back as a raw Serializable, so the cast to the list type is unchecked,
        // which is why onCreate carries the annotation.
        ArrayList<VideoQuizAllResponseModel> responses = (ArrayList<VideoQuizAllResponseModel>) getIntent().getSerializableExtra("res_list");
        // A missing extra becomes an empty list, so the adapter always gets a non-null list and
        // simply shows no rows.
        if (responses == null) {
            responses = new ArrayList<>();
        }
        ((TextView) findViewById(R.id.tv_history_title)).setText(material != null ? material.getTitle() : "");
        RecyclerView recyclerView = findViewById(R.id.rv_history);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new VideoQuizHistoryAdapter(responses, material));
        BaseActivity.closeOnBack(this, R.id.iv_history_back);
    }
}
