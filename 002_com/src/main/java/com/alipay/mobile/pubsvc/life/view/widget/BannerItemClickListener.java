/*
 * Click handler for one banner page. It passes the page's pager position and banner item to the
 * banner view's item listener.
 */
package com.alipay.mobile.pubsvc.life.view.widget;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.publiccore.client.pb.BannerInfoItem;

final class BannerItemClickListener implements OnClickListener{

    final int                position;
    final BannerInfoItem     item;
    final BannerPagerAdapter adapter;

    BannerItemClickListener(BannerPagerAdapter adapter, int position, BannerInfoItem item){
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after the page was built still gets the
        // click. With no listener the click does nothing.
        if(adapter.bannerView.listener != null){
            adapter.bannerView.listener.onBannerItemClick(position, item);
        }
    }
}
