package com.alipay.mobileapp.biz.rpc.mdap;

import com.alipay.mobileapp.biz.rpc.mdap.vo.pb.UnifyCustomMdapReqPb;

/**
 * Log gateway facade: takes one behaviour log that the client sends by RPC.
 */
public interface UnifyCustomMdapFacade {

    /**
     * 上报一条行为日志
     */
    public void mobileUnifyRegister(UnifyCustomMdapReqPb req);
}
