/*
 * Lists the attempts of one quiz. WebServices.parsespecificquiz turns the "resp" extra into
 * ReadResponseUtility entries, and each entry becomes one numbered line with its result and time
 * taken in a plain ListView. The back icon closes the screen.
 */
package com.RenvoZo.quiz;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.utility.MeterialUtility;
import com.RenvoZo.utility.ReadResponseUtility;

import java.util.ArrayList;

/**
 * The published results of a quiz: the attempts in the quiz-history answer "resp" for the quiz
 * in "meterial_utility", one line each with score and time taken.
 */
public class SpecificHistoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specific_history);
        // A missing material leaves the title empty instead of failing.
        MeterialUtility material = (MeterialUtility) getIntent().getSerializableExtra("meterial_utility");
        ((TextView) findViewById(R.id.tv_result_title)).setText(material != null ? material.getTitle() : "");
        ArrayList<String> lines = new ArrayList<>();
        // The whole history answer arrives as an extra, so this screen makes no server call.
        ArrayList<ReadResponseUtility> attempts = new WebServices().parsespecificquiz(getIntent().getStringExtra("resp"));
        // Attempts are numbered from 1, in the order parsespecificquiz returns them.
        for (int i = 0; i < attempts.size(); i++) {
            lines.add(getString(R.string.attempt_result, i + 1, attempts.get(i).getResult(), attempts.get(i).getTime_taken()));
        }
        ((ListView) findViewById(R.id.lv_results)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
        findViewById(R.id.iv_result_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
