/*
 * Signs in, waits for the invite screen's award total to load, then opens the QR screen. The
 * bitmap shown there is decoded with ZXing and compared with the expected invite link for code
 * ZX8888.
 */
package com.zendarix.zendarix.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The invite QR code carries the user's invite link.
 */
@RunWith(RobolectricTestRunner.class)
public class QrActivityTest {

    @Test
    public void qrCodeEncodesTheInviteLink() throws Exception {
        AppDriver.server();
        AppDriver.signIn("13800000000", "abc123");
        AppDriver.tab(AppDriver.launch(), 3).findViewById(R.id.rl_my_invite).performClick();
        Activity invite = AppDriver.next();
        TextView total = (TextView) invite.findViewById(R.id.tv_total_award);
        // The QR screen is only opened after the total moves off 0, so the invite data is in
        // before the code is built.
        AppDriver.await(() -> !total.getText().toString().equals("0"));

        invite.findViewById(R.id.qr_code).performClick();
        Bitmap qr = ((BitmapDrawable) ((ImageView) AppDriver.next().findViewById(R.id.qr_image)).getDrawable()).getBitmap();
        // Copies the pixels row by row with a stride equal to the width, the packed ARGB layout
        // that RGBLuminanceSource reads.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns luminance into black and white before QRCodeReader decodes it.
        // decode throws if no code is found, which fails the test.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("https://m.lender.example/info/appextend?inviterCode=ZX8888", text);
    }
}
