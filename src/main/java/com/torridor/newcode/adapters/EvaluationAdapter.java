/*
 * Shows one row per TrainerModel: the trainer name and rating with bold labels, and a comment line
 * that appears only when the comment has real text. Labels and values are joined into HTML strings
 * and rendered through Html.fromHtml. The Context is captured from the first parent in
 * onCreateViewHolder and is used only for inflation.
 */
package com.torridor.newcode.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.RenvoZo.R;
import com.torridor.newcode.models.TrainerModel;

import java.util.ArrayList;

public class EvaluationAdapter extends RecyclerView.Adapter<EvaluationAdapter.ViewHolder> {
    private ArrayList<TrainerModel> trainerModelsAl;
    private Context mContext;

    public EvaluationAdapter(ArrayList<TrainerModel> trainerModelsAl) {
        this.trainerModelsAl = trainerModelsAl;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder != null && position >= 0) {
            TrainerModel trainerModel = trainerModelsAl.get(position);
            if (trainerModel != null) {
                // The model's value is appended into the HTML string as is, so any markup inside
                // it is rendered too.
                holder.tvTrainerName.setText(Html.fromHtml("<b>Trainer Name - </b>" + trainerModel.getTrainer_name()));
                holder.tvRate.setText(Html.fromHtml("<b>Rating - </b>" + trainerModel.getRating()));
                // Hides the comment when it is null, empty, or the literal text "null" in any
                // case; "NULL" is hidden just like an empty comment.
                if (!TextUtils.isEmpty(trainerModel.getComment()) && !trainerModel.getComment().equalsIgnoreCase("null")) {
                    holder.tvComment.setText(Html.fromHtml("<b>Comment - </b>" + trainerModel.getComment()));
                    holder.tvComment.setVisibility(View.VISIBLE);
                } else {
                    // GONE must be set explicitly because holders are recycled; otherwise a reused
                    // row could keep showing an earlier trainer's comment.
                    holder.tvComment.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reads the size of the list passed to the constructor, which is held by reference.
        return trainerModelsAl.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTrainerName;
        private TextView tvRate;
        private TextView tvComment;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTrainerName = itemView.findViewById(R.id.tv_trainer_name);
            tvRate = itemView.findViewById(R.id.tv_rate);
            tvComment = itemView.findViewById(R.id.tv_comment);
        }
    }
}
