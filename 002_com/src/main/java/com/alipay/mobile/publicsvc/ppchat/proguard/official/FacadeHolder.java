/*
 * At construction, gets an RPC proxy for the official-account facade and the public platform
 * external service from the app's micro-application context, and keeps both.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.official;

import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.publiccore.biz.service.impl.rpc.OfficialAccountFacade;

public final class FacadeHolder {
    // RPC 门面
    public final OfficialAccountFacade officialAccountFacade;

    private final PublicPlatformService platformService;

    public FacadeHolder() {
        AlipayApplication ctx = AlipayApplication.getInstance();
        MicroApplicationContext microApplicationContext = ctx.getMicroApplicationContext();

        // 公共号RPC
        {
            RpcService rpcService = (RpcService) microApplicationContext.findServiceByInterface(RpcService.class.getName());
            // The proxy is built once for each holder and exposed as a public field for callers to
            // invoke.
            this.officialAccountFacade = rpcService.getRpcProxy(OfficialAccountFacade.class);
        }

        {
            // This is an external service, so it comes from getExtServiceByInterface rather than
            // the findServiceByInterface lookup used for RpcService.
            this.platformService = (PublicPlatformService) ctx.getMicroApplicationContext().getExtServiceByInterface(
                PublicPlatformService.class.getName()
            );
        }
    }
}
