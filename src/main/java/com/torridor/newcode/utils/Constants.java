package com.torridor.newcode.utils;

/**
 * The organization this build serves (the stand-in server's seed organization) and the branch the
 * signed-in user chose.
 */
public class Constants {
    public static String ORGANIZATION_ID = "1";
    public static String BRANCH_ID = "";
}
