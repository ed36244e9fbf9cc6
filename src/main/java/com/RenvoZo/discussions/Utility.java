package com.RenvoZo.discussions;

import android.net.Uri;
import android.text.TextUtils;

import com.RenvoZo.WebServices.WebServices;
import com.torridor.newcode.models.BranchModel;

/**
 * Helpers of the discussion links.
 */
public class Utility {

    /**
     * A link that names a branch ("branch_id" in its query) switches the signed-in user to that
     * branch, when the user belongs to it; other links change nothing.
     */
    public static void setBranchIdFromDeepLink(String deepLinkUrl) {
        if (TextUtils.isEmpty(deepLinkUrl) || WebServices.mLoginUtility.getBranchModelArrayList() == null) {
            return;
        }
        Uri uri = Uri.parse(deepLinkUrl);
        String branchId = uri.isHierarchical() ? uri.getQueryParameter("branch_id") : null;
        for (BranchModel branch : WebServices.mLoginUtility.getBranchModelArrayList()) {
            if (!TextUtils.isEmpty(branchId) && branchId.equals(branch.getBranch_id())) {
                WebServices.mLoginUtility.setBranch_id(branchId);
            }
        }
    }
}
