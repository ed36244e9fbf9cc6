/*
 * Shows a chain of coin-reward cards for a finished material, read from the "material_utility"
 * extra. The first card shows the base coins. "Earn more" switches to a punctuality bonus, and the
 * next button to a knowledge bonus, and each of these steps adds its bonus to coinCollected. The
 * last button writes the total into both the extra's object and the material found by id through
 * FlowingCourseUtils, then closes. Closing, or any step whose condition fails, finishes without
 * storing the total.
 */
package com.torridor.newcode.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.utility.FlowingCourseUtils;
import com.RenvoZo.utility.MeterialUtility;
import com.torridor.newcode.utils.Utils;

public class BonusCoinsDialogActivity extends AppCompatActivity {

    TextView tvCoin,tvHead,tvDesc,tvUserName;
    Button btnEarnMore, btnPro,btnProNext;
    MeterialUtility meterialUtility;
    ImageView btnClose;
    /**
     * Running coin total: starts as the parsed base coins, or stays 0 if they are not numeric, and
     * grows with each bonus.
     */
    int coinCollected;
    RelativeLayout rlStar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_coins_dialog);
        tvCoin = findViewById(R.id.tv_coin);
        tvHead = findViewById(R.id.tv_head);
        tvDesc = findViewById(R.id.tv_desc);
        tvUserName = findViewById(R.id.tv_user_name);
        btnEarnMore = findViewById(R.id.btn_more);
        btnPro = findViewById(R.id.btn_pro);
        btnProNext = findViewById(R.id.btn_pro_next);
        btnEarnMore = findViewById(R.id.btn_more);
        btnClose = findViewById(R.id.iv_cross);
        rlStar = findViewById(R.id.rl_star);

        meterialUtility = (MeterialUtility) getIntent().getSerializableExtra("material_utility");

        tvHead.setText(Html.fromHtml("Great going " + WebServices.mLoginUtility.getFirstname() + "!"));
        tvDesc.setText(Html.fromHtml("You earned <b>" + meterialUtility.getCoins() + " out of 100</b> coins.Let's earn more coins by " +
                "\nstaying on this journey!"));
        tvCoin.setText(meterialUtility.getCoins());
        // The base coins are recorded as earned before any bonus step.
        meterialUtility.setEarned_coins(meterialUtility.getCoins());

        try {
            coinCollected = Integer.valueOf(meterialUtility.getCoins());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnEarnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The punctuality step needs both window dates to differ from the all-zero
                // datetime text and Utils.isMaterialAccessOnTime to accept them; otherwise the
                // activity closes.
                if (!meterialUtility.getPunctuality_bonus_start_date().equalsIgnoreCase("0000-00-00 00:00:00") &&
                        !meterialUtility.getPunctuality_bonus_end_date().equalsIgnoreCase("0000-00-00 00:00:00") &&
                        Utils.isMaterialAccessOnTime(meterialUtility.getPunctuality_bonus_start_date(), meterialUtility.getPunctuality_bonus_end_date())) {
                    // The bonus must be enabled with "YES" in any letter case. The card is then
                    // restyled and the coin text is replaced with the bonus amount.
                    if (!TextUtils.isEmpty(meterialUtility.getIs_punctuality_bonus()) && meterialUtility.getIs_punctuality_bonus().equalsIgnoreCase("YES")) {
                        rlStar.setBackgroundResource(R.drawable.punch_coin);
                        CardView cardView = findViewById(R.id.cv_layout);
                        cardView.setCardBackgroundColor(getResources().getColor(R.color.dark_yello));
                        tvHead.setText("Punctuality Bonus!");
                        tvCoin.setTextColor(Color.BLACK);
                        if (!TextUtils.isEmpty(meterialUtility.getPunctuality_bonus())) {
                            tvCoin.setText(meterialUtility.getPunctuality_bonus());
                            meterialUtility.setEarn_pun(meterialUtility.getPunctuality_bonus());
                            tvUserName.setText("Great going " + WebServices.mLoginUtility.getFirstname() + "!");
                            tvDesc.setText(Html.fromHtml("You have completed this <b>on time</b> so we'r giving you <b>" + meterialUtility.getPunctuality_bonus() + " bonus coins!</b>"));
                        }
                        btnEarnMore.setVisibility(View.GONE);
                        btnPro.setVisibility(View.VISIBLE);

                    } else finish();
                    // parseInt throws NumberFormatException for null or non-numeric text, for
                    // example when the bonus amount was empty and earn_pun was never set; it is
                    // caught, so the total stays unchanged.
                    try {
                        coinCollected += Integer.parseInt(meterialUtility.getEarn_pun());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else finish();
            }
        });
        btnPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!meterialUtility.getKnowledge_bonus_start_date().equalsIgnoreCase("0000-00-00 00:00:00") &&
                        !meterialUtility.getKnowledge_bonus_end_date().equalsIgnoreCase("0000-00-00 00:00:00") &&
                        Utils.isMaterialAccessOnTime(meterialUtility.getKnowledge_bonus_start_date(), meterialUtility.getKnowledge_bonus_end_date())) {

                    // Knowledge bonus requires the flag "YES" and score_per exactly "100" or "200"
                    // as text, so "100.0" or "99" fail this check.
                    if ((!TextUtils.isEmpty(meterialUtility.getIs_knowledge_bonus()) && meterialUtility.getIs_knowledge_bonus().equalsIgnoreCase("YES")) &&
                            (!TextUtils.isEmpty(meterialUtility.getScore_per())) && (meterialUtility.getScore_per().equalsIgnoreCase("100") ||
                            meterialUtility.getScore_per().equalsIgnoreCase("200"))) {
                        tvHead.setText("Knowledge Bonus!");
                        if (!TextUtils.isEmpty(meterialUtility.getKnowledge_bonus())) {
                            tvCoin.setText(meterialUtility.getKnowledge_bonus());
                            meterialUtility.setEarn_know(meterialUtility.getKnowledge_bonus());
                            tvUserName.setText("Great going " + WebServices.mLoginUtility.getFirstname() + "!");
                            tvDesc.setText(Html.fromHtml("You scored <b>100% on the quiz</b> so we'r giving you <b>" + meterialUtility.getKnowledge_bonus() + " bonus coins!</b>"));
                            try {
                                // Added only when the bonus amount text is present; a parse
                                // failure leaves the total unchanged.
                                coinCollected += Integer.parseInt(meterialUtility.getEarn_know());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                    } else finish();
                    // Swapping buttons makes the next tap go to the saving step.
                    btnPro.setVisibility(View.GONE);
                    btnProNext.setVisibility(View.VISIBLE);

                } else {
                    finish();
                }

            }
        });
        btnProNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the total on both copies: base 20 plus punctuality 5 plus knowledge 10
                // gives 35. If no material matches the id, only the extra's object is updated.
                meterialUtility.setCoins_allocated(coinCollected);
                MeterialUtility shared = FlowingCourseUtils.getMaterialByMaterialId(meterialUtility.getMaterial_id());
                if (shared != null) shared.setCoins_allocated(coinCollected);
                finish();
            }
        });
    }
}
