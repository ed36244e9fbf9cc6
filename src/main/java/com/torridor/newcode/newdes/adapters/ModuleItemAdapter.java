/*
 * Shows each ModulesUtility of the list as a two-line platform row: the module name on the first
 * line, its completion with a percent sign on the second. onCreateViewHolder inflates rows through
 * the base adapter's inflate and getLayoutID, and each holder registers itself as its row's click
 * listener. A tap looks up the item at the holder's current adapter position and hands it to
 * ItemClickListener.onCapsuleClicked.
 */
package com.torridor.newcode.newdes.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.RenvoZo.utility.ModulesUtility;
import com.torridor.newcode.quiz.adapter.base.BaseRecyclerListener;

import java.util.ArrayList;

/**
 * The modules of a course under its title row: name and completion; a tap hands the module to
 * the listener.
 */
public class ModuleItemAdapter extends BaseRecyclerAdapter<ModulesUtility, ModuleItemAdapter.ItemClickListener, ModuleItemAdapter.ModuleHolder> {

    public ModuleItemAdapter(ArrayList<ModulesUtility> list, ItemClickListener listener, LayoutInflater layoutInflater) {
        super(list, listener, layoutInflater);
    }

    @Override
    public ModuleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed on to getLayoutID, which ignores it, so every row gets the same
        // layout.
        return new ModuleHolder(inflate(getLayoutID(viewType), parent), listener);
    }

    @Override
    public void onBindViewHolder(ModuleHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public int getLayoutID(int layoutPos) {
        // A platform layout whose two text views carry the ids android.R.id.text1 and text2, which
        // ModuleHolder reads.
        return android.R.layout.simple_list_item_2;
    }

    /**
     * An inner, non-static class so onClick can reach the adapter's getItem.
     */
    class ModuleHolder extends BaseRecyclerHolder<ModulesUtility, ItemClickListener> implements View.OnClickListener {
        TextView tvName, tvCompletion;

        ModuleHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            tvName = itemView.findViewById(android.R.id.text1);
            tvCompletion = itemView.findViewById(android.R.id.text2);
            // The whole row, not just its texts, takes the tap.
            itemView.setOnClickListener(this);
        }

        @Override
        public void bind(ModulesUtility item) {
            tvName.setText(item.getModule_name());
            // The completion is shown as stored with " %" appended; a value of 75 reads "75 %".
            tvCompletion.setText(item.getCompletion_per() + " %");
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time rather than captured in bind, so it stays correct
            // after items move; NO_POSITION, which is reported for instance while the item is
            // being removed, is skipped so getItem never gets -1.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onCapsuleClicked(getItem(getAdapterPosition()));
            }
        }
    }

    /**
     * Receives the tapped module.
     */
    public interface ItemClickListener extends BaseRecyclerListener {
        /**
         * Receives the module of the tapped row.
         */
        void onCapsuleClicked(ModulesUtility module);
    }
}
