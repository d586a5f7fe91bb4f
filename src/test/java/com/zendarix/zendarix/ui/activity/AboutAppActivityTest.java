/*
 * Drives the About screen through its three actions. The version text is built from the app's
 * version name. A tap copies the QQ number to the clipboard and shows a toast. A tap on the
 * hotline asks for confirmation, requests CALL_PHONE and, once it is granted, starts a call intent
 * to the hotline number.
 */
package com.zendarix.zendarix.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;

import com.blankj.utilcode.util.AppUtils;
import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * About: the version, copying the QQ group, and the hotline once the call permission is granted.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutAppActivityTest {

    @Test
    public void showsVersionCopiesQqAndCallsTheHotline() {
        Activity about = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        assertTrue(AppDriver.texts(about).contains("示例理财V" + AppUtils.getAppVersionName()));

        about.findViewById(R.id.about_qq).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals("4000000000", ((ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        about.findViewById(R.id.about_phone).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The permission request may come after the dialog click returns, so the test runs the
        // main looper until one has been recorded.
        AppDriver.await(() -> shadowOf(about).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(about).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        // Granting on the shadow application does not deliver the result to the screen; the
        // callback is called by hand, as the system would after the user allows it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        about.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-0000-000", call.getDataString());
    }
}
