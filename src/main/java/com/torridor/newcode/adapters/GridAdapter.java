/*
 * Fills the grid of a calendar month. Each cell shows the day number of one Date from
 * monthlyDates, greyed when it lies outside the month of currentDate. A cell is highlighted when
 * its date falls within an event's start-to-end span. The matching event's module id is stored as
 * a tag on the cell's inner strip. A tap on the cell looks up a course for that id through
 * FlowingCourseUtils and opens ModuleActivity, or shows a toast when there is no tag or no course.
 * setUpdateEventsArray swaps the event list used for cells drawn afterwards.
 */
package com.torridor.newcode.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.RenvoZo.R;
import com.RenvoZo.utility.CourseUtility;
import com.RenvoZo.utility.FlowingCourseUtils;
import com.torridor.newcode.activities.ModuleActivity;
import com.torridor.newcode.models.EventModel;
import com.torridor.newcode.utils.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GridAdapter extends ArrayAdapter {
	private static final String TAG = GridAdapter.class.getSimpleName();
	private LayoutInflater mInflater;
	private List<Date> monthlyDates;
	private Calendar currentDate;
	private List<EventModel> allEvents;
	Context context;

	public GridAdapter(Context context, List<Date> monthlyDates,
			Calendar currentDate, List<EventModel> allEvents) {
		// Only the row layout goes to the superclass, with no list, so the count, items and
		// positions come from the overrides that read monthlyDates.
		super(context, R.layout.cal_grid_row);
		this.monthlyDates = monthlyDates;
		this.currentDate = currentDate;
		this.allEvents = allEvents;
		this.context = context;
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * Replaces the reference only; cells already on screen keep their old marks until getView runs
	 * for them again.
	 */
	public void setUpdateEventsArray(List<EventModel> allEvents) {
		this.allEvents = allEvents;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final Date mDate = monthlyDates.get(position);
		Calendar dateCal = Calendar.getInstance();
		dateCal.setTime(mDate);
		int dayValue = dateCal.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH counts from 0, so adding 1 gives 1 to 12; currentMonth is shifted the
		// same way, which keeps the comparison consistent.
		int displayMonth = dateCal.get(Calendar.MONTH) + 1;
		int displayYear = dateCal.get(Calendar.YEAR);
		int currentMonth = currentDate.get(Calendar.MONTH) + 1;
		int currentYear = currentDate.get(Calendar.YEAR);
		// This goes through the same Utils.getDateFormat helper used for the event dates below, so
		// equals, before and after compare values produced alike.
		final Date date = Utils.getDateFormat(mDate);
		// A recycled cell is reused when one is passed in; otherwise a new one is inflated.
		if (view == null) {
			view = mInflater.inflate(R.layout.cal_grid_row, parent, false);
		}
		TextView dateView = view.findViewById(R.id.calendar_date_id);
		final LinearLayout childLinearLayout =
				(LinearLayout) view.findViewById(R.id.ll_main);
		final LinearLayout mainLayout = (LinearLayout) view
				.findViewById(R.id.linLayout);
		final View circleView = view.findViewById(R.id.circleView);

		dateView.setText(String.valueOf(dayValue));
		// dates outside the displayed month are greyed out
		if (displayMonth == currentMonth && displayYear == currentYear) {
			dateView.setTextColor(context.getResources().getColor(R.color.black));

		} else {
			dateView.setTextColor(context.getResources().getColor(R.color.gray_light));
		}
		final TextView eventTitle = (TextView) view
				.findViewById(R.id.event_id);
		// A reused cell starts unmarked, as inflated.
		mainLayout.setBackground(null);
		childLinearLayout.setVisibility(View.GONE);
		childLinearLayout.setTag(null);
		try {
			if (allEvents != null && allEvents.size() > 0) {
				// Every event is checked; when several match one cell, the last match overwrites
				// the tag and title. With two events on the 4th, for example, the tag ends up
				// holding the second event's module id.
				for (int i = 0; i < allEvents.size(); i++) {
					if (allEvents.get(i).getStartDate() != null
							&& allEvents.get(i).getEndDate() != null) {

						String startDateString = allEvents.get(i).getStartDate();
						Date startDate = null, endDate = null;
						if (startDateString != null) {
							startDate = Utils.getDateFormat(allEvents.get(i).getStartDate());
						}
						if (!TextUtils.isEmpty(allEvents.get(i).getEndDate())) {
							endDate = Utils.getDateFormat(allEvents.get(i).getEndDate());
						}
						// The range is inclusive at both ends. An event from the 3rd to the 5th
						// highlights the 3rd, 4th and 5th. Without an end date only its start day
						// matches.
						if (date.equals(endDate) || date.equals(startDate)
								|| (startDate != null && endDate != null && date.before(endDate) && date.after(startDate))) {
							mainLayout.setBackgroundColor(context.getResources().getColor(R.color.button_color));
							childLinearLayout.setVisibility(View.VISIBLE);
							childLinearLayout.setTag(allEvents.get(i)
									.getModuleId());

							// the event title is shown only on its start date
							if (date.equals(startDate)) {
								eventTitle.setText(allEvents.get(i)
										.getName());
								eventTitle.setVisibility(View.VISIBLE);
								circleView.setVisibility(View.VISIBLE);
							} else {
								eventTitle.setVisibility(View.GONE);
								circleView.setVisibility(View.GONE);
							}
						}
					} else if (childLinearLayout.getTag() == null) {
						// An event lacking either date hides the strip only when no earlier event
						// matched this cell.
						childLinearLayout.setVisibility(View.INVISIBLE);
					}
				}
			}
			// A fresh listener is set on each bind, so a tap reads the tag from this cell's latest
			// marking.
			mainLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					// A null tag means no event matched, because the tag was cleared before the
					// loop.
					if (childLinearLayout.getTag() != null ) {
						CourseUtility activeCourse = FlowingCourseUtils
								.getCourseFromModuleId((String) childLinearLayout.getTag());
						if (activeCourse != null) {
							Intent in = new Intent(context, ModuleActivity.class);
							in.putExtra("course", activeCourse);
							in.putExtra("mod_id", (String) childLinearLayout.getTag());
							in.putExtra("is_link", false);
							context.startActivity(in);
						} else {
							Toast.makeText(context, "This training is not assigned to you", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(context, "This training is not assigned to you", Toast.LENGTH_SHORT).show();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	@Override
	public int getCount() {
		return monthlyDates.size();
	}

	@Override
	public Object getItem(int position) {
		return monthlyDates.get(position);
	}

	@Override
	public int getPosition(Object item) {
		// indexOf relies on Date.equals, so only a Date with exactly the same millisecond value is
		// found; any other returns -1.
		return monthlyDates.indexOf(item);
	}
}
