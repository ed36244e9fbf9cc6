/*
 * Lists ModulesUtility items, each shown either as a capsule row or as an expandable module row
 * with its own nested material list. getItemViewType reads module_type, and onCreateViewHolder,
 * getLayoutID and onBindViewHolder all branch on that value. Tapping a module row flips the item's
 * selected flag and rebinds it, and bind shows the materials only while the item is selected. Taps
 * on a capsule row are passed to the listener.
 */
package com.torridor.newcode.newdes.adapters;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.RenvoZo.R;
import com.RenvoZo.utility.MeterialUtility;
import com.RenvoZo.utility.ModulesUtility;
import com.bumptech.glide.Glide;
import com.torridor.newcode.adapters.MaterialAdapter;
import com.torridor.newcode.quiz.adapter.base.BaseRecyclerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ExpandableRecyclerAdapter extends BaseRecyclerAdapter<ModulesUtility, ExpandableRecyclerAdapter.ItemClickListener, BaseRecyclerHolder> {

    public ExpandableRecyclerAdapter(ArrayList<ModulesUtility> list, ItemClickListener listener, LayoutInflater inflater) {
        super(list, listener, inflater);
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type other than 1 uses the module row layout with a ParentHolder.
        if (viewType != 1) {
            View view = layoutInflater.inflate(R.layout.item_multimodule_list_screen, parent, false);
            return new ParentHolder(view,listener);
        } else {
            View view = layoutInflater.inflate(R.layout.item_capsule_module_new, parent, false);
            return new CapsuleHolder(view,listener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 1 = capsule module, 0 = normal module
        if (mList.get(position).getModule_type().equalsIgnoreCase("CAPSULE")){
            return 1;
        }else {
            return 0;
        }
    }

    @Override
    public int getLayoutID(int layoutPos) {
        if (getItemViewType(layoutPos) == 1){
            return R.layout.item_capsule_module_new;
        }
        return R.layout.item_multimodule_list_screen;
    }


    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        // The cast relies on onCreateViewHolder having chosen the holder from the same
        // getItemViewType result.
        if (getItemViewType(position) != 1) {
            ParentHolder parentHolder = (ParentHolder) holder;
            parentHolder.bind(mList.get(position));
        } else {
            CapsuleHolder capsuleHolder = (CapsuleHolder) holder;
            capsuleHolder.bind(mList.get(position));
        }
    }



    /**
     * Needs a LayerDrawable progress drawable with a ClipDrawable under R.id.progressshape. 0 and
     * 100 each map to their own colour, and every other value, for example 60, maps to the third.
     */
    public static void setProgressBarColor(ProgressBar progressBar, int per) {
        LayerDrawable ld = (LayerDrawable) progressBar.getProgressDrawable();
        ClipDrawable d = (ClipDrawable) ld.findDrawableByLayerId(R.id.progressshape);
        int color;
        if (per == 0) {
            color = Color.parseColor("#e0e0e0");
        } else if (per == 100) {
            color = Color.parseColor("#388e3c");
        } else {
            color = Color.parseColor("#d5d500");
        }

        d.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    class ParentHolder extends BaseRecyclerHolder<ModulesUtility, ItemClickListener> implements View.OnClickListener {

        @BindView(R.id.textView5)
        TextView txtName;
        @BindView(R.id.progressModule)
        ProgressBar progressBar;


        @BindView(R.id.textExp)
        ImageView txtBtn;

        @BindView(R.id.recyclerMaterial)
        RecyclerView recyclerView;

        @BindView(R.id.imgMod)
        CircleImageView modImg;
        @BindView(R.id.tv_comp_label)
        TextView tvCompletionPer;
        @BindView(R.id.rl_module_space)
        RelativeLayout rlModuleSpace;

        MaterialAdapter adapter;

        public ParentHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            recyclerView.setLayoutManager(layoutManager);
            rlModuleSpace.setOnClickListener(this);
        }

        @Override
        public void bind(ModulesUtility item) {
            // A collapsed row keeps this empty list, so its nested RecyclerView shows nothing
            // until the row is selected.
            ArrayList<MeterialUtility> list = new ArrayList<>();

            txtName.setText(item.getModule_name());
            tvCompletionPer.setText((TextUtils.isEmpty(item.getCompletion_per()) ? "0" : item.getCompletion_per()) + " %");
            // An empty image URL uses the bundled default image; otherwise Glide loads the URL and
            // shows ic_launcher until the image arrives.
            if (TextUtils.isEmpty(item.getModule_image())) {
                modImg.setImageResource(R.drawable.module_default);
            } else {
                Glide.with(itemView.getContext()).load(item.getModule_image()).placeholder(R.mipmap.ic_launcher).into(modImg);
            }

            // An expanded row points the arrow up and passes the item's own material list to the
            // nested adapter.
            if (item.isSelected()) {
                txtBtn.setImageResource(R.drawable.ic_arrow_up_black_24dp);
                list = item.getMeterialUtilityArrayList();
            } else {
                txtBtn.setImageResource(R.drawable.ic_arrow_down_black_24dp);
            }


            // An empty percentage resets the bar to 0 and the 0 colour so a reused row does not
            // keep old progress; "75" sets 75 and the middle colour.
            if (!TextUtils.isEmpty(item.getCompletion_per())) {
                progressBar.setProgress(Integer.parseInt(item.getCompletion_per()));
                setProgressBarColor(progressBar, Integer.parseInt(item.getCompletion_per()));
            } else {
                progressBar.setProgress(0);
                setProgressBarColor(progressBar, 0);
            }
            // A new MaterialAdapter is set on every bind and replaces the one left on a reused
            // row.
            adapter = new MaterialAdapter(list);
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void onClick(View view) {
            // Toggling the flag and then calling notifyItemChanged makes onBindViewHolder run
            // again for this position, which swaps the arrow and the list; a collapsed row tapped
            // once becomes selected and shows its materials.
            ModulesUtility utility = mList.get(getAdapterPosition());
            if (utility.isSelected()) {
                utility.setSelected(false);
            }else {
                utility.setSelected(true);
            }
            notifyItemChanged(getAdapterPosition());
        }
    }

    class CapsuleHolder extends BaseRecyclerHolder<ModulesUtility, ItemClickListener> implements View.OnClickListener {

        @BindView(R.id.textView5)
        TextView txtName;
        @BindView(R.id.progressModule)
        ProgressBar progressBar;
        @BindView(R.id.imageCap)
        ImageView imgCap;

        public CapsuleHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            itemView.setOnClickListener(this);
        }

        @Override
        public void bind(ModulesUtility item) {
            txtName.setText(item.getModule_name());
            // With no percentage the bar is not reset and keeps any value from an earlier bind of
            // this holder.
            if (item.getCompletion_per() != null && (!TextUtils.isEmpty(item.getCompletion_per()))) {
                progressBar.setProgress(Integer.parseInt(item.getCompletion_per()));
            }

            if (TextUtils.isEmpty(item.getModule_image())) {
                imgCap.setImageResource(R.drawable.module_default);
            } else {
                Glide.with(itemView.getContext()).load(item.getModule_image()).into(imgCap);
            }


            if (!TextUtils.isEmpty(item.getCompletion_per())) {
                progressBar.setProgress(Integer.parseInt(item.getCompletion_per()));
                setProgressBarColor(progressBar, Integer.parseInt(item.getCompletion_per()));
            }
        }

        @Override
        public void onClick(View view) {
            // Passes the tapped row's ModulesUtility to the listener.
            listener.onCapsuleClicked(mList.get(getAdapterPosition()));
        }
    }

    public interface ItemClickListener extends BaseRecyclerListener {
        void onCapsuleClicked(ModulesUtility module);
    }
}
