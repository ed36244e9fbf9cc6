package com.RenvoZo.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.RenvoZo.R;

/**
 * The discussion course's screen: shows the course name, its description and its end date, as
 * the course list sends them ("name", "desc", "date").
 */
public class AllGroupsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opened_screen);
        ((TextView) findViewById(R.id.tv_screen_title)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.tv_screen_extras)).setText(getString(R.string.groups_desc_date,
                getIntent().getStringExtra("desc"), getIntent().getStringExtra("date")));
    }
}
