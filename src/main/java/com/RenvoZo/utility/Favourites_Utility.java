package com.RenvoZo.utility;

import java.io.Serializable;

/**
 * A material the user marked as favourite, as listed to the user.
 */
public class Favourites_Utility implements Serializable {
    private String type = "";
    private String image = "";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
