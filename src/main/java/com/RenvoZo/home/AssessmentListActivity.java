package com.RenvoZo.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.RenvoZo.R;

/**
 * A screen that the app opens with no data; it shows its title.
 */
public class AssessmentListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opened_screen);
        ((TextView) findViewById(R.id.tv_screen_title)).setText(R.string.title_assessments);
    }
}
