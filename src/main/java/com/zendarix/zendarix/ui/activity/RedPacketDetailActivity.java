/*
 * Carries one RedPacketItem into RedPacketDetailFragment. start puts it in the intent under
 * RED_PACKET_DATA, baseInit unparcels it into mItem, and setContentFragment passes mItem on.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.zendarix.zendarix.data.remote.responseBean.RedPacketItem;
import com.zendarix.zendarix.ui.fragment.RedPacketDetailFragment;

public class RedPacketDetailActivity extends BaseFragmentActivity {
    /**
     * Key shared by start and baseInit.
     */
    public static final String RED_PACKET_DATA= "redPacketData";
    private RedPacketItem mItem;
    @Override
    protected void baseInit(Bundle savedInstanceState) {
        mItem = getIntent().getParcelableExtra(RED_PACKET_DATA);
    }

    @Override
    protected Fragment setContentFragment() {

        return RedPacketDetailFragment.newInstance(mItem);
    }
    /**
     * The item travels in the intent, so baseInit can read it back with getParcelableExtra only
     * while RedPacketItem is Parcelable.
     */
    public static void start(FragmentActivity activity, RedPacketItem redPacketItem){
        Intent intent = new Intent(activity, RedPacketDetailActivity.class);
        intent.putExtra(RED_PACKET_DATA, redPacketItem);
        activity.startActivity(intent);
    }
}
