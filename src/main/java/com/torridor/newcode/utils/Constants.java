package com.torridor.newcode.utils;

/**
 * The organization and branch this build is tied to; empty for a build that serves any
 * organization (the signed-in user's values are used then).
 */
public class Constants {
    public static String ORGANIZATION_ID = "";
    public static String BRANCH_ID = "";
}
