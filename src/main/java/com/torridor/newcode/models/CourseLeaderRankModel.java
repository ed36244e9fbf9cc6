/*
 * Serializable holder of one leaderboard row's first name, rank and total coins, all text and all
 * starting as empty strings rather than null.
 */
package com.torridor.newcode.models;

import java.io.Serializable;

/**
 * A row of a course, module or material leaderboard.
 */
public class CourseLeaderRankModel implements Serializable {
    private String firstname = "";
    /**
     * rank and totalCoins stay strings, so sorting or summing them needs parsing by the reader.
     */
    private String rank = "";
    private String totalCoins = "";

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getTotalCoins() {
        return totalCoins;
    }

    public void setTotalCoins(String totalCoins) {
        this.totalCoins = totalCoins;
    }
}
