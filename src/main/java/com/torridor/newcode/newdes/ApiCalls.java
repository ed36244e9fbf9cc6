package com.torridor.newcode.newdes;

import android.content.Context;

import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.torridor.newcode.server.ApiCallUtils;

/**
 * The newdes screens' handle on the server calls of ApiCallUtils, made for one screen with its
 * database, web services and context; the calls take these as their own arguments.
 */
public class ApiCalls extends ApiCallUtils {
    public ApiCalls(DataBase dataBase, WebServices webServices, Context context) {
    }
}
