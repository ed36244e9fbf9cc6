/*
 * Looks up each leaderboard view in the inflated layout by id and stores it in the matching field
 * of the target fragment, then sets every one of those fields back to null on unbind. All lookups
 * happen in the constructor, so source must already hold the fragment's inflated layout when the
 * binding is created. unbind may run only once; after it, the fragment's view fields are null and
 * must not be touched.
 */
package com.torridor.newcode.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RenvoZo.R;

/**
 * Binds the @BindView fields of ManagersLeaderboardFragment from fragment_main_leaderboard, the
 * layout it shares with LeaderboardFragment, and clears them again on unbind.
 */
public class ManagersLeaderboardFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; the null it holds afterwards is how a second unbind is detected.
   */
  private ManagersLeaderboardFragment target;

  /**
   * Each lookup throws if source lacks the id or the view found is of another class, so a layout
   * mismatch fails here at bind time instead of leaving a null field; the quoted string names the
   * field in that error.
   */
  public ManagersLeaderboardFragment_ViewBinding(ManagersLeaderboardFragment target, View source) {
    this.target = target;

    // The podium views follow in three parallel groups, places one to three: images, names, then
    // coin counts.
    target.rvLeaderBoard = Utils.findRequiredViewAsType(source, R.id.rv_leaderboard, "field 'rvLeaderBoard'", RecyclerView.class);
    target.iv1User = Utils.findRequiredViewAsType(source, R.id.iv_1_user, "field 'iv1User'", ImageView.class);
    target.iv2User = Utils.findRequiredViewAsType(source, R.id.iv_2_user, "field 'iv2User'", ImageView.class);
    target.iv3User = Utils.findRequiredViewAsType(source, R.id.iv_3_user, "field 'iv3User'", ImageView.class);
    target.tvUser1name = Utils.findRequiredViewAsType(source, R.id.tv_user1_name, "field 'tvUser1name'", TextView.class);
    target.tvUser2name = Utils.findRequiredViewAsType(source, R.id.tv_user2_name, "field 'tvUser2name'", TextView.class);
    target.tvUser3name = Utils.findRequiredViewAsType(source, R.id.tv_user3_name, "field 'tvUser3name'", TextView.class);
    target.tvUser1Coin = Utils.findRequiredViewAsType(source, R.id.tv_user1_coin, "field 'tvUser1Coin'", TextView.class);
    target.tvUser2Coin = Utils.findRequiredViewAsType(source, R.id.tv_user2_coin, "field 'tvUser2Coin'", TextView.class);
    target.tvUser3Coin = Utils.findRequiredViewAsType(source, R.id.tv_user3_coin, "field 'tvUser3Coin'", TextView.class);
    target.llLeaderBoard = Utils.findRequiredViewAsType(source, R.id.ll_leaderboard, "field 'llLeaderBoard'", LinearLayout.class);
    target.rvListCourLeader = Utils.findRequiredViewAsType(source, R.id.rv_list_cour_leader, "field 'rvListCourLeader'", RecyclerView.class);
    target.llParentLeaderboard = Utils.findRequiredViewAsType(source, R.id.ll_parent_leaderboard, "field 'llParentLeaderboard'", LinearLayout.class);
    // Four buttons are bound the same way as the other views; no click listener is attached to
    // them in this class.
    target.btnCour = Utils.findRequiredViewAsType(source, R.id.btn_cour, "field 'btnCour'", Button.class);
    target.btnMod = Utils.findRequiredViewAsType(source, R.id.btn_mod, "field 'btnMod'", Button.class);
    target.btnMat = Utils.findRequiredViewAsType(source, R.id.btn_mat, "field 'btnMat'", Button.class);
    target.btnOrg = Utils.findRequiredViewAsType(source, R.id.btn_org, "field 'btnOrg'", Button.class);
    target.rvLeaderCourse = Utils.findRequiredViewAsType(source, R.id.rv_leaderboard_course, "field 'rvLeaderCourse'", RecyclerView.class);
    target.llLeaderCourse = Utils.findRequiredViewAsType(source, R.id.ll_leaderboard_course, "field 'llLeaderCourse'", LinearLayout.class);
    // A second set of three names and coin counts under the _leader ids, separate from the podium
    // fields above; both sets are bound and cleared together.
    target.tvUser1nameLeader = Utils.findRequiredViewAsType(source, R.id.tv_user1_name_leader, "field 'tvUser1nameLeader'", TextView.class);
    target.tvUser2nameLeader = Utils.findRequiredViewAsType(source, R.id.tv_user2_name_leader, "field 'tvUser2nameLeader'", TextView.class);
    target.tvUser3nameLeader = Utils.findRequiredViewAsType(source, R.id.tv_user3_name_leader, "field 'tvUser3nameLeader'", TextView.class);
    target.tvUser1CoinLeader = Utils.findRequiredViewAsType(source, R.id.tv_user1_coin_leader, "field 'tvUser1CoinLeader'", TextView.class);
    target.tvUser2CoinLeader = Utils.findRequiredViewAsType(source, R.id.tv_user2_coin_leader, "field 'tvUser2CoinLeader'", TextView.class);
    target.tvUser3CoinLeader = Utils.findRequiredViewAsType(source, R.id.tv_user3_coin_leader, "field 'tvUser3CoinLeader'", TextView.class);
    target.rlBubble = Utils.findRequiredViewAsType(source, R.id.rl_bubble, "field 'rlBubble'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be nulled before the view fields are cleared
    // through the local.
    ManagersLeaderboardFragment target = this.target;
    // A second unbind fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here so the fragment keeps no views of a
    // destroyed layout; a field added to the constructor must be added to this list too.
    target.rvLeaderBoard = null;
    target.iv1User = null;
    target.iv2User = null;
    target.iv3User = null;
    target.tvUser1name = null;
    target.tvUser2name = null;
    target.tvUser3name = null;
    target.tvUser1Coin = null;
    target.tvUser2Coin = null;
    target.tvUser3Coin = null;
    target.llLeaderBoard = null;
    target.rvListCourLeader = null;
    target.llParentLeaderboard = null;
    target.btnCour = null;
    target.btnMod = null;
    target.btnMat = null;
    target.btnOrg = null;
    target.rvLeaderCourse = null;
    target.llLeaderCourse = null;
    target.tvUser1nameLeader = null;
    target.tvUser2nameLeader = null;
    target.tvUser3nameLeader = null;
    target.tvUser1CoinLeader = null;
    target.tvUser2CoinLeader = null;
    target.tvUser3CoinLeader = null;
    target.rlBubble = null;
  }
}
