/*
 * Shows modules as RecyclerView cards and starts a flow when one is tapped. onCreateViewHolder
 * picks a dashboard or a horizontal layout from the logged-in user's screen template, and
 * onBindViewHolder fills in the name, the TMS details and the image. Tapping a TMS module, or
 * pressing the continue button, requests today's training data for the first TMS course in
 * HomeActivity.courseUtilities. Other taps may first require a declaration dialog and then go
 * through selectItems, which attaches the module to its course and asks ApiCallUtils for the
 * module listing or the material data. The context and database come lazily from the first parent
 * view and are shared by every holder.
 */
package com.torridor.newcode.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.home.All_Video_Audio_BucketActivity;
import com.RenvoZo.mixpanalManager.MixPanelManager;
import com.RenvoZo.utility.CourseUtility;
import com.RenvoZo.utility.DialogUtils;
import com.RenvoZo.utility.FlowingCourseUtils;
import com.RenvoZo.utility.MeterialUtility;
import com.RenvoZo.utility.ModulesUtility;
import com.RenvoZo.utility.Utility;
import com.torridor.newcode.activities.HomeActivity;
import com.torridor.newcode.server.ApiCallUtils;
import com.torridor.newcode.server.MaterialOpenController;
import com.torridor.newcode.utils.APIUtility;
import com.torridor.newcode.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class HorizontalModuleAdapter extends RecyclerView.Adapter<HorizontalModuleAdapter.ViewHolder> {
   /**
    * Set from the first parent in onCreateViewHolder, so it stays null until the first holder is
    * created; the click handlers and selectItems rely on it being set by then.
    */
   private Context mContext;
   private ArrayList<ModulesUtility> modulesUtilityArrayList;
   private DataBase mDatabase;
   private WebServices webServices = new WebServices();
   /**
    * Holds the most recently inflated item view; each onCreateViewHolder call overwrites it before
    * wrapping it in a new holder.
    */
   private View view;
   /**
    * Material passed to Utils.askLocationPermission after a permission or settings result; both
    * result callbacks do nothing while it is null.
    */
   private MeterialUtility meterialUtility;

   public HorizontalModuleAdapter(ArrayList<ModulesUtility> modulesUtilityArrayList) {
      this.modulesUtilityArrayList = modulesUtilityArrayList;
   }

   /**
    * Walks HomeActivity.courseUtilities in order and returns the first non-null course whose type
    * equals TMS, ignoring case, or null when none matches. It scans again on every call, so the
    * result follows the current contents of the static list.
    */
   private CourseUtility getTMSCourse() {
      for (int i = 0; i < HomeActivity.courseUtilities.size(); i++) {
         CourseUtility courseUtility = HomeActivity.courseUtilities.get(i);
         if (courseUtility != null && courseUtility.getCourse_type().equalsIgnoreCase("TMS")) {
            return courseUtility;
         }
      }
      return null;
   }

   @NonNull
   @Override
   public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      if (mContext == null) {
         mContext = parent.getContext();
         mDatabase = DataBase.getInstance(mContext);
      }

      // The Dashboard template, matched ignoring case, inflates the chart card layout, while an
      // empty or different template falls back to the horizontal item layout. Both layouts must
      // contain btn_cont, because findViews sets its listener without a null check.
      if (!TextUtils.isEmpty(WebServices.mLoginUtility.getScreen_template()) && (WebServices.mLoginUtility.getScreen_template().equalsIgnoreCase("Dashboard"))) {
         view = LayoutInflater.from(mContext).inflate(R.layout.item_chart_course_layout, parent, false);
      } else {
         view = LayoutInflater.from(mContext).inflate(R.layout.item_horizontal_rv, parent, false);
      }

      return new ViewHolder(view);
   }

   @Override
   public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
      if (holder != null && position != RecyclerView.NO_POSITION) {
         ModulesUtility modulesUtility = modulesUtilityArrayList.get(position);
         if (modulesUtility != null) {
            if (holder.tvCourseName != null) {
               holder.tvCourseName.setText(modulesUtility.getModule_name());
            }
            // TMS modules show program, trainer and time lines with bold HTML labels and hide the
            // regular module block; other modules do the reverse. Each branch sets both
            // visibilities, so a recycled holder never keeps the other type's state.
            if (modulesUtility.isModuleTMSType()) {
               holder.llTMSLayout.setVisibility(View.VISIBLE);
               holder.llModuleLayout.setVisibility(View.GONE);
               holder.tvProName.setText(Html.fromHtml("<b>Program:</b> " + modulesUtility.getModule_name()));
               holder.tvTrainerName.setText(Html.fromHtml("<b>Trainer:</b> " + modulesUtility.getTrainer_name()));
               holder.tvTime.setText(Html.fromHtml("<b>Time:</b> " + modulesUtility.getStart_time() + " - " + modulesUtility.getEnd_time()));
            } else {
               holder.llTMSLayout.setVisibility(View.GONE);
               holder.llModuleLayout.setVisibility(View.VISIBLE);
            }
            // A non-empty image URL is loaded by Picasso, scaled to 600 by 600, center-cropped and
            // replaced by default_icon if loading fails. With no URL, a drawable is chosen from
            // the module type instead.
            if (!TextUtils.isEmpty(modulesUtility.getModule_image())) {
               Picasso.with(mContext).load(modulesUtility.getModule_image()).noPlaceholder().resize(600, 600).centerCrop().error(R.drawable.default_icon)
                  .into(holder.ivCourse);
            } else {
               setImage(modulesUtility.getModule_type(), holder.ivCourse);
            }
         }
      }
   }

   /**
    * Maps the module type to a bundled drawable after upper-casing it, so any letter case matches.
    * For example "survey" becomes SURVEY and shows the survey icon, while an unknown type falls
    * through to default_icon. A null type throws on toUpperCase.
    */
   private void setImage(String inputType, ImageView ivCourse) {
      switch (inputType.toUpperCase()) {
         case "COURSE":
            ivCourse.setImageResource(R.drawable.default_icon);
            break;
         case "NEWSFEED":
            ivCourse.setImageResource(R.drawable.news_update);
            break;
         case "SURVEY":
            ivCourse.setImageResource(R.drawable.survey);
            break;
         case "LINK":
            ivCourse.setImageResource(R.drawable.link);
            break;
         case "DISCUSSION":
            ivCourse.setImageResource(R.drawable.discussion);
            break;
         case "SUGGESTION_QUERY":
            ivCourse.setImageResource(R.drawable.start_icon_suggestion);
            break;
         default:
            ivCourse.setImageResource(R.drawable.default_icon);
            break;
      }
   }

   @Override
   public int getItemViewType(int position) {
      // Cycles through 0 to 3 by position; position 6, for example, gives 2. onCreateViewHolder
      // ignores viewType, so this value only splits the recycled pools and never changes the
      // layout.
      return (position % 4);
   }

   private void openActivity() {
      Intent intent = new Intent(mContext, All_Video_Audio_BucketActivity.class);
      mContext.startActivity(intent);
   }

   //Permission Result
   public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
      // Only request code 1001 is handled. A first grant entry equal to PERMISSION_GRANTED leads
      // back into Utils.askLocationPermission; a denial or an empty array shows a toast instead.
      switch (requestCode) {
         case 1001: {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
               && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
               if (meterialUtility != null) {
                  Utils.askLocationPermission(mContext, meterialUtility);
               }
            } else {
               Toast.makeText(mContext, "You cannot access this without allow your location permission!", Toast.LENGTH_SHORT).show();
            }
            return;
         }
      }
   }

   //Permission Goto Setting Result
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Request code 101 re-runs the location permission check on return, whatever resultCode
      // says; all other codes are ignored.
      switch (requestCode) {
         case 101:
            if (meterialUtility != null) {
               Utils.askLocationPermission(mContext, meterialUtility);
            }
            break;
         default:
            break;
      }
   }

   @Override
   public int getItemCount() {
      return modulesUtilityArrayList.size();
   }

   public class ViewHolder extends RecyclerView.ViewHolder {
      private TextView tvCourseName;
      private ImageView ivCourse;
      private LinearLayout llModuleLayout;
      private LinearLayout llTMSLayout;
      private TextView tvProName, tvTrainerName, tvTime;
      private Button btnCont;

      public ViewHolder(View itemView) {
         super(itemView);
         findViews(itemView);
      }

      private void findViews(View view) {
         tvCourseName = view.findViewById(R.id.tv_course_name);
         llModuleLayout = view.findViewById(R.id.ll_module_layout);
         ivCourse = view.findViewById(R.id.iv_course);
         llTMSLayout = view.findViewById(R.id.ll_tms_layout);
         tvProName = view.findViewById(R.id.tv_pro_name);
         tvTrainerName = view.findViewById(R.id.tv_trainer_name);
         tvTime = view.findViewById(R.id.tv_time);
         btnCont = view.findViewById(R.id.btn_cont);
         // The continue button does not look at its row. It requests training data using the
         // current date as both ends of the range and the first TMS course, which is null when
         // none exists.
         btnCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Utils.getTrainingData(mContext, new WebServices(), DataBase.getInstance(mContext), Utils.getSendCurrentTimeStampWithYYMMDD(), Utils.getSendCurrentTimeStampWithYYMMDD(), getTMSCourse(), null, null, "");

            }
         });
         view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // A holder that is unbound or being removed has no position, so the tap is dropped
               // before the list is indexed.
               if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
               if (modulesUtilityArrayList.get(getAdapterPosition()).isModuleTMSType()) {
                  Utils.getTrainingData(mContext, new WebServices(), DataBase.getInstance(mContext), Utils.getSendCurrentTimeStampWithYYMMDD(), Utils.getSendCurrentTimeStampWithYYMMDD(), getTMSCourse(), null, null, "");
               } else if (!TextUtils.isEmpty(WebServices.mLoginUtility.getOrganization_id()) && WebServices.mLoginUtility.getOrganization_id().equalsIgnoreCase("72") && !DialogUtils.isDeclarationShow) {
                  MixPanelManager mixPanelManager = APIUtility.getMixPanelManager(mContext);
                  AppCompatDialog dialog = new AppCompatDialog(mContext);
                  dialog.setContentView(R.layout.custom_layout_declaration);
                  // Back presses and outside touches do not close it, so it ends only through a
                  // submit with the box checked.
                  dialog.setCancelable(false);
                  dialog.show();
                  final CheckBox checkBox = dialog.findViewById(R.id.cb_yes);
                  Button button = dialog.findViewById(R.id.btn_submit);
                  button.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {
                        if (checkBox.isChecked()) {
                           mixPanelManager.mixPanelDeclarationFormEventCall(mContext);
                           dialog.dismiss();
                           DialogUtils.isDeclarationShow = true;
                           // The position is read again on submit because the list may have
                           // changed while the dialog was open; the bounds check guards against a
                           // stale index.
                           if (getAdapterPosition() >= 0 && getAdapterPosition() < modulesUtilityArrayList.size()) {
                              // An incremented module past the first row is blocked while
                              // MaterialOpenController reports an unfinished mandatory module. Row
                              // 0 and non-incremented modules go straight to selectItems.
                              if (getAdapterPosition() > 0 && !TextUtils.isEmpty(modulesUtilityArrayList.get(getAdapterPosition()).getIs_incremented()) && modulesUtilityArrayList.get(getAdapterPosition()).getIs_incremented().equalsIgnoreCase("Yes")) {
                                 if (MaterialOpenController.checkMandatoryModule(modulesUtilityArrayList.get(getAdapterPosition()))) {
                                    DialogUtils.showDialog(mContext, mContext.getString(R.string.please_complete_course));
                                 } else {
                                    selectItems(modulesUtilityArrayList.get(getAdapterPosition()), getAdapterPosition());
                                 }
                              } else {
                                 selectItems(modulesUtilityArrayList.get(getAdapterPosition()), getAdapterPosition());
                              }
                           }
                        } else {
                           Toast.makeText(mContext, "Please certify first.", Toast.LENGTH_LONG).show();
                        }
                     }
                  });
               } else {
                  // Without the declaration requirement, a tap on an in-range row goes directly to
                  // selectItems.
                  if (getAdapterPosition() >= 0 && getAdapterPosition() < modulesUtilityArrayList.size()) {
                     selectItems(modulesUtilityArrayList.get(getAdapterPosition()), getAdapterPosition());
                  }
               }
            }
         });
      }
   }

   /**
    * Finds the module's course through FlowingCourseUtils, replaces that course's module list with
    * this single module and copies the course position onto the module before fetching.
    * Incremented modules ("YES", any case) load the module listing, and all others load material
    * data. When no course matches the id, a toast is shown and nothing is fetched.
    */
   private void selectItems(ModulesUtility modulesUtility, int position) {
      //Here we set course util to set data for further process
      CourseUtility courseUtility = FlowingCourseUtils.getCourseByCourseId(modulesUtility.getCourse_id());
      if (modulesUtility != null && !TextUtils.isEmpty(modulesUtility.getIs_incremented()) && modulesUtility.getIs_incremented().equalsIgnoreCase("YES")) {
         if (courseUtility != null) {
            ArrayList<ModulesUtility> modulesUtilityArrayList = new ArrayList<>();
            modulesUtilityArrayList.add(modulesUtility);
            courseUtility.setModulesUtilityArrayList(modulesUtilityArrayList);
            modulesUtility.setCourse_pos(courseUtility.getCourse_pos());
            if (modulesUtility != null && !TextUtils.isEmpty(modulesUtility.getIs_incremented()) && modulesUtility.getIs_incremented().equalsIgnoreCase("YES")) {
               ApiCallUtils.getModuleListingDataFromServer(mContext, null, mDatabase, webServices, modulesUtility, courseUtility, false);
            } else {
               if (Utility.checkMandatoryModule(modulesUtility)) {
                  DialogUtils.showDialog(mContext, mContext.getString(R.string.please_complete_module));
               } else {
                  ApiCallUtils.callMaterialDataFromServer(mContext, mDatabase, webServices, modulesUtility);
               }
            }
         } else {
            Toast.makeText(mContext, "Please assign this Course listing data or contact to Admin! ", Toast.LENGTH_LONG).show();
         }
      } else {
         if (courseUtility != null) {
            ArrayList<ModulesUtility> modulesUtilityArrayList = new ArrayList<>();
            modulesUtilityArrayList.add(modulesUtility);
            courseUtility.setModulesUtilityArrayList(modulesUtilityArrayList);
            modulesUtility.setCourse_pos(courseUtility.getCourse_pos());
            ApiCallUtils.callMaterialDataFromServer(mContext, mDatabase, webServices, modulesUtility);
         } else {
            Toast.makeText(mContext, "Please assign this Course listing data or contact to Admin! ", Toast.LENGTH_LONG).show();

         }
      }
   }
}
