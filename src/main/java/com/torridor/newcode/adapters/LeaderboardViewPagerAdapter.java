/*
 * Supplies one fragment per tab position to a FragmentPagerAdapter. The tab count comes from the
 * caller, not from the three cases in getItem.
 */
package com.torridor.newcode.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.torridor.newcode.fragments.HomeDashboardFragment;
import com.torridor.newcode.fragments.LeaderboardFragment;
import com.torridor.newcode.fragments.ManagersLeaderboardFragment;

/**
 * The home screen's leaderboard tabs: LEADERBOARD, MANAGER'S LEADERBOARD and DASHBOARD.
 */
public class LeaderboardViewPagerAdapter extends FragmentPagerAdapter {
    private int tabCount;

    public LeaderboardViewPagerAdapter(Context context, FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 and 1 are fixed, and every position from 2 up gets a new dashboard fragment.
        // A tabCount above 3 would therefore repeat the dashboard, and a tabCount below 3 leaves
        // it out.
        switch (position) {
            case 0:
                return new LeaderboardFragment();
            case 1:
                return new ManagersLeaderboardFragment();
            default:
                return HomeDashboardFragment.newInstance("DASHBOARD");
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
