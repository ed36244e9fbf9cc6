/*
 * Asks Utils.getTrainingFromCal for the user's trainings from the first to the last day of the
 * current year. The trainings come back in getCalTrainingProgram, which maps each Training to an
 * EventModel and shows the list in a new EventCalendarFragment. The fragment is added only from
 * that callback.
 */
package com.torridor.newcode.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.torridor.newcode.fragments.EventCalendarFragment;
import com.torridor.newcode.models.EventModel;
import com.torridor.newcode.models.Training;
import com.torridor.newcode.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The event calendar of an EVENT course: the user's trainings of this year, as events in
 * EventCalendarFragment; a day of an event opens the event's module.
 */
public class EventCalendarActivity extends AppCompatActivity implements Utils.CalDataInteface {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_calendar);
        BaseActivity.closeOnBack(this, R.id.back);
        // The range strings take the year from the device clock, as "<year>-01-01" through
        // "<year>-12-31".
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Utils.getTrainingFromCal(this, new WebServices(), null, DataBase.getInstance(this), year + "-01-01", year + "-12-31", null, "");
    }

    @Override
    public void getCalTrainingProgram(ArrayList<Training> trainingArrayList) {
        // Only the fields the calendar and its detail screen show are copied, plus the module id,
        // which lets a day open its module.
        ArrayList<EventModel> eventModels = new ArrayList<>();
        for (Training training : trainingArrayList) {
            EventModel eventModel = new EventModel();
            eventModel.setModuleId(training.getModule_id());
            eventModel.setName(training.getProgramme_name());
            eventModel.setStartDate(training.getTraining_start_date());
            eventModel.setStartTime(training.getTraining_start_time());
            eventModel.setEndDate(training.getTraining_end_date());
            eventModel.setTrainerName(training.getTrainer_name());
            eventModel.setStatus(training.getStatus());
            eventModels.add(eventModel);
        }
        // replace() swaps out any earlier calendar, so a repeated callback shows only the latest
        // list. commitAllowingStateLoss lets the commit go through even if the reply arrives after
        // the activity's state was saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_event_container, EventCalendarFragment.newInstance(eventModels)).commitAllowingStateLoss();
    }
}
