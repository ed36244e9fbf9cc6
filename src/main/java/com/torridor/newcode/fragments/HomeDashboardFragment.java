/*
 * Shows the home dashboard: a one-column list of course types taken from
 * Utility.getCourseTypeList, plus a see-all link for quick statistics. Taps are handled by the
 * host activity, which must implement both CourseExpandableRecyclerAdapter.ItemClickListener and
 * QuizStatListener. The fragment casts getActivity() to each of them, so a host lacking either one
 * fails with a ClassCastException, at creation or on the first tap.
 */
package com.torridor.newcode.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.utility.CourseUtility;
import com.RenvoZo.utility.Utility;
import com.torridor.newcode.newdes.adapters.CourseExpandableRecyclerAdapter;
import com.torridor.newcode.utils.APIUtility;
import com.torridor.newcode.utils.WrapGridLayoutManager;

import java.util.ArrayList;

public class HomeDashboardFragment extends Fragment {

    private RecyclerView rvExdList;
    private CourseExpandableRecyclerAdapter courseExpandableRecyclerAdapter;
    private ArrayList<CourseUtility> dashboardCourseUtilities = new ArrayList<>();
    private TextView tvSeeAllStat;

    public HomeDashboardFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_dashboard_fragment_layout, container, false);
        rvExdList = view.findViewById(R.id.rv_exd_list);
        tvSeeAllStat = view.findViewById(R.id.tv_seeAllStat);
        // Must run after both findViewById calls, because setDataIntoRecyclerView uses rvExdList
        // and tvSeeAllStat.
        setDataIntoRecyclerView();
        return view;
    }

    private void setDataIntoRecyclerView() {
        // A span count of 1 makes the grid a single column.
        WrapGridLayoutManager gridLayoutManager = new WrapGridLayoutManager(this.getActivity(), 1);
        rvExdList.setLayoutManager(gridLayoutManager);
        // The activity is cast here, at view creation, so a host without ItemClickListener fails
        // as soon as the dashboard is shown.
        courseExpandableRecyclerAdapter = new CourseExpandableRecyclerAdapter(Utility.getCourseTypeList(),(CourseExpandableRecyclerAdapter.ItemClickListener) getActivity(), getLayoutInflater());
        rvExdList.setAdapter(courseExpandableRecyclerAdapter);
        rvExdList.setNestedScrollingEnabled(false);
        tvSeeAllStat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The analytics event is logged first, then the host is asked for the data; the
                // cast to QuizStatListener is made on each tap, not up front.
                APIUtility.getMixPanelManager(getActivity()).selectTabEvent(getActivity(), "Home Quick stat Tab", "aa_Quick_stat_Tab_click");
                ((QuizStatListener) getActivity()).callQuickStatData();
            }
        });
    }

    /**
     * The string is stored under the key "msg"; the methods in this class do not read it back.
     */
    public static HomeDashboardFragment newInstance(String someParam) {
        HomeDashboardFragment fragment = new HomeDashboardFragment();
        Bundle args = new Bundle();
        args.putString("msg", someParam);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Implemented by the host activity; its single method runs when the see-all stats link is
     * tapped.
     */
    public interface QuizStatListener{
        void callQuickStatData();
    }
}
