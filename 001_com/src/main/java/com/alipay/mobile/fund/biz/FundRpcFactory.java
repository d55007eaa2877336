/*
 * Static accessors that each look up the RpcService in the micro-application context and return an
 * RPC proxy for one gateway manager: fund settings, bill query, transfer in and family home. Each
 * call repeats the lookup and nothing is cached here, so a caller that reuses a proxy must keep it
 * itself.
 */
package com.alipay.mobile.fund.biz;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilewealth.biz.service.gw.api.family.FamilyYebHomeManager;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundBillQueryManager;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundTransferInManager;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.pb.FundSetManagerPB;

public class FundRpcFactory {
    
    /**
     * The service is found by its interface class name and cast to RpcService. That needs
     * AlipayApplication.getInstance() to return the running application.
     */
    public static final FundSetManagerPB getSetManager(){
        RpcService rpcService = (RpcService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(
                        RpcService.class.getName());
        return rpcService.getRpcProxy(FundSetManagerPB.class);
    }
    
    public static final FundBillQueryManager getBillQueryManager(){
        RpcService rpcService = (RpcService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(
                        RpcService.class.getName());
        return rpcService.getRpcProxy(FundBillQueryManager.class);
    }
    
    public static final FundTransferInManager getTransferInManager(){
        RpcService rpcService = (RpcService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(
                        RpcService.class.getName());
        return rpcService.getRpcProxy(FundTransferInManager.class);
    }
    
    /**
     * Uses the same lookup as the accessors above, but with the family home manager interface.
     */
    public static final FamilyYebHomeManager getFamilyYebHomeManager(){
        RpcService rpcService = (RpcService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(
                        RpcService.class.getName());
        return rpcService.getRpcProxy(FamilyYebHomeManager.class);
    }

    
}
