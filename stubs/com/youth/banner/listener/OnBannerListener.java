// Stand-in for Banner 1.4 (com.youth.banner), which no registry serves: only the members this project calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
