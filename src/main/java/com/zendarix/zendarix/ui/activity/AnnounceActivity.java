/*
 * Shows a list of announcements in a fragment. The static start method packs the list into the
 * launch intent. baseInit reads it back and wraps it again in a new Bundle under the same key, and
 * setContentFragment passes that Bundle to the fragment.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.data.remote.responseBean.AnnounceItemRep;
import com.zendarix.zendarix.ui.fragment.AnnounceFragment;

import java.util.ArrayList;

public class AnnounceActivity extends BaseFragmentActivity {
    public static final String ANNOUNCE_DATA = "announce_data";
    private Bundle mExtra;

    @Override
    protected void baseInit(Bundle savedInstanceState) {
        ArrayList<AnnounceItemRep> announceItemReps = getIntent().getParcelableArrayListExtra(ANNOUNCE_DATA);
        // Built in baseInit because the base class calls baseInit before setContentFragment.
        mExtra = new Bundle();
        mExtra.putParcelableArrayList(ANNOUNCE_DATA, announceItemReps);
    }

    @Override
    protected Fragment setContentFragment() {
        return AnnounceFragment.newInstance(mExtra);
    }

    public static void start(Context context, ArrayList<AnnounceItemRep> announces) {
        Intent intent = new Intent(context, AnnounceActivity.class);
        intent.putParcelableArrayListExtra(ANNOUNCE_DATA, announces);
        context.startActivity(intent);
    }
}
