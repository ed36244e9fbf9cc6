/*
 * Shows a coin leaderboard requested for the MANAGER role, with four buttons that switch between
 * course, module, material and team views. onCreateView starts the leaderboard request, binds the
 * layout and wires the buttons. Its callback, setDataIntoDashBoard, fills the podium from the
 * logged-in user's stored top-three list and fills the rest from its own argument. The course
 * button lists HomeActivity.courseUtilities at once, while the module and material buttons fetch
 * data and fill the same list from their callbacks. Three rank callbacks share one panel: the
 * first three entries go to the podium text views, and the rest go to rvLeaderCourse.
 */
package com.torridor.newcode.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.utility.MeterialUtility;
import com.RenvoZo.utility.ModulesUtility;
import com.torridor.newcode.activities.HomeActivity;
import com.torridor.newcode.adapters.AppCourseLeaderboardAdapter;
import com.torridor.newcode.adapters.AppLeaderboardAdapter;
import com.torridor.newcode.adapters.CourseLeaderboardAdapter;
import com.torridor.newcode.adapters.MaterialLeaderboardAdapter;
import com.torridor.newcode.adapters.ModuleLeaderboardAdapter;
import com.torridor.newcode.models.CourseLeaderRankModel;
import com.torridor.newcode.models.TopRanker;
import com.torridor.newcode.models.Top_3_Ranker;
import com.torridor.newcode.server.ApiCallUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The fragment implements the ApiCallUtils callback interfaces itself. Passing this to
 * ApiCallUtils and to the list adapters therefore routes results back into this fragment's views.
 */
public class ManagersLeaderboardFragment extends Fragment implements  ApiCallUtils.LeaderBoardInterface,
        View.OnClickListener,ApiCallUtils.AllMaterialInteface,ApiCallUtils.AllModuleInteface, ApiCallUtils.CourseLeaderRankInterface {
    /**
     * Views are injected by ButterKnife.bind in onCreateView, and none of them may be touched
     * before that call.
     */
    @BindView(R.id.rv_leaderboard)
    RecyclerView rvLeaderBoard;
    @BindView(R.id.iv_1_user)
    ImageView iv1User;
    @BindView(R.id.iv_2_user)
    ImageView iv2User;
    @BindView(R.id.iv_3_user)
    ImageView iv3User;
    @BindView(R.id.tv_user1_name)
    TextView tvUser1name;
    @BindView(R.id.tv_user2_name)
    TextView tvUser2name;
    @BindView(R.id.tv_user3_name)
    TextView tvUser3name;
    @BindView(R.id.tv_user1_coin)
    TextView tvUser1Coin;
    @BindView(R.id.tv_user2_coin)
    TextView tvUser2Coin;
    @BindView(R.id.tv_user3_coin)
    TextView tvUser3Coin;
    @BindView(R.id.ll_leaderboard)
    LinearLayout llLeaderBoard;
    @BindView(R.id.rv_list_cour_leader)
    RecyclerView rvListCourLeader;
    @BindView(R.id.ll_parent_leaderboard)
    LinearLayout llParentLeaderboard;
    @BindView(R.id.btn_cour)
    Button btnCour;
    @BindView(R.id.btn_mod)
    Button btnMod;
    @BindView(R.id.btn_mat)
    Button btnMat;
    @BindView(R.id.btn_org)
    Button btnOrg;

    /**
     * Created in onCreateView and passed to every ApiCallUtils request this fragment makes.
     */
    WebServices mWebServices;
    /**
     * A fresh instance replaces this one each time a list is set, because a RecyclerView
     * LayoutManager can be attached to only one RecyclerView at a time.
     */
    LinearLayoutManager linearLayoutManager;

    /**
     * Kept only for the course list; the module and material adapters are locals that
     * rvListCourLeader alone holds.
     */
    CourseLeaderboardAdapter courseLeaderboardAdapter;


    @BindView(R.id.rv_leaderboard_course)
    RecyclerView rvLeaderCourse;
    @BindView(R.id.ll_leaderboard_course)
    LinearLayout llLeaderCourse;
    @BindView(R.id.tv_user1_name_leader)
    TextView tvUser1nameLeader;
    @BindView(R.id.tv_user2_name_leader)
    TextView tvUser2nameLeader;
    @BindView(R.id.tv_user3_name_leader)
    TextView tvUser3nameLeader;
    @BindView(R.id.tv_user1_coin_leader)
    TextView tvUser1CoinLeader;
    @BindView(R.id.tv_user2_coin_leader)
    TextView tvUser2CoinLeader;
    @BindView(R.id.tv_user3_coin_leader)
    TextView tvUser3CoinLeader;


    private AppLeaderboardAdapter appLeaderboardAdapter;
    private AppCourseLeaderboardAdapter appCourseLeaderboardAdapter;
    /**
     * Hidden in setListener and not shown again anywhere in this fragment.
     */
    @BindView(R.id.rl_bubble)
    RelativeLayout rlBubble;

    public ManagersLeaderboardFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Must exist before the request below, which receives it.
        mWebServices = new WebServices();


        // The request is sent before the layout is inflated. setDataIntoDashBoard writes to bound
        // views, so its result must arrive after ButterKnife.bind below has run.
        ApiCallUtils.getLeaderboardDataHome(this, getActivity(),mWebServices,"MANAGER");
        View view = inflater.inflate(R.layout.fragment_main_leaderboard, container, false);
        ButterKnife.bind(this, view);
        setListener();
        // Relabels the fourth button, whose branch in onClick opens the board filled by
        // setDataIntoDashBoard.
        btnOrg.setText("My Team");

        return view;

    }

    /**
     * Hides the bubble and routes all four buttons to onClick. It needs the bound views, so it
     * runs after ButterKnife.bind.
     */
    private void setListener() {
        rlBubble.setVisibility(View.GONE);
        btnCour.setOnClickListener(this);
        btnMod.setOnClickListener(this);
        btnMat.setOnClickListener(this);
        btnOrg.setOnClickListener(this);
    }

    /**
     * Lists the courses already held in the shared HomeActivity.courseUtilities, with no request.
     * This fragment, as callback, and the MANAGER role go to the adapter, and the trailing
     * argument is null.
     */
    private void setListLeaderData() {
        linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        rvListCourLeader.setLayoutManager(linearLayoutManager);
        courseLeaderboardAdapter = new CourseLeaderboardAdapter(this,getActivity(), HomeActivity.courseUtilities,"MANAGER",null);
        rvListCourLeader.setAdapter(courseLeaderboardAdapter);
    }

    /**
     * Fed by getAllModuleInterface. It replaces whatever adapter rvListCourLeader held, including
     * the course one.
     */
    private void setModuleListData(ArrayList<ModulesUtility> modulesUtilities) {
        linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        rvListCourLeader.setLayoutManager(linearLayoutManager);
        ModuleLeaderboardAdapter moduleLeaderboardAdapter = new ModuleLeaderboardAdapter(this,getActivity(), modulesUtilities,"MANAGER",null);
        rvListCourLeader.setAdapter(moduleLeaderboardAdapter);
    }

    /**
     * The material counterpart of setModuleListData, fed by getAllMaterialInterface and drawing
     * into the same RecyclerView.
     */
    private void setMaterialListData(ArrayList<MeterialUtility> meterialUtilities) {
        linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        rvListCourLeader.setLayoutManager(linearLayoutManager);
        MaterialLeaderboardAdapter materialLeaderboardAdapter = new MaterialLeaderboardAdapter(this,getActivity(), meterialUtilities,"MANAGER",null);
        rvListCourLeader.setAdapter(materialLeaderboardAdapter);
    }


    /**
     * The podium comes from WebServices.mLoginUtility, not from the argument; topRankerArrayList
     * only feeds rvLeaderBoard. A null argument still refreshes the podium but leaves
     * rvLeaderBoard's previous adapter in place.
     */
    @Override
    public void setDataIntoDashBoard(ArrayList<TopRanker> topRankerArrayList) {
        setDataIntoRank1();
        setDataIntoRank2();
        setDataIntoRank3();
        if(topRankerArrayList!=null){
        linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        rvLeaderBoard.setLayoutManager(linearLayoutManager);
        appLeaderboardAdapter = new AppLeaderboardAdapter(getActivity(), topRankerArrayList);
        rvLeaderBoard.setAdapter(appLeaderboardAdapter);}
    }

    /**
     * Each rank method reads the shared top-three list again and writes its slot only if the list
     * reaches that index. With size 2, for example, slots 1 and 2 are filled and slot 3 keeps its
     * earlier name, coins and image.
     */
    private void setDataIntoRank1() {

        ArrayList<Top_3_Ranker> top3RankerArrayList = WebServices.mLoginUtility.getTop3RankerArrayList();
        if (top3RankerArrayList != null && top3RankerArrayList.size() > 0) {
            // An empty photo skips the load and leaves the current image. A failed load shows
            // default_icon, and noPlaceholder keeps the old image while loading. All three share
            // the one Picasso instance.
            if(!TextUtils.isEmpty(top3RankerArrayList.get(0).getPhoto())){
                Picasso.with(getActivity()).load(top3RankerArrayList.get(0).getPhoto()).noPlaceholder().error(R.drawable.default_icon).into(iv1User);
            }

            tvUser1name.setText(top3RankerArrayList.get(0).getFirstname());
            tvUser1Coin.setText(top3RankerArrayList.get(0).getCoins_allocated());
        }
    }

    private void setDataIntoRank2() {

        ArrayList<Top_3_Ranker> top3RankerArrayList = WebServices.mLoginUtility.getTop3RankerArrayList();
        // size() > 1 guards get(1), so the second slot needs at least two entries.
        if (top3RankerArrayList != null && top3RankerArrayList.size() > 1) {
            if(!TextUtils.isEmpty(top3RankerArrayList.get(1).getPhoto())){
                Picasso.with(getActivity()).load(top3RankerArrayList.get(1).getPhoto()).noPlaceholder().error(R.drawable.default_icon).into(iv2User);
            }

            tvUser2name.setText(top3RankerArrayList.get(1).getFirstname());
            tvUser2Coin.setText(top3RankerArrayList.get(1).getCoins_allocated());
        }
    }private void setDataIntoRank3() {

        ArrayList<Top_3_Ranker> top3RankerArrayList = WebServices.mLoginUtility.getTop3RankerArrayList();
        // size() > 2 guards get(2), so the third slot needs at least three entries.
        if (top3RankerArrayList != null && top3RankerArrayList.size() >2) {
            if(!TextUtils.isEmpty(top3RankerArrayList.get(2).getPhoto())){
                Picasso.with(getActivity()).load(top3RankerArrayList.get(2).getPhoto()).noPlaceholder().error(R.drawable.default_icon).into(iv3User);
            }

            tvUser3name.setText(top3RankerArrayList.get(2).getFirstname());
            tvUser3Coin.setText(top3RankerArrayList.get(2).getCoins_allocated());
        }
    }

    /**
     * Each branch shows one panel and restyles the buttons. The pressed button gets the primary
     * selector and white text, and the other three get the round border and black text.
     */
    @Override
    public void onClick(View view) {

        if(view.getId() == R.id.btn_cour){
            llLeaderBoard.setVisibility(View.GONE);
            llParentLeaderboard.setVisibility(View.VISIBLE);
            rvListCourLeader.setVisibility(View.VISIBLE);
            llLeaderCourse.setVisibility(View.GONE);
            btnCour.setBackgroundResource(R.drawable.selector_new_quiz_primary);
            btnMod.setBackgroundResource(R.drawable.selector_new_round_border);
            btnMat.setBackgroundResource(R.drawable.selector_new_round_border);
            btnOrg.setBackgroundResource(R.drawable.selector_new_round_border);

            btnCour.setTextColor(Color.WHITE);
            btnMod.setTextColor(Color.BLACK);
            btnMat.setTextColor(Color.BLACK);
            btnOrg.setTextColor(Color.BLACK);
            // Only the course branch builds its list right away; the module and material branches
            // just request data.
            setListLeaderData();
        }
        else  if(view.getId() == R.id.btn_mod){
            llLeaderBoard.setVisibility(View.GONE);
            llParentLeaderboard.setVisibility(View.VISIBLE);
            rvListCourLeader.setVisibility(View.VISIBLE);
            llLeaderCourse.setVisibility(View.GONE);
            // Until getAllModuleInterface delivers, rvListCourLeader is shown with whatever
            // adapter it already had.
            ApiCallUtils.getAllModuleData(this,getActivity(),DataBase.getInstance(getActivity()),mWebServices);
            btnCour.setBackgroundResource(R.drawable.selector_new_round_border);
            btnMod.setBackgroundResource(R.drawable.selector_new_quiz_primary);
            btnMat.setBackgroundResource(R.drawable.selector_new_round_border);
            btnOrg.setBackgroundResource(R.drawable.selector_new_round_border);

            btnCour.setTextColor(Color.BLACK);
            btnMod.setTextColor(Color.WHITE);
            btnMat.setTextColor(Color.BLACK);
            btnOrg.setTextColor(Color.BLACK);

        }
        else  if(view.getId() == R.id.btn_mat){
            llLeaderBoard.setVisibility(View.GONE);
            llParentLeaderboard.setVisibility(View.VISIBLE);
            rvListCourLeader.setVisibility(View.VISIBLE);
            llLeaderCourse.setVisibility(View.GONE);
            // As with modules, the list changes only when getAllMaterialInterface arrives.
            ApiCallUtils.getAllMaterialData(this,getActivity(),DataBase.getInstance(getActivity()),mWebServices);
            btnCour.setBackgroundResource(R.drawable.selector_new_round_border);
            btnMod.setBackgroundResource(R.drawable.selector_new_round_border);
            btnMat.setBackgroundResource(R.drawable.selector_new_quiz_primary);
            btnOrg.setBackgroundResource(R.drawable.selector_new_round_border);

            btnCour.setTextColor(Color.BLACK);
            btnMod.setTextColor(Color.BLACK);
            btnMat.setTextColor(Color.WHITE);
            btnOrg.setTextColor(Color.BLACK);

        }
        else  if(view.getId() == R.id.btn_org){
            // The team branch is the only one that shows llLeaderBoard, the board filled by
            // setDataIntoDashBoard, and it hides llParentLeaderboard.
            llLeaderBoard.setVisibility(View.VISIBLE);
            llParentLeaderboard.setVisibility(View.GONE);
            rvListCourLeader.setVisibility(View.VISIBLE);
            llLeaderCourse.setVisibility(View.GONE);
            btnCour.setBackgroundResource(R.drawable.selector_new_round_border);
            btnMod.setBackgroundResource(R.drawable.selector_new_round_border);
            btnMat.setBackgroundResource(R.drawable.selector_new_round_border);
            btnOrg.setBackgroundResource(R.drawable.selector_new_quiz_primary);

            btnCour.setTextColor(Color.BLACK);
            btnMod.setTextColor(Color.BLACK);
            btnMat.setTextColor(Color.BLACK);
            btnOrg.setTextColor(Color.WHITE);

        }

    }

    @Override
    public void getAllMaterialInterface(ArrayList<MeterialUtility> meterialUtilities) {
        setMaterialListData(meterialUtilities);
    }

    @Override
    public void getAllModuleInterface(ArrayList<ModulesUtility> modulesUtilityArrayList) {
        setModuleListData(modulesUtilityArrayList);
    }

    @Override
    public void getCourseLeaderRankInterface(ArrayList<CourseLeaderRankModel> courseLeaderRankModelArrayList) {

        llLeaderCourse.setVisibility(View.VISIBLE);
        rvListCourLeader.setVisibility(View.GONE);
        // Collects the entries beyond the podium. With 5 entries, indexes 0 to 2 go to the text
        // views and indexes 3 and 4 end up here.
        ArrayList<CourseLeaderRankModel> courseLeaderRankModels = new ArrayList<>();

        if(courseLeaderRankModelArrayList!=null){
        if(courseLeaderRankModelArrayList.size()>0){
            tvUser1nameLeader.setText(courseLeaderRankModelArrayList.get(0).getFirstname());
            // Only the name and coins are shown for these podium slots; no photo is loaded, unlike
            // setDataIntoRank1.
            tvUser1CoinLeader.setText(courseLeaderRankModelArrayList.get(0).getTotalCoins());
        }
        if(courseLeaderRankModelArrayList.size()>1){
            tvUser2nameLeader.setText(courseLeaderRankModelArrayList.get(1).getFirstname());
            tvUser2CoinLeader.setText(courseLeaderRankModelArrayList.get(1).getTotalCoins());
        }
        if(courseLeaderRankModelArrayList.size()>2){
            tvUser3nameLeader.setText(courseLeaderRankModelArrayList.get(2).getFirstname());
            tvUser3CoinLeader.setText(courseLeaderRankModelArrayList.get(2).getTotalCoins());
        }

        // Starting at 0 and skipping i <= 2 copies the same elements as starting at 3.
        for(int i = 0 ; i<courseLeaderRankModelArrayList.size();i++){
            if (i>2){
                courseLeaderRankModels.add(courseLeaderRankModelArrayList.get(i));
            }
        }}

        // A remainder that is empty, as with three or fewer entries, skips this step.
        // rvLeaderCourse then keeps the adapter from any earlier rank result.
        if (courseLeaderRankModels.size() > 0) {
            linearLayoutManager = new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.VERTICAL, false);
            rvLeaderCourse.setLayoutManager(linearLayoutManager);
            appCourseLeaderboardAdapter = new AppCourseLeaderboardAdapter(getActivity(), courseLeaderRankModels);
            rvLeaderCourse.setAdapter(appCourseLeaderboardAdapter);
        }
    }

    @Override
    public void getModuleLeaderRankInterface(ArrayList<CourseLeaderRankModel> courseLeaderRankModelArrayList) {
        llLeaderCourse.setVisibility(View.VISIBLE);
        rvListCourLeader.setVisibility(View.GONE);
        ArrayList<CourseLeaderRankModel> courseLeaderRankModels = new ArrayList<>();

        if(courseLeaderRankModelArrayList!=null){
            if(courseLeaderRankModelArrayList.size()>0){
                tvUser1nameLeader.setText(courseLeaderRankModelArrayList.get(0).getFirstname());
                tvUser1CoinLeader.setText(courseLeaderRankModelArrayList.get(0).getTotalCoins());
            }
            if(courseLeaderRankModelArrayList.size()>1){
                tvUser2nameLeader.setText(courseLeaderRankModelArrayList.get(1).getFirstname());
                tvUser2CoinLeader.setText(courseLeaderRankModelArrayList.get(1).getTotalCoins());
            }
            if(courseLeaderRankModelArrayList.size()>2){
                tvUser3nameLeader.setText(courseLeaderRankModelArrayList.get(2).getFirstname());
                tvUser3CoinLeader.setText(courseLeaderRankModelArrayList.get(2).getTotalCoins());
            }

            for(int i = 0 ; i<courseLeaderRankModelArrayList.size();i++){
                if (i>2){
                    courseLeaderRankModels.add(courseLeaderRankModelArrayList.get(i));
                }
            }}

        if (courseLeaderRankModels.size() > 0) {
            linearLayoutManager = new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.VERTICAL, false);
            rvLeaderCourse.setLayoutManager(linearLayoutManager);
            appCourseLeaderboardAdapter = new AppCourseLeaderboardAdapter(getActivity(), courseLeaderRankModels);
            rvLeaderCourse.setAdapter(appCourseLeaderboardAdapter);
        }
    }

    @Override
    public void getMaterialLeaderRankInterface(ArrayList<CourseLeaderRankModel> courseLeaderRankModelArrayList) {
        llLeaderCourse.setVisibility(View.VISIBLE);
        rvListCourLeader.setVisibility(View.GONE);
        ArrayList<CourseLeaderRankModel> courseLeaderRankModels = new ArrayList<>();

        if(courseLeaderRankModelArrayList!=null){
            if(courseLeaderRankModelArrayList.size()>0){
                tvUser1nameLeader.setText(courseLeaderRankModelArrayList.get(0).getFirstname());
                tvUser1CoinLeader.setText(courseLeaderRankModelArrayList.get(0).getTotalCoins());
            }
            if(courseLeaderRankModelArrayList.size()>1){
                tvUser2nameLeader.setText(courseLeaderRankModelArrayList.get(1).getFirstname());
                tvUser2CoinLeader.setText(courseLeaderRankModelArrayList.get(1).getTotalCoins());
            }
            if(courseLeaderRankModelArrayList.size()>2){
                tvUser3nameLeader.setText(courseLeaderRankModelArrayList.get(2).getFirstname());
                tvUser3CoinLeader.setText(courseLeaderRankModelArrayList.get(2).getTotalCoins());
            }

            for(int i = 0 ; i<courseLeaderRankModelArrayList.size();i++){
                if (i>2){
                    courseLeaderRankModels.add(courseLeaderRankModelArrayList.get(i));
                }
            }}

        // As in the other rank callbacks, a fresh LayoutManager and adapter are built only when
        // entries remain past the third.
        if (courseLeaderRankModels.size() > 0) {
            linearLayoutManager = new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.VERTICAL, false);
            rvLeaderCourse.setLayoutManager(linearLayoutManager);
            appCourseLeaderboardAdapter = new AppCourseLeaderboardAdapter(getActivity(), courseLeaderRankModels);
            rvLeaderCourse.setAdapter(appCourseLeaderboardAdapter);
        }
    }
}
