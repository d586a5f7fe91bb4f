/*
 * Shows a single message in full: start() puts the parcelable message in the intent, baseInit
 * unpacks it into mMessage, and setContentFragment builds the page from that field.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.data.remote.responseBean.MessageRep;
import com.zendarix.zendarix.ui.fragment.MessageDetailFragment;

/**
 * One message in full.
 */
public class MessageDetailActivity extends BaseFragmentActivity {

    private static final String KEY = "message";
    private MessageRep mMessage;

    public static void start(Context context, MessageRep message) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra(KEY, message);
        context.startActivity(intent);
    }

    @Override
    protected void baseInit(Bundle savedInstanceState) {
        // Has to happen before setContentFragment, which reads mMessage; null if the intent
        // carries no message.
        mMessage = getIntent().getParcelableExtra(KEY);
    }

    @Override
    protected Fragment setContentFragment() {
        return MessageDetailFragment.newInstance(mMessage);
    }
}
