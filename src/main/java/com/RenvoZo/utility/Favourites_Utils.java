package com.RenvoZo.utility;

import java.io.Serializable;

/**
 * A favourite row of the local cache, waiting to be sent to the server or removed there.
 */
public class Favourites_Utils implements Serializable {
    /** the server's id; empty while the favourite exists only in the local cache */
    private String favourite_id = "";
    private String item_id = "";
    private String item_type = "";

    public String getFavourite_id() {
        return favourite_id;
    }

    public void setFavourite_id(String favourite_id) {
        this.favourite_id = favourite_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }
}
