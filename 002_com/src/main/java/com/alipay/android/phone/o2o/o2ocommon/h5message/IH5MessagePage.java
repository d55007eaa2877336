/*
 * Callback contract for pages that receive refresh broadcasts through H5MessageManager.
 */
package com.alipay.android.phone.o2o.o2ocommon.h5message;

import com.alibaba.fastjson.JSONObject;

public interface IH5MessagePage {
    void checkPageNeedRefresh(JSONObject jsonObject);

    void h5MsgRefreshPage();
}
