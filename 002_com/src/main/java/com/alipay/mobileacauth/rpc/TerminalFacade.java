package com.alipay.mobileacauth.rpc;

import com.alipay.mobileacauth.rpc.vo.TerminalVerifyReq;
import com.alipay.mobileacauth.rpc.vo.TerminalVerifyRes;

/**
 * Terminal gateway facade: checks a device's tid.
 */
public interface TerminalFacade {

    /**
     * 校验终端tid是否有效
     */
    public TerminalVerifyRes verify(TerminalVerifyReq req);
}
