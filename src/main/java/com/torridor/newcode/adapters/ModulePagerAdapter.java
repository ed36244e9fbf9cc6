package com.torridor.newcode.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.RenvoZo.CustomView.Custom_Progress;
import com.RenvoZo.R;
import com.RenvoZo.utility.ModulesUtility;

import java.util.ArrayList;

/**
 * One page per module of the course: its name, the number of materials, how many are pending
 * and the completion ring. Pages are rebuilt on every notifyDataSetChanged.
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

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.viewpager_module_row, container, false);
        ModulesUtility module = modulesUtilityArrayList.get(position);
        int total = module.getMeterialUtilityArrayList() == null ? 0 : module.getMeterialUtilityArrayList().size();
        ((TextView) view.findViewById(R.id.tv_title)).setText(module.getModule_name());
        ((TextView) view.findViewById(R.id.tv_type)).setText(total > 1 ? "MATERIALS" : "MATERIAL");
        ((TextView) view.findViewById(R.id.tv_completed_materials)).setText(String.valueOf(total));
        ((TextView) view.findViewById(R.id.tv_pending_materials)).setText(String.valueOf(total - module.getCompletedMaterials()));
        int percentage = 0;
        if (!TextUtils.isEmpty(module.getCompletion_per()) && !"nan".equalsIgnoreCase(module.getCompletion_per())) {
            percentage = (int) Double.parseDouble(module.getCompletion_per());
        }
        ((TextView) view.findViewById(R.id.tv_per_comp)).setText(percentage + "%");
        Custom_Progress progress = (Custom_Progress) view.findViewById(R.id.custom_progress);
        progress.setStartingDegree(270);
        progress.setProgress(percentage);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
