/*
 * Shows up to ten leaderboard rows with rank, name, score and time taken. The rank comes from the
 * list position, so the order of the list decides the ranks. The row whose user id matches the
 * logged-in user gets the primary colour, white text and the user's own photo. Every other row is
 * reset to black text and the default profile image. The context, database and web service client
 * are created lazily from the first parent.
 */
package com.torridor.newcode.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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
import com.RenvoZo.utility.ReadResponseUtility;
import com.torridor.newcode.activities.BaseActivity;
import com.torridor.newcode.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.ViewHolder> {
   private ArrayList<ReadResponseUtility> readResponseUtilities;
   private Context mContext;
   private DataBase mDatabase;
   private WebServices webServices;
   ViewGroup parent;

   public LeaderboardAdapter(ArrayList<ReadResponseUtility> readResponseUtilities) {
      this.readResponseUtilities = readResponseUtilities;
   }

   @NonNull
   @Override
   public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      this.parent = parent;
      if (mContext == null) {
         mContext = parent.getContext();
         mDatabase = DataBase.getInstance(mContext);
         webServices = new WebServices();
      }
      View view = LayoutInflater.from(mContext).inflate(R.layout.item_leaderboard, parent, false);
      return new ViewHolder(view);
   }

   @Override
   public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
      if (holder != null && position >= 0) {
         ReadResponseUtility utility = readResponseUtilities.get(position);
         if (utility != null) {
            // Ranks are one-based: position 0 shows 1.
            holder.tvRank.setText(position + 1 + "");
            holder.tvScore.setText(utility.getResult());
            holder.tvUser.setText(utility.getFirstname());
            // time_taken must be a numeric string holding a long value for Utils.diffDate; any
            // other text makes parseLong throw.
            holder.tvTimeTaken.setText(Utils.diffDate(Long.parseLong(utility.getTime_taken())));

            if (utility.getUser_id().equals(WebServices.mLoginUtility.getUser_id())) {
               // A runtime primary colour from Utils overrides the resource colour; 0 is treated
               // as unset, and then the colorPrimary resource is used.
               if (Utils.getColorPrimary() != 0) {
                  holder.itemView.setBackgroundColor(Utils.getColorPrimary());
               } else {
                  holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
               }
               holder.tvRank.setTextColor(ContextCompat.getColor(mContext, R.color.white));
               holder.tvScore.setTextColor(ContextCompat.getColor(mContext, R.color.white));
               holder.tvTimeTaken.setTextColor(ContextCompat.getColor(mContext, R.color.white));
               holder.tvUser.setTextColor(ContextCompat.getColor(mContext, R.color.white));
               // The photo is loaded only when it is present and does not contain no-image;
               // otherwise the holder keeps whatever image it already shows.
               if (!TextUtils.isEmpty(WebServices.mLoginUtility.getPhoto()) && !WebServices.mLoginUtility.getPhoto().contains("no-image"))
                  Picasso.with(mContext).load(WebServices.mLoginUtility.getPhoto()).into(holder.ivUser);
            } else {
               // A recycled row may have shown the logged-in user, so its highlight and photo are undone.
               holder.itemView.setBackground(null);
               holder.tvRank.setTextColor(ContextCompat.getColor(mContext, R.color.black));
               holder.tvScore.setTextColor(ContextCompat.getColor(mContext, R.color.black));
               holder.tvTimeTaken.setTextColor(ContextCompat.getColor(mContext, R.color.black));
               holder.tvUser.setTextColor(ContextCompat.getColor(mContext, R.color.black));
               Picasso.with(mContext).cancelRequest(holder.ivUser);
               holder.ivUser.setImageResource(R.drawable.profile);
            }
         }
      }
   }

   /**
    * Shows the first letter of userName on a shaped background. A name of one character or fewer
    * leaves the previous text in place, and mContext must be a BaseActivity for the cast to
    * succeed.
    */
   public void setDefaultImage(ViewHolder holder, String userName) {
      holder.tvUsername.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(userName) && userName.length() > 1) {
         holder.tvUsername.setText(userName.substring(0, 1));
      }
      holder.tvUsername.setBackground(((BaseActivity) mContext).createShapeByColor(Utils.getColorPrimary(), 270, 0, R.color.colorPrimary));
   }

   @Override
   public int getItemCount() {
      // Caps the list at ten rows: 25 entries show 10, and 4 entries show 4.
      if (readResponseUtilities.size() >= 10) {
         return 10;
      } else {
         return readResponseUtilities.size();
      }
   }

   public class ViewHolder extends RecyclerView.ViewHolder {
      private TextView tvUsername;
      private TextView tvUser, tvRank, tvScore, tvTimeTaken;
      private ImageView ivUser;

      public ViewHolder(View view) {
         super(view);
         findViews(view);
      }

      private void findViews(View view) {
         tvUsername = view.findViewById(R.id.tv_user_name);
         tvUser = view.findViewById(R.id.tv_user);
         tvScore = view.findViewById(R.id.tv_score);
         tvRank = view.findViewById(R.id.tv_rank);
         tvTimeTaken = view.findViewById(R.id.tv_time_taken);
         ivUser = view.findViewById(R.id.iv_user);
      }
   }
}
