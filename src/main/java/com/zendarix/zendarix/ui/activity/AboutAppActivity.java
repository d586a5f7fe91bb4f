package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.ui.fragment.AboutAppFragment;

/**
 * About the app: version, hotline and QQ group.
 */
public class AboutAppActivity extends BaseFragmentActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutAppActivity.class));
    }

    @Override
    protected void baseInit(Bundle savedInstanceState) {
    }

    @Override
    protected Fragment setContentFragment() {
        return AboutAppFragment.newInstance();
    }

    /**
     * The page asks for the call permission through this activity, so the answer is handed on.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request was made on the activity, so the fragment is not told on its own. This
        // expects a fragment to be in fg_content when the answer arrives.
        getSupportFragmentManager().findFragmentById(R.id.fg_content).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
