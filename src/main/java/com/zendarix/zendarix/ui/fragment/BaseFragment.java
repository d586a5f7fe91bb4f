package com.zendarix.zendarix.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * Base of every page; each page names itself.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * A getter despite its name: returns the page's name.
     */
    public abstract String setPageName();
}
