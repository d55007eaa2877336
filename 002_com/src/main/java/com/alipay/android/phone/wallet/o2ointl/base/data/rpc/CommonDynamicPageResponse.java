/*
 * Response for a dynamic page: to the inherited area info it adds title bar colour, overlay flag
 * and buttons, the page title and share data, and raw fastjson page data.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.rpc;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

public class CommonDynamicPageResponse extends WithAreaInfoDynamicResponse
        implements Serializable {
    public List shareInfos;
    public String titleBarColor;
    public JSONObject pageData;
    public boolean titleBarOverlay;
    public String pageTitle;
    public List titleButtons;
    //all information of spm here
    public JSONObject spmInfos;
}
