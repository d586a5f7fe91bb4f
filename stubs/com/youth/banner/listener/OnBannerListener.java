// Stand-in for com.youth.banner.listener.OnBannerListener (Banner library).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
