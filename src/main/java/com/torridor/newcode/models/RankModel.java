package com.torridor.newcode.models;

import java.io.Serializable;

/**
 * The user's own rank.
 */
public class RankModel implements Serializable {
    /** "0" when the user has no rank yet; then getMessage() says why */
    private String rank = "";
    private String message = "";

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
