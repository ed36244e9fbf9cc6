/*
 * Robolectric tests of the training screens: the TMS training list with its status filter, date
 * search and day picker, the accept, reject and meeting actions on a row, the pre-read materials
 * screen, the training phases screen, and the event calendar with its detail screen, plus the
 * Utils time helpers. Training data comes from the WithServer test server, and server.db exposes
 * its JSON so tests can see what the row actions posted. openTrainingList fetches the list with
 * trainings, finds the TMS course with tmsCoursePosition and passes both in the Intent. row lays
 * out a RecyclerView so a row view exists before it is clicked, and waitFor polls for results that
 * arrive after a screen's network calls.
 */
package com.torridor.newcode.activities;

import static com.RenvoZo.abslitpdlearning.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.abslitpdlearning.SplashActivityTest;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.utility.CourseUtility;
import com.torridor.newcode.adapters.GridAdapter;
import com.torridor.newcode.adapters.TMSCalendarListAdapter;
import com.RenvoZo.utility.MeterialUtility;
import com.RenvoZo.utility.ModulesUtility;
import com.torridor.newcode.models.EventModel;
import com.torridor.newcode.models.Training;
import com.torridor.newcode.newdes.activities.MultiModuleActivityNew;
import com.torridor.newcode.utils.APIUtility;
import com.torridor.newcode.utils.Utils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import stub.server.WithServer;

/** Trainings (TMS) against the server stand-in, signed in as Asha (trainings 801 today, 802 in a week, 803 ten days ago). */
@RunWith(RobolectricTestRunner.class)
public class TmsTest extends WithServer {
    /**
     * One client, shared by trainings and by the adapter built in trainingRowsShareOneImageLoader.
     */
    private final WebServices webServices = new WebServices();

    @Before
    public void signIn() throws Exception {
        CourseData.signInAndLoad("asha@northwind.example", "asha123");
    }

    /**
     * A RecyclerView creates no child views until it is measured and laid out. An exact 1080-pixel
     * width with unbounded height keeps rows from being cut off by a screen height, so
     * findViewByPosition can return the view; it returns null if no view was placed there.
     */
    static View row(RecyclerView recyclerView, int position) {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        recyclerView.layout(0, 0, 1080, recyclerView.getMeasuredHeight());
        return recyclerView.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Posts the signed-in user's pairs with an empty training id and date range to the training
     * list endpoint and parses the reply with getTrainingData; the tests treat the result as the
     * full list, with training 801 at index 0.
     */
    private ArrayList<Training> trainings() throws Exception {
        ArrayList<NameValuePair> pairs = WebServices.userPairs();
        pairs.add(new BasicNameValuePair("training_id", ""));
        pairs.add(new BasicNameValuePair("start_date", ""));
        pairs.add(new BasicNameValuePair("end_date", ""));
        return webServices.getTrainingData(WebServices.post(pairs, APIUtility.GET_TRANING_LIST));
    }

    /**
     * Returns the index of the first course whose type is exactly "TMS" and fails the test if
     * there is none.
     */
    private int tmsCoursePosition() {
        for (int i = 0; i < HomeActivity.courseUtilities.size(); i++) {
            if (HomeActivity.courseUtilities.get(i).getCourse_type().equals("TMS")) {
                return i;
            }
        }
        throw new AssertionError("no TMS course");
    }

    private TMSModuleScreen openTrainingList() throws Exception {
        return openTrainingList(trainings());
    }

    private TMSModuleScreen openTrainingList(ArrayList<Training> shown) throws Exception {
        CourseUtility course = HomeActivity.courseUtilities.get(tmsCoursePosition());
        Intent intent = new Intent().putExtra("course", course).putExtra("traing_list", shown);
        return Robolectric.buildActivity(TMSModuleScreen.class, intent).setup().get();
    }

    /**
     * Scans every training's participants in the server JSON for the given ind_user_id and returns
     * that object, so tests can check the status a row button posted.
     */
    private JSONObject participant(String indUserId) throws Exception {
        JSONArray trainings = server.db.getJSONArray("trainings");
        for (int i = 0; i < trainings.length(); i++) {
            JSONArray who = trainings.getJSONObject(i).getJSONArray("participants");
            for (int j = 0; j < who.length(); j++) {
                if (who.getJSONObject(j).getString("ind_user_id").equals(indUserId)) {
                    return who.getJSONObject(j);
                }
            }
        }
        throw new AssertionError("no participant " + indUserId);
    }

    @Test
    public void todaysTrainingOnHomeOpensTheTrainingListWithItsStatusFilterAndCalendarView() throws Exception {
        final HomeActivity home = SplashActivityTest.openHome("asha@northwind.example", "asha123");
        // The row finds the TMS course among the courses home held when its list was built: on a
        // first sign-in none yet, so the user pulls to refresh first.
        home.onRefresh();
        // Waits until the refresh ends and the horizontal list holds a TMS row; tmsRow returns -1
        // until then.
        SplashActivityTest.waitFor(() -> !((SwipeRefreshLayout) home.findViewById(R.id.swipe_layout)).isRefreshing() && tmsRow(home) >= 0);
        View today = row(home.findViewById(R.id.rv_hor_assign_module), tmsRow(home));
        assertEquals("Program: Negotiation Workshop", ((TextView) today.findViewById(R.id.tv_pro_name)).getText().toString());
        today.performClick();
        // The click only records the next Intent, so the training screen is built from it to
        // follow the real navigation.
        TMSModuleScreen screen = Robolectric.buildActivity(TMSModuleScreen.class, MaterialsTest.nextStarted(home)).setup().get();
        final RecyclerView list = screen.findViewById(R.id.rv_tms);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Hi Asha,\nWelcome to your training portal !!", ((TextView) screen.findViewById(R.id.user_detail)).getText().toString());

        AppCompatSpinner status = screen.findViewById(R.id.sp_status);
        // Spinner position 3 filters to a status no training in the list has, which empties it,
        // and position 0 brings the single row back; the filter applies later, hence waitFor.
        status.setSelection(3);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        status.setSelection(0);
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        screen.findViewById(R.id.ll_cal_view).performClick();
        Intent calendar = shadowOf(screen).getNextStartedActivity();
        assertEquals("Training Calendar", calendar.getStringExtra("name"));
        // The calendar Intent carries the id of the TMS course, 202.
        assertEquals("202", calendar.getStringExtra("course_id"));
    }

    /**
     * Gives the index of the first TMS-type module in home's horizontal list, or -1 while none is
     * loaded.
     */
    private static int tmsRow(HomeActivity home) {
        for (int i = 0; i < home.modulesUtilityArrayList.size(); i++) {
            if (home.modulesUtilityArrayList.get(i).isModuleTMSType()) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void searchShowsTheTrainingsOfTheDateRange() throws Exception {
        // Searches once from a screen opened with the full list and once from a screen opened
        // empty; both must end with today's single training, so the result does not depend on the
        // opening list.
        for (ArrayList<Training> shown : Arrays.asList(trainings(), new ArrayList<Training>())) {
            TMSModuleScreen screen = openTrainingList(shown);
            // Both fields take today in the dd-MM-yyyy form, and only training 801 falls on today.
            String today = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());
            ((TextView) screen.findViewById(R.id.tv_start_date)).setText(today);
            ((TextView) screen.findViewById(R.id.tv_end_date)).setText(today);
            screen.findViewById(R.id.btn_search).performClick();

            final RecyclerView list = screen.findViewById(R.id.rv_tms);
            // When the screen opened empty the adapter may still be null until the reply arrives,
            // hence the null check.
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
            assertEquals("Negotiation Workshop", ((TextView) row(list, 0).findViewById(R.id.tv_prog_name)).getText().toString());
        }
    }

    @Test
    public void pickingADayListsThatDaysTrainings() throws Exception {
        TMSModuleScreen screen = openTrainingList();
        // The calendar icon opens a DatePickerDialog; setting it seven days ahead lands on the day
        // of training 802.
        screen.findViewById(R.id.iv_cal).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 7);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        final RecyclerView dayList = screen.findViewById(R.id.rv_tms_next_day);
        waitFor(() -> dayList.getAdapter() != null && dayList.getAdapter().getItemCount() == 1);
        assertEquals("Closing Deals", ((TextView) row(dayList, 0).findViewById(R.id.tv_prog_name)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_date_wise_train).getVisibility());
        // Keeps the first row's view and then notifies a change so the adapter rebinds. The accept
        // tap on that older view must not break the list, and a tap on the fresh row must still
        // open training 802.
        View closing = row(dayList, 0);
        dayList.getAdapter().notifyDataSetChanged();
        closing.findViewById(R.id.btn_acc).performClick();
        row(dayList, 0).performClick();
        assertEquals("802", ((Training) shadowOf(screen).getNextStartedActivity().getSerializableExtra("training")).getTraining_id());
    }

    @Test
    public void rowsAcceptOrRejectAndJoinTheMeetingWhichShowsThePreRead() throws Exception {
        TMSModuleScreen screen = openTrainingList();
        RecyclerView list = screen.findViewById(R.id.rv_tms);
        View today = row(list, 0);
        assertEquals(View.VISIBLE, today.findViewById(R.id.ll_meeting).getVisibility());
        // The meeting block shows only on today's training; row 2, ten days back, hides it.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.ll_meeting).getVisibility());

        // Accept on 801 posts for participant 1201 and reject on row 1 posts for 1203; each wait
        // lasts until the server JSON records the status.
        today.findViewById(R.id.btn_acc).performClick();
        waitFor(() -> participant("1201").getString("participant_status").equals("ACCEPTED"));
        row(list, 1).findViewById(R.id.btn_rej).performClick();
        waitFor(() -> participant("1203").getString("participant_status").equals("REJECTED"));

        // Joining starts an Intent whose data is the meeting link and separately marks attendance
        // on the server; once attendance is recorded, the pre-read block shows on a freshly laid
        // out row.
        today.findViewById(R.id.btn_meeting).performClick();
        assertEquals("http://127.0.0.1/meet/801", shadowOf(screen).getNextStartedActivity().getDataString());
        waitFor(() -> participant("1201").getString("meeting_attended").equalsIgnoreCase("yes"));

        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.ll_pre_read).getVisibility());
    }

    @Test
    public void aReboundRowShowsOnlyItsOwnTrainingAndATapWhileRebindingIsIgnored() throws Exception {
        // Blanks the second training's duration and end date in the server JSON before the list
        // loads.
        server.db.getJSONArray("trainings").getJSONObject(1).put("training_duration", "").put("training_end_date", "");
        TMSModuleScreen screen = openTrainingList();
        RecyclerView list = screen.findViewById(R.id.rv_tms);
        View today = row(list, 0);
        // Row 0 first shows a real end time.
        assertTrue(((TextView) today.findViewById(R.id.tv_end_week_day)).getText().toString().endsWith(" 01:00 PM"));
        // Binding position 1 into row 0's holder must clear the duration and end fields rather
        // than leave 801's values behind.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(today), 1);
        for (int id : new int[]{R.id.tv_dur, R.id.tv_end_date, R.id.tv_end_week_day}) {
            assertEquals("", ((TextView) today.findViewById(id)).getText().toString());
        }
        // The tap comes while the holder waits to rebind after the change notice; the test passes
        // if it does not throw.
        list.getAdapter().notifyDataSetChanged();
        today.findViewById(R.id.btn_rej).performClick();
    }

    /**
     * Counts live threads named from Picasso-Dispatcher; each Picasso instance starts one such
     * dispatcher thread, so the count shows how many loaders exist.
     */
    private static long picassoThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Picasso-Dispatcher")).count();
    }

    @Test
    public void trainingRowsShareOneImageLoader() throws Exception {
        CourseUtility course = HomeActivity.courseUtilities.get(tmsCoursePosition());
        // Gives the course an image, so binding each row loads it.
        course.setImage("http://127.0.0.1/images/sales.png");
        TMSModuleScreen screen = openTrainingList();
        RecyclerView list = screen.findViewById(R.id.rv_tms);
        row(list, 0);
        // Takes a baseline after the first bind; neither a rebind nor a second adapter may add
        // dispatcher threads.
        long loaders = picassoThreads();
        list.getAdapter().notifyDataSetChanged();
        row(list, 0);
        list.setAdapter(new TMSCalendarListAdapter(screen, trainings(), webServices, course, DataBase.getInstance(screen)));
        row(list, 0);
        assertEquals(loaders, picassoThreads());
    }

    /** Taps the Pre Read button of a training row and opens the screen it starts. */
    private TMSMaterials_ListingActivity preRead(TMSModuleScreen trainings, int position) throws Exception {
        // Lays out the training list, taps the row's Pre Read button, and builds the materials
        // screen from the Intent that click recorded.
        row(trainings.findViewById(R.id.rv_tms), position).findViewById(R.id.btn_access_data).performClick();
        return Robolectric.buildActivity(TMSMaterials_ListingActivity.class, MaterialsTest.nextStarted(trainings)).setup().get();
    }

    @Test
    public void materialsShowTheMeetingButtonOnlyInsideTheTrainingsTime() throws Exception {
        TMSModuleScreen trainings = openTrainingList();
        TMSMaterials_ListingActivity inside = preRead(trainings, 0);
        assertEquals("By Kiran Shah", ((TextView) inside.findViewById(R.id.tv_by)).getText().toString());
        // Row 0 is today's training, inside its time, so the meeting button shows; row 2 lies in
        // the past and hides it.
        assertEquals(View.VISIBLE, inside.findViewById(R.id.btn_meeting).getVisibility());
        assertEquals("1", ((TextView) inside.findViewById(R.id.tv_all_no)).getText().toString());
        // The single material is not complete, so the completed filter shows the empty notice.
        inside.findViewById(R.id.ll_completed).performClick();
        assertEquals(View.VISIBLE, inside.findViewById(R.id.tv_no_data_found).getVisibility());

        assertEquals(View.GONE, preRead(trainings, 2).findViewById(R.id.btn_meeting).getVisibility());
    }

    @Test
    public void theMaterialsCountStaysWholeUnderAFilter() throws Exception {
        TMSModuleScreen trainings = openTrainingList();
        row(trainings.findViewById(R.id.rv_tms), 0).findViewById(R.id.btn_access_data).performClick();
        ActivityController<TMSMaterials_ListingActivity> materials = Robolectric.buildActivity(TMSMaterials_ListingActivity.class,
                MaterialsTest.nextStarted(trainings)).setup();
        // Marks the only material done in the screen's own model and then filters to pending,
        // which holds none; after pause and resume the header must still count "1 out of 1" from
        // the whole list.
        MeterialUtility preRead = materials.get().modulesUtility.getMeterialUtilityArrayList().get(0);
        preRead.setCurrent_complete_per("100");
        preRead.setIsComplete(true);
        materials.get().findViewById(R.id.ll_pending).performClick();
        materials.pause().resume();
        assertEquals("1 out of 1 completed ", ((TextView) materials.get().findViewById(R.id.tv_item_no)).getText().toString());
    }

    @Test
    public void aTrainingOpensWithoutPercentagesOrACourse() throws Exception {
        CourseUtility course = HomeActivity.courseUtilities.get(tmsCoursePosition());
        Intent intent = new Intent().putExtra("position", tmsCoursePosition()).putExtra("training", trainings().get(0));
        // A blank material percentage must not stop the phases screen from finishing setup.
        course.getModulesUtilityArrayList().get(0).getMeterialUtilityArrayList().get(0).setCurrent_complete_per("");
        Robolectric.buildActivity(MultiModuleActivityNew.class, intent).setup();
        // After an empty module is added, the pending tab reads 2 and selecting it lists two rows.
        course.getModulesUtilityArrayList().add(new ModulesUtility());
        MultiModuleActivityNew screen = Robolectric.buildActivity(MultiModuleActivityNew.class, intent).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tabModules);
        assertEquals("Pending \n2", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recyclerModule)).getAdapter().getItemCount());
        // Position 99 lies past the course list, and setup must still finish.
        Robolectric.buildActivity(MultiModuleActivityNew.class, intent.putExtra("position", 99)).setup();
    }

    @Test
    public void aTrainingRowOpensItsPhasesAndTheMeetingDialog() throws Exception {
        TMSModuleScreen trainings = openTrainingList();
        // Tapping the row body rather than a button opens the phases screen for that training.
        row(trainings.findViewById(R.id.rv_tms), 0).performClick();
        Intent intent = shadowOf(trainings).getNextStartedActivity();
        MultiModuleActivityNew screen = Robolectric.buildActivity(MultiModuleActivityNew.class, intent).setup().get();
        assertEquals("Negotiation Workshop", ((TextView) screen.findViewById(R.id.tv_tra_name)).getText().toString());
        RecyclerView phases = screen.findViewById(R.id.recyclerModule);
        // There are three phases, and the middle one reads "During".
        assertEquals(3, phases.getAdapter().getItemCount());
        assertEquals("During", ((TextView) row(phases, 1).findViewById(R.id.textView5)).getText().toString());

        // The meeting button opens a dialog of sessions, and joining the first starts the same
        // meeting link as the row.
        screen.findViewById(R.id.btn_meeting).performClick();
        RecyclerView meetings = ShadowDialog.getLatestDialog().findViewById(R.id.rv_attend);
        View meeting = row(meetings, 0);
        assertEquals("Day 1: opening session", ((TextView) meeting.findViewById(R.id.tv_description)).getText().toString());
        meeting.findViewById(R.id.btn_join).performClick();
        assertEquals("http://127.0.0.1/meet/801", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void eventCalendarListsTheTrainingsAndOpensOne() throws Exception {
        EventCalendarActivity screen = Robolectric.buildActivity(EventCalendarActivity.class).setup().get();
        // The events list appears only after the screen's data loads, so the test polls for it.
        waitFor(() -> screen.findViewById(R.id.rv_events) != null);
        RecyclerView events = screen.findViewById(R.id.rv_events);
        assertTrue(events.getAdapter().getItemCount() >= 1);
        View first = row(events, 0);
        first.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        EventModel event = (EventModel) detail.getSerializableExtra("KEY_EVENT");
        EventDetailActivity shown = Robolectric.buildActivity(EventDetailActivity.class, detail).setup().get();
        assertEquals(event.getName(), ((TextView) shown.findViewById(R.id.tv_programme_name)).getText().toString());
        assertEquals("Kiran Shah", event.getTrainerName());

        GridView days = screen.findViewById(R.id.gv_calendar);
        Calendar today = Calendar.getInstance();
        Calendar monthStart = (Calendar) today.clone();
        monthStart.set(Calendar.DAY_OF_MONTH, 1);
        // Today's grid cell index: DAY_OF_WEEK is 1 for Sunday, so if the 1st is a Wednesday (4),
        // the 10th maps to 4 + 10 - 2 = 12, that is three leading blanks plus nine earlier days.
        View cell = days.getAdapter().getView(monthStart.get(Calendar.DAY_OF_WEEK) + today.get(Calendar.DAY_OF_MONTH) - 2, null, days);
        assertEquals("Negotiation Workshop", ((TextView) cell.findViewById(R.id.event_id)).getText().toString());
        cell.findViewById(R.id.linLayout).performClick();
        // Tapping today's cell starts module 303 for the training shown there.
        assertEquals("303", shadowOf(screen).getNextStartedActivity().getStringExtra("mod_id"));

        int todayCell = monthStart.get(Calendar.DAY_OF_WEEK) + today.get(Calendar.DAY_OF_MONTH) - 2;
        // Three days after today has no training, so its event block is hidden and a tap starts
        // nothing; passing cell as convertView checks that a reused view which showed an event is
        // reset.
        View free = days.getAdapter().getView(todayCell + 3, cell, days);
        assertEquals(View.GONE, free.findViewById(R.id.ll_main).getVisibility());
        free.findViewById(R.id.linLayout).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        // An event with an empty end date is placed first, and the next day's cell must still show
        // its event block.
        EventModel noEnd = new EventModel();
        noEnd.setStartDate(event.getStartDate());
        noEnd.setEndDate("");
        ((GridAdapter) days.getAdapter()).setUpdateEventsArray(Arrays.asList(noEnd, event));
        assertEquals(View.VISIBLE, days.getAdapter().getView(todayCell + 1, null, days).findViewById(R.id.ll_main).getVisibility());
    }

    @Test
    public void timesAndDurationsReadAsMeant() throws Exception {
        // 3725 seconds is 1 hour, 2 minutes and 5 seconds, so 01:02:05. printDifference gives the
        // same for timestamps that far apart and an empty string for dates with no time part.
        assertEquals("01:02:05", Utils.diffDate(3725));
        assertEquals("01:02:05", Utils.printDifference("2024-05-01 12:00:00", "2024-05-01 13:02:05"));
        assertEquals("", Utils.printDifference("2024-05-01", "2024-05-02"));
        Training noEnd = new Training();
        noEnd.setTraining_start_date("2024-05-01");
        noEnd.setTraining_end_date("");
        // A training with no end date does not grant material access by date.
        assertFalse(Utils.isMaterialAccessOnTimeByDate(noEnd));
        TimeZone device = TimeZone.getDefault();
        // Moves the default zone away from GMT; the sent stamp is parsed as GMT and must lie
        // within a minute of now. The finally restores the device zone for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
            long sent = gmt.parse(Utils.getSendCurrentTimeStampWithYYMMDD()).getTime();
            assertTrue(Math.abs(sent - System.currentTimeMillis()) < 60000);
        } finally {
            TimeZone.setDefault(device);
        }
    }
}
