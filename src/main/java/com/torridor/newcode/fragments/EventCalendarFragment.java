/*
 * Shows a calendar of events that are handed in when the fragment is created. newInstance stores
 * the list in the argument bundle, onCreate reads it back into mEventArrayList, and onViewCreated
 * passes it to the calendar view. The list therefore reaches the view only after the layout has
 * been inflated and the view looked up.
 */
package com.torridor.newcode.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.RenvoZo.R;
import com.RenvoZo.socialkms.fragments.BaseFragment;
import com.torridor.newcode.customviews.CalendarCustomView;
import com.torridor.newcode.models.EventModel;

import java.util.ArrayList;

public class EventCalendarFragment extends BaseFragment {

    private static final String KEY_EVENT_LIST = "KEY_EVENT_LIST";
    private ArrayList<EventModel> mEventArrayList;
    private CalendarCustomView mCalendarCustomView;

    public EventCalendarFragment() {
        // Required empty public constructor
    }

    /**
     * The list goes into the bundle as a Serializable, so it is restored with the arguments when
     * the fragment is recreated; for that, each EventModel in it must be serializable too.
     */
    public static EventCalendarFragment newInstance(ArrayList<EventModel> eventModelArrayList) {
        EventCalendarFragment fragment = new EventCalendarFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_EVENT_LIST, eventModelArrayList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the fragment is built with the empty constructor and no arguments, the field stays
        // null and null is what initialization receives.
        if (getArguments() != null) {
            mEventArrayList = (ArrayList<EventModel>) getArguments().getSerializable(KEY_EVENT_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_event_calendar, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCalendarCustomView = view.findViewById(R.id.event_calendar);
        // Runs in onViewCreated rather than onCreate because the calendar view only exists once
        // onCreateView has inflated the layout.
        mCalendarCustomView.initialization(mEventArrayList);
    }

    @Override
    protected String getTitle() {
        return null;
    }
}
