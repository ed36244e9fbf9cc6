package com.RenvoZo.utility;

import java.io.Serializable;

/**
 * The device the user signed in from (LoginUtility.getDevice()).
 */
public class DeviceUtility implements Serializable {
    private String push_token = "";

    public String getPush_token() {
        return push_token;
    }

    public void setPush_token(String push_token) {
        this.push_token = push_token;
    }
}
