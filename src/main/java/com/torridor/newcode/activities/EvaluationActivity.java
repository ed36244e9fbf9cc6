/*
 * Shows the trainer evaluations of one response in a vertical RecyclerView. The rows come from the
 * "res" extra, an ArrayList of TrainerModel handed unchanged to EvaluationAdapter. The heading is
 * the title of the optional "meterial_utility" extra.
 */
package com.torridor.newcode.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.utility.MeterialUtility;
import com.torridor.newcode.adapters.EvaluationAdapter;
import com.torridor.newcode.models.TrainerModel;

import java.util.ArrayList;

/**
 * The trainers' evaluations of one video-quiz response ("res"), under the material's title
 * ("meterial_utility").
 */
public class EvaluationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        BaseActivity.closeOnBack(this, R.id.back);
        MeterialUtility meterialUtility = (MeterialUtility) getIntent().getSerializableExtra("meterial_utility");
        // Without that extra, the title view keeps the layout's own text.
        if (meterialUtility != null) {
            ((TextView) findViewById(R.id.title)).setText(meterialUtility.getTitle());
        }
        // The cast is unchecked, so the sender must put an ArrayList of TrainerModel under "res".
        ArrayList<TrainerModel> trainerModels = (ArrayList<TrainerModel>) getIntent().getSerializableExtra("res");
        RecyclerView rvEvaluation = findViewById(R.id.rv_evaluation);
        rvEvaluation.setLayoutManager(new LinearLayoutManager(this));
        rvEvaluation.setAdapter(new EvaluationAdapter(trainerModels));
    }
}
