/*
 * Shows a QR code for a URL passed in the arguments and lets the user share or save a picture of
 * it. newInstance stores the URL and onCreate reads it back. initContentView encodes the URL into
 * a 600-pixel QR bitmap shown inside the qr_bg layout, and registers the fragment itself as click
 * listener for the six action buttons. Each tap rasterises that layout into viewBitmap, which then
 * goes to ShareUtil for a chosen social target or to BitmapUtil for a file in the camera folder.
 * The close button finishes the host activity.
 */
package com.zendarix.zendarix.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.WriterException;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.ui.customview.zxing.encoding.EncodingHandler;
import com.zendarix.zendarix.util.BitmapUtil;
import com.zendarix.zendarix.util.ShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class QrFragment extends BaseTopFragment {

    private ImageView mImageView;
    /**
     * Raw text to encode, set once in onCreate from the "url" argument that newInstance writes.
     */
    private String url;

    private RelativeLayout wx, wxc;

    private RelativeLayout qq, qqc;

    private RelativeLayout save;
    private RelativeLayout mRelativeLayout;

    /**
     * Keeps the URL in the arguments bundle so it survives the fragment being recreated; onCreate
     * reads it back under the same "url" key.
     */
    public static Fragment newInstance(String url) {
        QrFragment qrFragment = new QrFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        qrFragment.setArguments(args);
        return qrFragment;
    }

    @Override
    protected CharSequence setTitle() {
        return "邀请二维码分享";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_qr;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments().getString("url");
    }

    @Override
    protected void initContentView(View view) {
        mImageView = (ImageView) view.findViewById(R.id.qr_image);
        mRelativeLayout = (RelativeLayout) view.findViewById(R.id.qr_bg);

        view.findViewById(R.id.wx_share).setOnClickListener(this);
        view.findViewById(R.id.wxc_share).setOnClickListener(this);
        view.findViewById(R.id.qq_share).setOnClickListener(this);
        view.findViewById(R.id.qqc_share).setOnClickListener(this);
        view.findViewById(R.id.save_share).setOnClickListener(this);
        view.findViewById(R.id.close_share).setOnClickListener(this);

        // A null or blank URL skips encoding and only shows a failure toast, which leaves the
        // image empty; a WriterException from the encoder is only logged.
        try {
            if (url != null && !"".equals(url.trim())) {
                Bitmap qrBitmap = EncodingHandler.createQRCode(url, 600);
                if (qrBitmap != null) {
                    mImageView.setImageBitmap(qrBitmap);
                    viewBitmap = BitmapUtil.convertViewToBitmap(mRelativeLayout, mRelativeLayout.getWidth(), mRelativeLayout.getHeight());
                }
            } else {
                Toast.makeText(getContext(), "二维码生成失败！", Toast.LENGTH_SHORT).show();
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a full-width popup from share_window and anchors it at the bottom of the window that
     * holds v. The popup is focusable, has a white background and is not set to close on outside
     * touches.
     */
    private void show(View v) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.share_window, null);
        final PopupWindow popupWindow = new PopupWindow(view);

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);

        ColorDrawable cd = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(cd);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // The base class receives every click first; the fragment then handles its own button ids
        // below.
        super.onClick(v);
        // Capture the QR background layout as the image to share or save
        viewBitmap = BitmapUtil.convertViewToBitmap(mRelativeLayout, mRelativeLayout.getWidth(), mRelativeLayout.getHeight());
        // The four share cases differ only in their SHARE_MEDIA target: wx_share uses WEIXIN,
        // wxc_share uses WEIXIN_CIRCLE, qq_share uses QQ and qqc_share uses QZONE. If the capture
        // is null, each shows a toast instead of sharing.
        switch (v.getId()) {
            case R.id.wx_share:
                if (viewBitmap != null) {
                    ShareUtil.shareImg(getActivity(), SHARE_MEDIA.WEIXIN, viewBitmap);
                } else {
                    ToastUtils.showShort("图片生成失败，请先保存在分享");
                }
                break;
            case R.id.wxc_share:
                if (viewBitmap != null) {
                    ShareUtil.shareImg(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, viewBitmap);
                } else {
                    ToastUtils.showShort("图片生成失败，请先保存在分享");
                }
                break;
            case R.id.qq_share:
                if (viewBitmap != null) {
                    ShareUtil.shareImg(getActivity(), SHARE_MEDIA.QQ, viewBitmap);
                } else {
                    ToastUtils.showShort("图片生成失败，请先保存在分享");
                }
                break;
            case R.id.qqc_share:
                if (viewBitmap != null) {
                    ShareUtil.shareImg(getActivity(), SHARE_MEDIA.QZONE, viewBitmap);
                } else {
                    ToastUtils.showShort("图片生成失败，请先保存在分享");
                }
                break;
            // Writes the capture as IMG_qrbg into DCIM/Camera under the external storage root.
            case R.id.save_share:
                // savePhoto returns null when nothing was saved, e.g. for a null viewBitmap.
                String saved = BitmapUtil.savePhoto(viewBitmap, Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/",
                        "IMG_qrbg");
                // Any non-null result from savePhoto counts as success.
                ToastUtils.showShort(saved != null ? "保存图片成功" : "保存图片失败");
                break;
            case R.id.close_share:
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
        }
    }

    /**
     * Latest capture of the qr_bg layout. initContentView and every click overwrite it, and the
     * share and save cases read it.
     */
    Bitmap viewBitmap;
}
