package com.torridor.newcode.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.RenvoZo.utility.ModulesUtility;
import com.torridor.newcode.models.SubModuleModel;

import java.util.ArrayList;

/**
 * One page per module of the course: its name, the number of materials, how many are pending
 * and the completion ring, as SubModulePagerAdapter draws them. Pages are rebuilt on every
 * notifyDataSetChanged.
 */
public class ModulePagerAdapter extends PagerAdapter {
    private final ArrayList<ModulesUtility> modulesUtilityArrayList;
    private final Context mContext;

    public ModulePagerAdapter(ArrayList<ModulesUtility> modulesUtilityArrayList, Context context) {
        this.modulesUtilityArrayList = modulesUtilityArrayList;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return modulesUtilityArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /** Each page is SubModulePagerAdapter's one-page summary of that module. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ModulesUtility module = modulesUtilityArrayList.get(position);
        SubModuleModel page = new SubModuleModel();
        page.setModule_name(module.getModule_name());
        page.setCompletion_per(module.getCompletion_per());
        page.setMeterialUtilityArrayList(module.getMeterialUtilityArrayList());
        return new SubModulePagerAdapter(page, mContext).instantiateItem(container, 0);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
