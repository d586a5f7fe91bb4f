/*
 * Screen for opening the custody account, started for a result so the caller learns the outcome;
 * its page is the fragment from setContentFragment.
 */
package com.zendarix.zendarix.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.ui.fragment.OpenSinaFragment;

/**
 * Opens the user's custody account with their real name and ID number.
 */
public class OpenSinaActivity extends BaseFragmentActivity {

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, OpenSinaActivity.class), requestCode);
    }

    @Override
    protected void baseInit(Bundle savedInstanceState) {
    }

    @Override
    protected Fragment setContentFragment() {
        // Hands over the whole extras bundle; startForResult adds none, so getExtras gives null on
        // that route.
        return OpenSinaFragment.newInstance(getIntent().getExtras());
    }
}
