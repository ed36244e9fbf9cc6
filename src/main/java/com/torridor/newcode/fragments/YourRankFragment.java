package com.torridor.newcode.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.torridor.newcode.server.ApiCallUtils;

/**
 * The home card with the user's overall rank, loaded from the leaderboard; "See all" hands over to
 * the host's leaderboard tabs.
 */
public class YourRankFragment extends Fragment implements ApiCallUtils.RankInterface {
    private TextView tvYourRank;

    public static YourRankFragment newInstance(String someParam) {
        return withMsg(new YourRankFragment(), someParam);
    }

    /** Hands someParam to a home card fragment under the "msg" argument key. */
    static <F extends Fragment> F withMsg(F fragment, String someParam) {
        Bundle args = new Bundle();
        args.putString("msg", someParam);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.your_rank_fragment_layout, container, false);
        tvYourRank = view.findViewById(R.id.tv_your_rank);
        view.findViewById(R.id.tv_see_all_rank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SeeAllRankListener) getActivity()).openAllRankScreen();
            }
        });
        getMyRankData();
        ApiCallUtils.getLeaderboardData(this, getActivity(), new WebServices(), false);
        return view;
    }

    /** Shows the rank the leaderboard call left on the login; "", "NA" and "0" mean not ranked. */
    @Override
    public void getMyRankData() {
        String rank = WebServices.mLoginUtility.getRank();
        if (tvYourRank != null) {
            tvYourRank.setText(TextUtils.isEmpty(rank) || rank.equalsIgnoreCase("NA") || rank.equals("0")
                    ? "Not ranked yet" : "Your rank: " + rank);
        }
    }

    /** Implemented by the host activity. */
    public interface SeeAllRankListener {
        void openAllRankScreen();
    }
}
