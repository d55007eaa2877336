package com.alipay.kabaoprod.biz.mwallet.pass.manager;

import com.alipay.kabaoprod.biz.mwallet.pass.request.PassBaseInfoListReq;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassInfoQueryReq;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassInfoReq;
import com.alipay.kabaoprod.biz.mwallet.pass.result.DeletePassResult;
import com.alipay.kabaoprod.biz.mwallet.pass.result.MsgPassInfoResult;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassBaseInfoListResult;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.kabaoprod.biz.mwallet.pass.result.ShareInfoResult;

/**
 * RPC facade of the user's passes: their detail, the list of a channel, the pass of a message,
 * sharing and deleting one.
 */
public interface PassManager {

    PassInfoResult queryPassInfoNew(PassInfoReq req);

    PassBaseInfoListResult queryPassListByChannelId(PassBaseInfoListReq req);

    MsgPassInfoResult queryMsgPassInfo(PassInfoQueryReq req);

    ShareInfoResult getShareInfo(String passId);

    DeletePassResult deleteUserPass(String passId);
}
