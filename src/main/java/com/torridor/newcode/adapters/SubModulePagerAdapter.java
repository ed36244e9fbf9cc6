/*
 * Shows one sub-module as a single-page ViewPager card with its name, its total and pending
 * material counts, a singular or plural material label and a circular progress value.
 * instantiateItem inflates and fills the page, adds it to the container and returns the view
 * itself as the page key. isViewFromObject and destroyItem rely on that key being the view.
 */
package com.torridor.newcode.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.RenvoZo.CustomView.Custom_Progress;
import com.RenvoZo.R;
import com.torridor.newcode.models.SubModuleModel;

public class SubModulePagerAdapter extends PagerAdapter {
    private Context mContext;
    private SubModuleModel subModuleModel;
    private TextView mTvTotalMaterials, mTvPendingMaterials, tvbCompletionPer;
    private TextView tvType,tvModuleName;

    public SubModulePagerAdapter( SubModuleModel subModuleModel,Context mContext) {
        this.mContext = mContext;
        this.subModuleModel = subModuleModel;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The key returned by instantiateItem is the page view, so an identity check is enough;
        // the cast requires the inflated root to be a RelativeLayout.
        return view == ((RelativeLayout) o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.viewpager_module_row, container, false);
        ImageView logoImgAgain=view.findViewById(R.id.logo_img);
        mTvTotalMaterials = view.findViewById(R.id.tv_completed_materials);
        mTvPendingMaterials = view.findViewById(R.id.tv_pending_materials);
        tvbCompletionPer = view.findViewById(R.id.tv_per_comp);
        tvType = view.findViewById(R.id.tv_type);
        tvModuleName = view.findViewById(R.id.tv_title);
        Custom_Progress progress = view.findViewById(R.id.custom_progress);
        progress.setStartingDegree(270);
        ImageView logoImg=view.findViewById(R.id.logo_img);
        tvModuleName.setText(subModuleModel.getModule_name());
        // With 0 or 1 material the label is singular; with a null list the label keeps the
        // layout's own text.
        if(subModuleModel.getMeterialUtilityArrayList()!= null) {
            if (subModuleModel.getMeterialUtilityArrayList().size() > 1) {
                tvType.setText("MATERIALS");
            } else {
                tvType.setText("MATERIAL");
            }
        }
        int materials = subModuleModel.getMeterialUtilityArrayList() != null ? subModuleModel.getMeterialUtilityArrayList().size() : 0;
        mTvTotalMaterials.setText(""+materials);
        if(!TextUtils.isEmpty(subModuleModel.getCompletion_per())){
            // Completion must be a whole-number string such as "40"; a value such as "40.5" makes
            // parseInt throw NumberFormatException.
            progress.setProgress(Integer.parseInt(subModuleModel.getCompletion_per()));
        }else{
            progress.setProgress(0);
        }
        // Pending is total minus completed; for example, 5 materials with 2 completed shows "3".
        mTvPendingMaterials.setText("" + (materials - subModuleModel.getCompletedMaterials()));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }

    @Override
    public int getCount() {
        // The pager always holds exactly one page, for the single model.
        return 1;
    }


    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged destroy and rebuild the page, so
        // updated model values are redrawn.
        return POSITION_NONE;
    }
}
