package com.RenvoZo.socialkms.fragments;

import android.support.v4.app.Fragment;

/**
 * A page of the social screens; each page names itself.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract String getTitle();
}
