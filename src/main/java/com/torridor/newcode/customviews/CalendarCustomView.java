/*
 * Keeps one piece of state, currentDate, whose month is the one shown. The arrows move it by a
 * month, and each call of setUpCalendarAdapter rebuilds both the day grid and the event list from
 * it with new adapters. Nothing is drawn until initialization supplies the events, and after that
 * every arrow tap refilters that same list. The grid always holds 42 consecutive days, starting on
 * the Sunday on or before the month's first day.
 */
package com.torridor.newcode.customviews;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.RenvoZo.R;
import com.torridor.newcode.adapters.EventListAdapter;
import com.torridor.newcode.adapters.GridAdapter;
import com.torridor.newcode.models.EventModel;
import com.torridor.newcode.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A month calendar: the month name with previous and next arrows, a six-week grid of days
 * (GridAdapter marks the days of each event) and the list of the events of the shown month.
 */
public class CalendarCustomView extends LinearLayout {
    /**
     * Six rows of seven days, enough for any month however its first day falls.
     */
    private static final int MAX_CALENDAR_CELLS = 42;
    private Calendar currentDate = Calendar.getInstance(Locale.ENGLISH);
    private ArrayList<EventModel> mEventArrayList = new ArrayList<>();
    private TextView tvMonth;
    private GridView gvCalendar;
    private RecyclerView rvEvents;

    public CalendarCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_calendar_custom, this, true);
        tvMonth = findViewById(R.id.tv_month);
        gvCalendar = findViewById(R.id.gv_calendar);
        rvEvents = findViewById(R.id.rv_events);
        rvEvents.setLayoutManager(new LinearLayoutManager(context));
        findViewById(R.id.tv_prev).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding months may clamp the day, so 31 March becomes 28 or 29 February, but only
                // the month and year are read later.
                currentDate.add(Calendar.MONTH, -1);
                setUpCalendarAdapter();
            }
        });
        findViewById(R.id.tv_next).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currentDate.add(Calendar.MONTH, 1);
                setUpCalendarAdapter();
            }
        });
    }

    /**
     * Shows the given events; null shows none.
     */
    public void initialization(ArrayList<EventModel> eventModelArrayList) {
        mEventArrayList = eventModelArrayList != null ? eventModelArrayList : new ArrayList<EventModel>();
        setUpCalendarAdapter();
    }

    private void setUpCalendarAdapter() {
        ArrayList<Date> dayValueInCells = new ArrayList<>();
        // This is a clone, so walking through the cells does not move the shown month. DAY_OF_WEEK
        // counts Sunday as 1, so a month starting on a Wednesday (4) steps back three days to the
        // Sunday before.
        Calendar mCal = (Calendar) currentDate.clone();
        mCal.set(Calendar.DAY_OF_MONTH, 1);
        mCal.add(Calendar.DAY_OF_MONTH, -(mCal.get(Calendar.DAY_OF_WEEK) - 1));
        while (dayValueInCells.size() < MAX_CALENDAR_CELLS) {
            dayValueInCells.add(mCal.getTime());
            mCal.add(Calendar.DAY_OF_MONTH, 1);
        }
        tvMonth.setText(new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(currentDate.getTime()));
        gvCalendar.setAdapter(new GridAdapter(getContext(), dayValueInCells, currentDate, mEventArrayList));

        // An event belongs to the month when it starts before the month ends and ends (or, without
        // an end, starts) on or after its first day.
        Calendar first = Calendar.getInstance();
        first.setTime(Utils.getDateFormat(currentDate.getTime()));
        first.set(Calendar.DAY_OF_MONTH, 1);
        Date monthStart = first.getTime();
        // first now holds day 1 of the next month as an exclusive end. For April, an event from 28
        // March to 2 April is kept, while one starting 30 March with no end is dropped, since its
        // start counts as its end.
        first.add(Calendar.MONTH, 1);
        ArrayList<EventModel> monthEvents = new ArrayList<>();
        for (EventModel eventModel : mEventArrayList) {
            // An event whose start gives null is never listed.
            Date start = Utils.getDateFormat(eventModel.getStartDate());
            Date end = Utils.getDateFormat(eventModel.getEndDate());
            if (start != null && start.before(first.getTime()) && !(end != null ? end : start).before(monthStart)) {
                monthEvents.add(eventModel);
            }
        }
        rvEvents.setAdapter(new EventListAdapter(monthEvents));
    }
}
