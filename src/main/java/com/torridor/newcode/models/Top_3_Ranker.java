/*
 * Serializable holder of a podium entry's first name, photo and allocated coins, each a string
 * starting empty.
 */
package com.torridor.newcode.models;

import java.io.Serializable;

/**
 * One of the three leaders shown on the podium (LoginUtility.getTop3RankerArrayList()).
 */
public class Top_3_Ranker implements Serializable {
    private String firstname = "";
    /**
     * photo is stored as a plain string; nothing here loads or checks it, and it stays empty until
     * set.
     */
    private String photo = "";
    /**
     * coins_allocated is text, to be shown or parsed by the reader.
     */
    private String coins_allocated = "";

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCoins_allocated() {
        return coins_allocated;
    }

    public void setCoins_allocated(String coins_allocated) {
        this.coins_allocated = coins_allocated;
    }
}
