package com.alipay.mobile.socialtimelinesdk.utils;

import com.alipay.mobile.personalbase.model.Link2CardInfo;

public interface TlLink2CardManager$LinkResultListener {
    /**
     * 请求卡片开始的回调
     */
    public void onQueryStart();
    /**
     * 卡片查询结果回调
     */
    void onQueryResult(boolean success, Link2CardInfo link2CardInfo);

    /**
     * Called when no link can be found in the text.
     */
    void onParseFailed();
}
