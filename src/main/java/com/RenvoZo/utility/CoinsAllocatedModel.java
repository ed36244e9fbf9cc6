package com.RenvoZo.utility;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * The coins a material is worth: at most getMaxCoins(), earned in proportion to the score.
 */
public class CoinsAllocatedModel implements Serializable {
    private String maxCoins = "";
    /** How many times the coins of this material were already redeemed; "" or "0" when never. */
    private String redeem = "";

    public String getMaxCoins() {
        return maxCoins;
    }

    public void setMaxCoins(String maxCoins) {
        this.maxCoins = maxCoins;
    }

    public String getRedeem() {
        return redeem;
    }

    public void setRedeem(String redeem) {
        this.redeem = redeem;
    }

    /**
     * The coins earned by a score of percentage (0-100): maxCoins * percentage / 100, and 0 when the
     * coins were already redeemed or the score is below the material's passing percentage.
     */
    public int getCoinsAccToPercentage(MeterialUtility meterialUtility, int percentage, String redeem) {
        if (toInt(redeem) > 0)
            return 0;
        if (meterialUtility != null && percentage < toInt(meterialUtility.getPassing_percentage()))
            return 0;
        int percent = Math.max(0, Math.min(100, percentage));
        return toInt(maxCoins) * percent / 100;
    }

    private static int toInt(String value) {
        if (TextUtils.isEmpty(value))
            return 0;
        try {
            return (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
