/*
 * Shows leaderboards in four tabs: an organisation view with the user's own rank bubble, a
 * top-three podium and a ranked list, and course, module and material tabs that list items and
 * then show a podium and the ranks below it. Data arrive through the ApiCallUtils callback
 * interfaces the fragment implements. The fragment passes itself to ApiCallUtils and to the list
 * adapters, so results come back through its interface methods. It reads shared static state: the
 * logged-in user in WebServices.mLoginUtility and the course list in HomeActivity.courseUtilities.
 * Tab switching only toggles visibility and button styles; the rank callbacks swap the item list
 * for the podium view.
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
 * Each implemented interface is one callback path: the overall leaderboard, loaded material and
 * module lists, and per-item rank results.
 */
public class LeaderboardFragment extends Fragment implements ApiCallUtils.LeaderBoardInterface, View.OnClickListener, ApiCallUtils.AllMaterialInteface, ApiCallUtils.AllModuleInteface, ApiCallUtils.CourseLeaderRankInterface {
    RecyclerView rvLeaderBoard;
    /**
     * Shared by every list this fragment sets up; each setup makes a new manager and overwrites
     * this field, because a LayoutManager can belong to only one RecyclerView at a time.
     */
    LinearLayoutManager linearLayoutManager;
    private AppLeaderboardAdapter appLeaderboardAdapter;
    WebServices mWebServices;
    ImageView ivCircleUserPic;
    TextView tvUserRank;
    RelativeLayout rlBubble;
    @BindView(R.id.btn_cour)
    Button btnCour;
    @BindView(R.id.btn_mod)
    Button btnMod;
    @BindView(R.id.btn_mat)
    Button btnMat;
    @BindView(R.id.btn_org)
    Button btnOrg;
    @BindView(R.id.rv_list_cour_leader)
    RecyclerView rvListCourLeader;
    CourseLeaderboardAdapter courseLeaderboardAdapter;
    @BindView(R.id.tv_user_rank_course)
    TextView tvUserRankCourse;
    @BindView(R.id.tv_user3name_leader)
    TextView tvUser3nameLeader;
    @BindView(R.id.tv_user3_coin_leader)
    TextView tvUser3CoinLeader;
    @BindView(R.id.tv_user2name_leader)
    TextView tvUser2nameLeader;
    @BindView(R.id.tv_user2_coin_leader)
    TextView tvUser2CoinLeader;
    @BindView(R.id.tv_user1name_leader)
    TextView tvUser1nameLeader;
    @BindView(R.id.tv_user1_coin_leader)
    TextView tvUser1CoinLeader;
    @BindView(R.id.rv_leader_course)
    RecyclerView rvLeaderCourse;
    @BindView(R.id.ll_leader_course)
    LinearLayout llLeaderCourse;
    /**
     * Holds the ranks below the top three for whichever course, module or material rank callback
     * ran last.
     */
    private AppCourseLeaderboardAdapter appCourseLeaderboardAdapter;
    @BindView(R.id.ll_parent_leaderboard)
    LinearLayout llParentLeaderboard;
    @BindView(R.id.rel_bubble_course)
    RelativeLayout rlBubbleCourse;
    @BindView(R.id.iv_circleuserpic_course)
    ImageView ivCircleUserPicCourse;
    @BindView(R.id.ll_all_rank)
    LinearLayout llLeaderBoard;
    @BindView(R.id.iv_1user)
    ImageView iv1User;
    @BindView(R.id.iv_2user)
    ImageView iv2User;
    @BindView(R.id.iv_3user)
    ImageView iv3User;
    @BindView(R.id.tv_user1name)
    TextView tvUser1name;
    @BindView(R.id.tv_user1_coin)
    TextView tvUser1Coin;
    @BindView(R.id.tv_user2name)
    TextView tvUser2name;
    @BindView(R.id.tv_user2_coin)
    TextView tvUser2Coin;
    @BindView(R.id.tv_user3name)
    TextView tvUser3name;
    @BindView(R.id.tv_user3_coin)
    TextView tvUser3Coin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // One WebServices instance is created per view and reused for every later request from
        // this fragment.
        mWebServices = new WebServices();
        // Passing this fragment as the callback means the overall leaderboard result is delivered
        // to one of the interface methods it implements.
        ApiCallUtils.getLeaderboardDataHome(this, getActivity(), mWebServices, "");
        View view = inflater.inflate(R.layout.fragment_main_leaderboard, container, false);
        // Binding must come before setListener, which uses the bound buttons; without it, btnCour
        // and the other buttons are null.
        ButterKnife.bind(this, view);
        setListener();

        return view;
    }

    /**
     * Sets up the user's rank bubble from the login data, then registers this fragment as the
     * click handler for all four tab buttons.
     */
    private void setListener() {
        // The bubble is shown only for a real rank. An empty rank, "NA" or "0" (in any letter
        // case) hides it. Example: rank "12" shows "12 "; rank "0" hides the bubble.
        if (!TextUtils.isEmpty(WebServices.mLoginUtility.getRank()) && !WebServices.mLoginUtility.getRank().equalsIgnoreCase("NA")&&!WebServices.mLoginUtility.getRank().equalsIgnoreCase("0")) {
            // A rank stored as "above 100" has no number in the login data, so the exact rank is
            // requested, with tvUserRank passed in as the view to fill.
            if (WebServices.mLoginUtility.getRank().equalsIgnoreCase("above 100")) {
                ApiCallUtils.getMyRankAbove100(getActivity(), mWebServices, "", "", tvUserRank);
                // The photo is loaded only when the URL is non-empty, is not the literal text
                // "null" and does not contain "no-image"; otherwise the view keeps whatever it
                // already shows.
                if (!TextUtils.isEmpty(WebServices.mLoginUtility.getPhoto()) && !WebServices.mLoginUtility.getPhoto().equalsIgnoreCase("null") && !WebServices.mLoginUtility.getPhoto().contains("no-image"))
                    Picasso.with(getActivity()).load(WebServices.mLoginUtility.getPhoto()).placeholder(R.drawable.profile).error(R.drawable.profile).resize(90, 90).into(ivCircleUserPic);
                rlBubble.setVisibility(View.VISIBLE);
            } else {
                if (!TextUtils.isEmpty(WebServices.mLoginUtility.getPhoto()) && !WebServices.mLoginUtility.getPhoto().equalsIgnoreCase("null") && !WebServices.mLoginUtility.getPhoto().contains("no-image"))
                    Picasso.with(getActivity()).load(WebServices.mLoginUtility.getPhoto()).placeholder(R.drawable.profile).error(R.drawable.profile).resize(90, 90).into(ivCircleUserPic);
                // A trailing space is appended to the rank text.
                tvUserRank.setText(WebServices.mLoginUtility.getRank() + " ");
                rlBubble.setVisibility(View.VISIBLE);
            }
        } else {
            rlBubble.setVisibility(View.GONE);
        }
        btnCour.setOnClickListener(this);
        btnMod.setOnClickListener(this);
        btnMat.setOnClickListener(this);
        btnOrg.setOnClickListener(this);
    }

    /**
     * Course tab: lists the courses from the shared HomeActivity.courseUtilities. The adapter gets
     * this fragment and tvUserRankCourse so that a chosen course can be reported back through the
     * rank callbacks.
     */
    private void setListLeaderData() {
        rlBubbleCourse.setVisibility(View.GONE);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvListCourLeader.setLayoutManager(linearLayoutManager);
        // The empty-string argument is passed the same way to the module and material adapters
        // below.
        courseLeaderboardAdapter = new CourseLeaderboardAdapter(this, getActivity(), HomeActivity.courseUtilities, "",tvUserRankCourse);
        rvListCourLeader.setAdapter(courseLeaderboardAdapter);
    }

    /**
     * Called from getAllModuleInterface once the module list has loaded; it reuses the course list
     * view with a module adapter.
     */
    private void setModuleListData(ArrayList<ModulesUtility> modulesUtilities) {
        rlBubbleCourse.setVisibility(View.GONE);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvListCourLeader.setLayoutManager(linearLayoutManager);
        ModuleLeaderboardAdapter moduleLeaderboardAdapter = new ModuleLeaderboardAdapter(this, getActivity(), modulesUtilities, "",tvUserRankCourse);
        rvListCourLeader.setAdapter(moduleLeaderboardAdapter);
    }

    /**
     * Called from getAllMaterialInterface; same layout as the module list, but with a material
     * adapter.
     */
    private void setMaterialListData(ArrayList<MeterialUtility> meterialUtilities) {
        rlBubbleCourse.setVisibility(View.GONE);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvListCourLeader.setLayoutManager(linearLayoutManager);
        MaterialLeaderboardAdapter meterialUtilitiesAdapter = new MaterialLeaderboardAdapter(this, getActivity(), meterialUtilities, "",tvUserRankCourse);
        rvListCourLeader.setAdapter(meterialUtilitiesAdapter);
    }

    /**
     * The podium is filled from the login data's top-three list, not from the argument. The
     * argument only feeds the ranked list, and a null argument leaves the list's current adapter
     * in place.
     */
    @Override
    public void setDataIntoDashBoard(ArrayList<TopRanker> topRankerArrayList) {
        setDataIntoRank1();
        setDataIntoRank2();
        setDataIntoRank3();
        if (topRankerArrayList != null) {
            linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            rvLeaderBoard.setLayoutManager(linearLayoutManager);
            appLeaderboardAdapter = new AppLeaderboardAdapter(getActivity(), topRankerArrayList);
            rvLeaderBoard.setAdapter(appLeaderboardAdapter);
        }
    }

    /**
     * Each rank slot reads the shared top-three list again and fills its slot only when the list
     * is long enough. Example: with two rankers, slots 1 and 2 are filled and slot 3 keeps its
     * layout text.
     */
    private void setDataIntoRank1() {
        ArrayList<Top_3_Ranker> top_3_rankers = WebServices.mLoginUtility.getTop3RankerArrayList();
        if (top_3_rankers != null && top_3_rankers.size() > 0) {
            // An empty photo URL skips the load, so the image view keeps its previous content; a
            // failed load shows default_icon.
            if (!TextUtils.isEmpty(top_3_rankers.get(0).getPhoto())) {
                Picasso.with(getActivity()).load(top_3_rankers.get(0).getPhoto()).noPlaceholder().error(R.drawable.default_icon).into(iv1User);
            }
            tvUser1name.setText(top_3_rankers.get(0).getFirstname());
            tvUser1Coin.setText(top_3_rankers.get(0).getCoins_allocated());
        }
    }

    private void setDataIntoRank2() {
        ArrayList<Top_3_Ranker> top_3_rankers = WebServices.mLoginUtility.getTop3RankerArrayList();
        if (top_3_rankers != null && top_3_rankers.size() > 1) {
            if (!TextUtils.isEmpty(top_3_rankers.get(1).getPhoto())) {
                Picasso.with(getActivity()).load(top_3_rankers.get(1).getPhoto()).noPlaceholder().error(R.drawable.default_icon).into(iv2User);
            }
            tvUser2name.setText(top_3_rankers.get(1).getFirstname());
            tvUser2Coin.setText(top_3_rankers.get(1).getCoins_allocated());
        }
    }

    private void setDataIntoRank3() {
        ArrayList<Top_3_Ranker> top_3_rankers = WebServices.mLoginUtility.getTop3RankerArrayList();
        if (top_3_rankers != null && top_3_rankers.size() > 2) {
            if (!TextUtils.isEmpty(top_3_rankers.get(2).getPhoto())) {
                Picasso.with(getActivity()).load(top_3_rankers.get(2).getPhoto()).noPlaceholder().error(R.drawable.default_icon).into(iv3User);
            }
            tvUser3name.setText(top_3_rankers.get(2).getFirstname());
            tvUser3Coin.setText(top_3_rankers.get(2).getCoins_allocated());
        }
    }

    /**
     * Every branch marks its own button as selected (primary background, white text) and resets
     * the other three to the bordered style with black text.
     */
    @Override
    public void onClick(View view) {
        // Course tab: hides the overall view and the rank podium and shows the item list, which is
        // filled at once from the course data already held.
        if (view.getId() == R.id.btn_cour) {
            rlBubble.setVisibility(View.GONE);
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
            setListLeaderData();
        } else if (view.getId() == R.id.btn_mod) {
            rlBubble.setVisibility(View.GONE);
            llLeaderBoard.setVisibility(View.GONE);
            llParentLeaderboard.setVisibility(View.VISIBLE);
            rvListCourLeader.setVisibility(View.VISIBLE);
            llLeaderCourse.setVisibility(View.GONE);
            ApiCallUtils.getAllModuleData(this, getActivity(), DataBase.getInstance(getActivity()), mWebServices);
            btnCour.setBackgroundResource(R.drawable.selector_new_round_border);
            btnMod.setBackgroundResource(R.drawable.selector_new_quiz_primary);
            btnMat.setBackgroundResource(R.drawable.selector_new_round_border);
            btnOrg.setBackgroundResource(R.drawable.selector_new_round_border);
            btnCour.setTextColor(Color.BLACK);
            btnMod.setTextColor(Color.WHITE);
            btnMat.setTextColor(Color.BLACK);
            btnOrg.setTextColor(Color.BLACK);
        } else if (view.getId() == R.id.btn_mat) {
            rlBubble.setVisibility(View.GONE);
            llLeaderBoard.setVisibility(View.GONE);
            llParentLeaderboard.setVisibility(View.VISIBLE);
            rvListCourLeader.setVisibility(View.VISIBLE);
            llLeaderCourse.setVisibility(View.GONE);
            ApiCallUtils.getAllMaterialData(this, getActivity(), DataBase.getInstance(getActivity()), mWebServices);
            btnCour.setBackgroundResource(R.drawable.selector_new_round_border);
            btnMod.setBackgroundResource(R.drawable.selector_new_round_border);
            btnMat.setBackgroundResource(R.drawable.selector_new_quiz_primary);
            btnOrg.setBackgroundResource(R.drawable.selector_new_round_border);
            btnCour.setTextColor(Color.BLACK);
            btnMod.setTextColor(Color.BLACK);
            btnMat.setTextColor(Color.WHITE);
            btnOrg.setTextColor(Color.BLACK);
            setListLeaderData();
        } else if (view.getId() == R.id.btn_org) {
            rlBubble.setVisibility(View.VISIBLE);
            rlBubbleCourse.setVisibility(View.GONE);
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

    /**
     * Callback for the material request made in the material tab branch of onClick.
     */
    @Override
    public void getAllMaterialInterface(ArrayList<MeterialUtility> meterialUtilities) {
        setMaterialListData(meterialUtilities);

    }

    /**
     * Callback for the module request made in the module tab branch of onClick.
     */
    @Override
    public void getAllModuleInterface(ArrayList<ModulesUtility> modulesUtilities) {
        setModuleListData(modulesUtilities);

    }

    /**
     * Rank result for a chosen course: swaps the item list for the podium view and shows the
     * user's course bubble. The first three entries go to the podium slots; the rest go to the
     * list below.
     */
    @Override
    public void getCourseLeaderRankInterface(ArrayList<CourseLeaderRankModel> courseLeaderRankModels) {
        llLeaderCourse.setVisibility(View.VISIBLE);
        rvListCourLeader.setVisibility(View.GONE);
        showBubbleData();
        // Collects only the entries after the top three. Example: 5 entries put indices 0–2 on the
        // podium and indices 3 and 4 (two rows) in the list.
        ArrayList<CourseLeaderRankModel> courseLeaderRankArrayList = new ArrayList<>();
        if (courseLeaderRankModels != null) {
            // Each podium slot is set only if that position exists, so with fewer than three
            // entries the remaining slots keep the text from an earlier result.
            if (courseLeaderRankModels.size() > 0) {
                tvUser1nameLeader.setText(courseLeaderRankModels.get(0).getFirstname());
                tvUser1CoinLeader.setText(courseLeaderRankModels.get(0).getTotalCoins());
            }
            if (courseLeaderRankModels.size() > 1) {
                tvUser2nameLeader.setText(courseLeaderRankModels.get(1).getFirstname());
                tvUser2CoinLeader.setText(courseLeaderRankModels.get(1).getTotalCoins());
            }
            if (courseLeaderRankModels.size() > 2) {
                tvUser3nameLeader.setText(courseLeaderRankModels.get(2).getFirstname());
                tvUser3CoinLeader.setText(courseLeaderRankModels.get(2).getTotalCoins());
            }
            for (int i = 0; i < courseLeaderRankModels.size(); i++) {
                if (i > 2) {
                    courseLeaderRankArrayList.add(courseLeaderRankModels.get(i));
                }
            }
        }
        // With three or fewer entries the list gets no new adapter and still shows the rows from
        // the previous result, if there was one.
        if (courseLeaderRankArrayList.size() > 0) {
            linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            rvLeaderCourse.setLayoutManager(linearLayoutManager);
            appCourseLeaderboardAdapter = new AppCourseLeaderboardAdapter(getActivity(), courseLeaderRankArrayList);
            rvLeaderCourse.setAdapter(appCourseLeaderboardAdapter);
        }
    }

    /**
     * Loads the user's photo into the course-level bubble under the same photo rules as
     * setListener, and always makes the bubble visible.
     */
    private void showBubbleData() {
        if (!TextUtils.isEmpty(WebServices.mLoginUtility.getPhoto()) && !WebServices.mLoginUtility.getPhoto().equalsIgnoreCase("null") && !WebServices.mLoginUtility.getPhoto().contains("no-image"))
            Picasso.with(getActivity()).load(WebServices.mLoginUtility.getPhoto()).placeholder(R.drawable.profile).error(R.drawable.profile).resize(90, 90).into(ivCircleUserPicCourse);
        rlBubbleCourse.setVisibility(View.VISIBLE);

    }

    /**
     * Module version of getCourseLeaderRankInterface: it fills the same views in the same way, so
     * the most recent result of any of the three kinds is what is shown.
     */
    @Override
    public void getModuleLeaderRankInterface(ArrayList<CourseLeaderRankModel> courseLeaderRankModels) {
        llLeaderCourse.setVisibility(View.VISIBLE);
        rvListCourLeader.setVisibility(View.GONE);
        showBubbleData();
        ArrayList<CourseLeaderRankModel> courseLeaderRankArrayList = new ArrayList<>();
        if (courseLeaderRankModels != null) {
            if (courseLeaderRankModels.size() > 0) {
                tvUser1nameLeader.setText(courseLeaderRankModels.get(0).getFirstname());
                tvUser1CoinLeader.setText(courseLeaderRankModels.get(0).getTotalCoins());
            }
            if (courseLeaderRankModels.size() > 1) {
                tvUser2nameLeader.setText(courseLeaderRankModels.get(1).getFirstname());
                tvUser2CoinLeader.setText(courseLeaderRankModels.get(1).getTotalCoins());
            }
            if (courseLeaderRankModels.size() > 2) {
                tvUser3nameLeader.setText(courseLeaderRankModels.get(2).getFirstname());
                tvUser3CoinLeader.setText(courseLeaderRankModels.get(2).getTotalCoins());
            }
            for (int i = 0; i < courseLeaderRankModels.size(); i++) {
                if (i > 2) {
                    courseLeaderRankArrayList.add(courseLeaderRankModels.get(i));
                }
            }
        }
        if (courseLeaderRankArrayList.size() > 0) {
            linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            rvLeaderCourse.setLayoutManager(linearLayoutManager);
            appCourseLeaderboardAdapter = new AppCourseLeaderboardAdapter(getActivity(), courseLeaderRankArrayList);
            rvLeaderCourse.setAdapter(appCourseLeaderboardAdapter);
        }
    }

    /**
     * Material version of the same podium-and-list handling; it shares all its views with the
     * course and module rank callbacks.
     */
    @Override
    public void getMaterialLeaderRankInterface(ArrayList<CourseLeaderRankModel> courseLeaderRankModels) {
        llLeaderCourse.setVisibility(View.VISIBLE);
        rvListCourLeader.setVisibility(View.GONE);
        showBubbleData();
        ArrayList<CourseLeaderRankModel> courseLeaderRankArrayList = new ArrayList<>();
        if (courseLeaderRankModels != null) {
            if (courseLeaderRankModels.size() > 0) {
                tvUser1nameLeader.setText(courseLeaderRankModels.get(0).getFirstname());
                tvUser1CoinLeader.setText(courseLeaderRankModels.get(0).getTotalCoins());
            }
            if (courseLeaderRankModels.size() > 1) {
                tvUser2nameLeader.setText(courseLeaderRankModels.get(1).getFirstname());
                tvUser2CoinLeader.setText(courseLeaderRankModels.get(1).getTotalCoins());
            }
            if (courseLeaderRankModels.size() > 2) {
                tvUser3nameLeader.setText(courseLeaderRankModels.get(2).getFirstname());
                tvUser3CoinLeader.setText(courseLeaderRankModels.get(2).getTotalCoins());
            }
            for (int i = 0; i < courseLeaderRankModels.size(); i++) {
                if (i > 2) {
                    courseLeaderRankArrayList.add(courseLeaderRankModels.get(i));
                }
            }
        }
        if (courseLeaderRankArrayList.size() > 0) {
            linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            rvLeaderCourse.setLayoutManager(linearLayoutManager);
            appCourseLeaderboardAdapter = new AppCourseLeaderboardAdapter(getActivity(), courseLeaderRankArrayList);
            rvLeaderCourse.setAdapter(appCourseLeaderboardAdapter);
        }
    }
}
