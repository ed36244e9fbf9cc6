/*
 * Shows a list of CourseUtility items as rows with a name, a completion label, a module count and
 * a tinted progress bar. onCreateViewHolder and onBindViewHolder both branch on getItemViewType,
 * which here returns 0 for every position, so each row is built and bound as a ParentHolder.
 * Tapping a course row flips the selected flag on the shared mList item and asks the adapter to
 * rebind that row. The listener passed in receives click callbacks and is also cast to Context for
 * the selection call.
 */
package com.torridor.newcode.newdes.adapters;

import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.RenvoZo.R;
import com.RenvoZo.utility.CourseUtility;
import com.RenvoZo.utility.ModulesUtility;
import com.RenvoZo.utility.Utility;
import com.torridor.newcode.quiz.adapter.base.BaseRecyclerListener;

import java.util.ArrayList;

public class CourseExpandableRecyclerAdapter extends BaseRecyclerAdapter<CourseUtility, CourseExpandableRecyclerAdapter.ItemClickListener, BaseRecyclerHolder> {

    public CourseExpandableRecyclerAdapter(ArrayList<CourseUtility> list, ItemClickListener listener, LayoutInflater inflater) {
        super(list, listener, inflater);
    }

    /**
     * Holds only the most recently inflated row, because each onCreateViewHolder call overwrites
     * it.
     */
    View view;

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 gets the title layout, so an unexpected type also ends up as
        // a ParentHolder.
        if (viewType != 1) {
            view = layoutInflater.inflate(R.layout.title_item_course_layout, parent, false);
            return new ParentHolder(view,listener);
        } else {
            view = layoutInflater.inflate(R.layout.item_capsule_module_new, parent, false);
            return new CapsuleHolder(view,listener);
        }

    }

    @Override
    public int getLayoutID(int layoutPos) {
        if (getItemViewType(layoutPos) == 1) {
            return R.layout.item_capsule_module_new;
        }
        return R.layout.title_item_course_layout;

    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        // The cast must agree with the holder type chosen in onCreateViewHolder; both choices come
        // from getItemViewType, so a position's type must stay the same between create and bind.
        if (getItemViewType(position) != 1) {
            ParentHolder parentHolder = (ParentHolder) holder;
            parentHolder.bind(mList.get(position));
        } else {
            CapsuleHolder capsuleHolder = (CapsuleHolder) holder;
            capsuleHolder.bind(mList.get(position));
        }
    }


    /**
     * The bar's progress drawable must be a LayerDrawable holding a ClipDrawable under
     * R.id.progressshape, or one of the casts throws. Exactly 0 and exactly 100 each get their own
     * colour; any other value, such as 45 or an out-of-range 120, gets the third.
     */
    public static void setProgressBarColor(ProgressBar progressBar, int per) {
        LayerDrawable ld = (LayerDrawable) progressBar.getProgressDrawable();
        ClipDrawable d = (ClipDrawable) ld.findDrawableByLayerId(R.id.progressshape);
        int color;
        if (per == 0) {
            color = Color.parseColor("#e0e0e0");
        } else if (per == 100) {
            color = Color.parseColor("#02c39a");
        } else {
            color = Color.parseColor("#ffc71e");
        }

        d.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning 0 for every position selects the title layout and ParentHolder throughout.
        return 0;

    }


    class CapsuleHolder extends BaseRecyclerHolder<CourseUtility,ItemClickListener> implements View.OnClickListener {

        @BindView(R.id.textView5)
        TextView txtName;
        @BindView(R.id.progressModule)
        ProgressBar progressBar;
        @BindView(R.id.imageCap)
        ImageView imgCap;

        public CapsuleHolder(View itemView,ItemClickListener listener) {
            super(itemView,listener);
            itemView.setOnClickListener(this);
        }

        @Override
        public void bind(CourseUtility item) {
            txtName.setText(item.getCourse_name());
            // Integer.parseInt throws NumberFormatException for text such as "45.5"; with a null
            // or empty percentage the bar keeps whatever progress it already had.
            if (item.getCompletion_per() != null && (!TextUtils.isEmpty(item.getCompletion_per()))) {
                progressBar.setProgress(Integer.parseInt(item.getCompletion_per()));
            }


            if (!TextUtils.isEmpty(item.getCompletion_per())) {
                progressBar.setProgress(Integer.parseInt(item.getCompletion_per()));
                setProgressBarColor(progressBar, Integer.parseInt(item.getCompletion_per()));
            }
        }

        @Override
        public void onClick(View view) {
            // The argument's static type, CourseUtility, picks the CourseUtility overload of
            // onCapsuleClicked.
            listener.onCapsuleClicked(mList.get(getAdapterPosition()));
        }
    }
    class ParentHolder extends BaseRecyclerHolder<CourseUtility,ItemClickListener> implements View.OnClickListener {

        @BindView(R.id.tv_course_name)
        TextView txtCourseName;
        @BindView(R.id.pb_course)
        ProgressBar progressBar;
        @BindView(R.id.rv_module)
        RecyclerView recyclerView;
        @BindView(R.id.ll_course)
        LinearLayout llCourse;
        @BindView(R.id.tv_comp_label)
        TextView tvCompLabel;
        @BindView(R.id.ll_parent_course)
        LinearLayout cvParentCourse;
        @BindView(R.id.tv_mod_info)
        TextView tvModInfo;

        ModuleItemAdapter moduleItemAdapter;

        public ParentHolder(View itemView, ItemClickListener listener) {
            super(itemView,listener);
            LinearLayoutManager layoutManager=new LinearLayoutManager(itemView.getContext());
            recyclerView.setLayoutManager(layoutManager);
            llCourse.setOnClickListener(this);
            cvParentCourse.setOnClickListener(this);
        }

        @Override
        public void bind(CourseUtility item) {
            ArrayList<ModulesUtility> list = new ArrayList<>();

            txtCourseName.setText(item.getCourse_name());

            // A "dropbox" course type, in any letter case, writes "100" back onto the item, so
            // this bind and every later bind of the same object show it as finished; for example
            // "DropBox" with "20" becomes "100 % Finished".
            if (!TextUtils.isEmpty(item.getCourse_type()) && item.getCourse_type().equalsIgnoreCase("dropbox")){
                item.setCompletion_per("100");
            }
            // An empty percentage is shown as "0 % Finished" and the item itself is left
            // unchanged.
            tvCompLabel.setText((TextUtils.isEmpty(item.getCompletion_per()) ? "0" : item.getCompletion_per())+" % Finished");
            // The literal text "null" is treated like a missing size and clears the label.
            if (!TextUtils.isEmpty(item.getModule_size()) && !item.getModule_size().equalsIgnoreCase("null")) {
                // Only the exact text "1" is singular: "1" gives "1 Module", while "3" or "01"
                // give "3 Modules" and "01 Modules".
                if (item.getModule_size().equalsIgnoreCase("1")){
                    tvModInfo.setText(item.getModule_size()+" Module");
                }else {
                    tvModInfo.setText(item.getModule_size()+" Modules");
                }
            } else {
                tvModInfo.setText("");
            }
            // A transparent background clears any background left on the recycled row.
            cvParentCourse.setBackgroundColor(Color.TRANSPARENT);

            // Empty text resets the bar to 0 and to the 0 colour, so a reused row does not keep
            // its old progress; non-numeric text throws before the colour is set.
            if (!TextUtils.isEmpty(item.getCompletion_per())) {
                progressBar.setProgress(Integer.parseInt(item.getCompletion_per()));
                setProgressBarColor(progressBar, Integer.parseInt(item.getCompletion_per()));
            } else {
                progressBar.setProgress(0);
                setProgressBarColor(progressBar, 0);
            }
            // The listener serves the nested adapter too, because ItemClickListener extends
            // ModuleItemAdapter.ItemClickListener. A fresh nested adapter is built on every bind.
            moduleItemAdapter = new ModuleItemAdapter(list, listener,layoutInflater);
            recyclerView.setAdapter(moduleItemAdapter);
        }

        @Override
        public void onClick(View view) {
            // Only ll_parent_course is handled; a click on llCourse, which also has this listener,
            // matches no case and does nothing.
            switch (view.getId()){
                case R.id.ll_parent_course:
                    CourseUtility utility = mList.get(getAdapterPosition());
                    // The listener must be a Context, otherwise this cast throws
                    // ClassCastException.
                    Utility.selectItems((Context) listener,mList.get(getAdapterPosition()),getAdapterPosition(),true);
                    // The flag is flipped first and notifyItemChanged then rebinds this row from
                    // the updated item.
                    if (utility.isSelected()) {
                        utility.setSelected(false);
                    }else {
                        utility.setSelected(true);
                    }
                    notifyItemChanged(getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * Declares two onCapsuleClicked overloads: the CourseUtility one is called from CapsuleHolder,
     * and the ModulesUtility one satisfies ModuleItemAdapter.ItemClickListener.
     */
    public interface ItemClickListener extends BaseRecyclerListener, ModuleItemAdapter.ItemClickListener {

        void onCapsuleClicked(CourseUtility data);

        @Override
        void onCapsuleClicked(ModulesUtility module);
    }
}
