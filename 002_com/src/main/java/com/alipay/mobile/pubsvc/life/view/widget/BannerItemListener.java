/*
 * Callback receiving the pager position and item of a tapped banner page.
 */
package com.alipay.mobile.pubsvc.life.view.widget;

import com.alipay.publiccore.client.pb.BannerInfoItem;

public interface BannerItemListener {

    void onBannerItemClick(int position, BannerInfoItem item);
}
