/*
 * Declares ways to create passes from ids, from a preview request or from an app id, and to query
 * pass preview data.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.manager;

import com.alipay.kabaoprod.biz.mwallet.pass.request.PassAddReq;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassPreviewReq;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassAddResult;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;

public interface ThirdEvoucherCreateManager {

    /**
     * 创建卡券
     */
    public PassAddResult asynCreateAlipass(String passId, String voucherId);

    /**
     * 创建预览卡券
     */
    public PassInfoResult addAlipassByPreview(PassAddReq passAddReq);

    /**
     * 卡券查询
     */
    public PassInfoResult queryPassPreviewInfo(PassPreviewReq passPreviewReq);

    /**
     * 获取卡券展示接口
     */
    PassInfoResult addAlipass(String appId);
}
