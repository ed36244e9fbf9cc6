package com.torridor.newcode.models;

import java.io.Serializable;

/**
 * The answer to a participation submitted for a training.
 */
public class PaticepatStatus implements Serializable {
    private String msg = "";

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
