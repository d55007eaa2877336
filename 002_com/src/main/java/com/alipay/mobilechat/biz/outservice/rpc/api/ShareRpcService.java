/*
 * Declares shareAutsh, which takes a ShareAuthReq and returns a ShareAuthResult.
 */
package com.alipay.mobilechat.biz.outservice.rpc.api;

import com.alipay.mobilechat.biz.outservice.rpc.request.ShareAuthReq;
import com.alipay.mobilechat.biz.outservice.rpc.response.ShareAuthResult;

public interface ShareRpcService {

    ShareAuthResult shareAutsh(ShareAuthReq shareAuthReq);

}
