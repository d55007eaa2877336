/*
 * Callback contract for telling a listener that advert data, including video advert data, has
 * arrived.
 */
package com.alipay.android.widget.fh.listener;

import com.alipay.android.widget.fh.model.VideoModel;

public interface AdvertUpdateListener {

    void onAdvertReturned();

    /**
     * 视频广告数据返回
     */
    void onFestivalAdvertReturned(VideoModel model);
}
