/*
 * Fills five text views from the EventModel in the serializable "KEY_EVENT" extra. The start line
 * joins date and time with a space, while the end line shows the end date alone.
 */
package com.torridor.newcode.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.RenvoZo.R;
import com.torridor.newcode.models.EventModel;

/**
 * One event of the calendar list, from the "KEY_EVENT" extra: name, start, end, trainer and status.
 */
public class EventDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);
        BaseActivity.closeOnBack(this, R.id.back);
        // The sender must put an EventModel under this key, since every field below is read from
        // it.
        EventModel eventModel = (EventModel) getIntent().getSerializableExtra("KEY_EVENT");
        ((TextView) findViewById(R.id.tv_programme_name)).setText(eventModel.getName());
        ((TextView) findViewById(R.id.tv_start_date)).setText(eventModel.getStartDate() + " " + eventModel.getStartTime());
        ((TextView) findViewById(R.id.tv_end_date)).setText(eventModel.getEndDate());
        ((TextView) findViewById(R.id.tv_trainer_name)).setText(eventModel.getTrainerName());
        ((TextView) findViewById(R.id.tv_status)).setText(eventModel.getStatus());
    }
}
