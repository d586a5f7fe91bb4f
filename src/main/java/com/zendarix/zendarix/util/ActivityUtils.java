package com.zendarix.zendarix.util;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Helpers for activities that host fragments.
 */
public class ActivityUtils {

    /**
     * Adds the fragment into the container view with the given id.
     */
    public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                             @NonNull Fragment fragment, int frameId) {
        // commit() only schedules the transaction, so the fragment is not attached yet on return,
        // and it throws if the activity has already saved its state.
        fragmentManager.beginTransaction().add(frameId, fragment).commit();
    }
}
