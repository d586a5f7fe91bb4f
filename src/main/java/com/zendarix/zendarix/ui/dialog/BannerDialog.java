/*
 * Shows the first banner image from the list given to setData; a tap hands its redirect link to
 * the parent HomeFragment and then dismisses. setData must be called with a non-empty list before
 * the view is created, since initView reads element 0 directly. The close icon or an outside tap
 * dismisses without opening anything.
 */
package com.zendarix.zendarix.ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.responseBean.DialogBannerRep;
import com.zendarix.zendarix.ui.fragment.HomeFragment;

import java.util.ArrayList;

/**
 * 首页弹窗广告: 显示第一张图, 点击按首页的跳转规则打开
 */
public class BannerDialog extends BaseDialog {
    private ArrayList<DialogBannerRep> mData;

    @Override
    protected boolean outside() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_banner;
    }

    @Override
    protected void initView(View view) {
        ImageView ivBanner = (ImageView) view.findViewById(R.id.iv_banner);
        // Glide is bound to this fragment, so the image load follows the dialog's lifecycle.
        Glide.with(this).load(mData.get(0).getImageUrl()).into(ivBanner);
        ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String redirectUrl = mData.get(0).getRedirectUrl();
                // The link opens only when the URL is non-empty and the dialog was shown from a
                // HomeFragment's child fragment manager; otherwise the tap just dismisses.
                if (!TextUtils.isEmpty(redirectUrl) && getParentFragment() instanceof HomeFragment) {
                    ((HomeFragment) getParentFragment()).openRedirectUrl(redirectUrl);
                }
                dismiss();
            }
        });
        view.findViewById(R.id.iv_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    public void setData(ArrayList<DialogBannerRep> data) {
        mData = data;
    }
}
