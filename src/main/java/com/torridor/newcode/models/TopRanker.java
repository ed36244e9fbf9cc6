/*
 * Serializable holder of one application leaderboard row: user id, first name, rank and allocated
 * coins, all strings that start empty.
 */
package com.torridor.newcode.models;

import java.io.Serializable;

/**
 * A row of the application leaderboard.
 */
public class TopRanker implements Serializable {
    private String user_id = "";
    private String firstname = "";
    /**
     * rank and coins_allocated are text, so ordering rows needs parsing; compared as strings, "10"
     * sorts before "9".
     */
    private String rank = "";
    private String coins_allocated = "";

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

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

    public String getCoins_allocated() {
        return coins_allocated;
    }

    public void setCoins_allocated(String coins_allocated) {
        this.coins_allocated = coins_allocated;
    }
}
