/*
 * Lists materials by title. Tapping one asks ApiCallUtils for that material's leader ranks, which
 * come back through the given CourseLeaderRankInterface. When userType is empty, the tap also
 * requests the user's own rank for that material into rankView. The context passed to the
 * constructor is used, and the parent's context is taken only when that one is null.
 */
package com.torridor.newcode.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.utility.MeterialUtility;
import com.torridor.newcode.server.ApiCallUtils;

import java.util.ArrayList;

public class MaterialLeaderboardAdapter extends RecyclerView.Adapter<MaterialLeaderboardAdapter.ViewHolder> {
   private ArrayList<MeterialUtility> meterialUtilities;
   private Context mContext;
   private ApiCallUtils.CourseLeaderRankInterface courseLeaderRankInterface;
   String userType;
   TextView rankView;

   public MaterialLeaderboardAdapter(ApiCallUtils.CourseLeaderRankInterface courseLeaderRankInterface, Context mContext, ArrayList<MeterialUtility> meterialUtilities, String userType, TextView rankView) {
      this.meterialUtilities = meterialUtilities;
      this.mContext = mContext;
      this.courseLeaderRankInterface = courseLeaderRankInterface;
      this.userType = userType;
      this.rankView = rankView;
   }

   @NonNull
   @Override
   public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      if (mContext == null) {
         mContext = parent.getContext();
      }
      View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_course_leader, parent, false);
      return new ViewHolder(view);
   }

   @Override
   public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
      if (holder != null && position >= 0) {
         // The position indexes meterialUtilities directly, and a null entry leaves the previous
         // title on a recycled row.
         MeterialUtility meterialUtility = meterialUtilities.get(position);
         if (meterialUtility != null) {
            holder.tvName.setText(meterialUtility.getTitle());
         }
      }
   }

   @Override
   public int getItemCount() {
      return meterialUtilities.size();
   }

   public class ViewHolder extends RecyclerView.ViewHolder {
      private TextView tvName;
      private ImageView ivUser;

      public ViewHolder(View view) {
         super(view);
         findViews(view);
         view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               WebServices webServices=new WebServices();
               if(TextUtils.isEmpty(userType)){
                  // Runs before the ranks request and only when userType is null or empty; a
                  // non-empty userType skips the personal rank.
                  ApiCallUtils.getMyRankAbove100(mContext,webServices,"MATERIAL",meterialUtilities.get(getAdapterPosition()).getMaterial_id(),rankView);

               }
               // Each tap creates new WebServices clients and passes the whole material and the
               // unchanged userType.
               ApiCallUtils.getMaterialLeaderRanks(courseLeaderRankInterface, mContext, DataBase.getInstance(mContext), new WebServices(),meterialUtilities.get(getAdapterPosition()),userType);
            }
         });
      }

      private void findViews(View view) {
         tvName = view.findViewById(R.id.tv_name);
      }
   }
}
