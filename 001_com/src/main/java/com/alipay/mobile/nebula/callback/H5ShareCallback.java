package com.alipay.mobile.nebula.callback;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5CallBack;
import com.alipay.mobile.h5container.api.H5Page;

/**
 * Receives the share content a page's scripts return and hands it to the share result.
 */
public class H5ShareCallback implements H5CallBack {

    /** Gets the share content of a page. */
    public interface ShareResult {
        void shareResult(JSONObject result);

        void shareResult(String s1, String s2, String s3, String s4);
    }

    private final H5Page h5Page;
    private final ShareResult shareResult;

    public H5ShareCallback(H5Page h5Page, ShareResult shareResult) {
        this.h5Page = h5Page;
        this.shareResult = shareResult;
    }

    @Override
    public void onCallBack(JSONObject param) {
        if (shareResult != null) {
            shareResult.shareResult(param == null ? new JSONObject() : param);
        }
    }
}
