/*
 * Supplies the pages of a home-card ViewPager: position 0 gives a HomeDashboardFragment, position
 * 1 a YourRankFragment, and any other position a YourCertificateFragment. The page count comes
 * from the value passed to the constructor rather than from these cases.
 */
package com.torridor.newcode.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.torridor.newcode.fragments.HomeDashboardFragment;
import com.torridor.newcode.fragments.YourCertificateFragment;
import com.torridor.newcode.fragments.YourRankFragment;

public class HomePageCardViewPagerAdapter extends FragmentPagerAdapter {
    Context mContext;
    int count;

    public HomePageCardViewPagerAdapter(FragmentManager fm, Context context, int icount) {
        super(fm);
        mContext = context;
        count = icount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return HomeDashboardFragment.newInstance("FirstFragment, Instance 1");
            case 1:
                return YourRankFragment.newInstance("SecondFragment, Instance 2");
            // Covers position 2 and every position after it, so a count above three repeats the
            // certificate card.
            default:
                return YourCertificateFragment.newInstance("ThirdFragment, Default");
        }
    }

    @Override
    public int getCount() {
        return count;
    }
}
