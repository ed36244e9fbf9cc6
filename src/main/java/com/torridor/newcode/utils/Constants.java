package com.torridor.newcode.utils;

/**
 * The organization this build serves and the branch the signed-in user chose.
 */
public class Constants {
    public static String ORGANIZATION_ID = "1";
    public static String BRANCH_ID = "";
}
