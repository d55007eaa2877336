package com.alipay.mobile.nebula.provider;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.CardShareInfo;
import com.alipay.mobile.h5container.api.H5Page;

/**
 * Looks up the card a shared page is shown as, and keeps the share content the page's scripts
 * gave in step with it.
 */
public interface H5CardShareProvider {

    /** Told how the card lookup goes. */
    public interface CardShareCallBack {
        void onCardResult(CardShareInfo cardShareInfo);

        void onNoneCardResult();

        void showLoading();

        void hideLoading();
    }

    void requestShareInfo(String url, CardShareCallBack callBack, H5Page h5Page, JSONObject linkCardInfo);

    void syncAutoJsContent(String url, JSONObject linkCardInfo);

    void release();
}
