/*
 * Gets the RSA key from the gateway through an RSAService foreground proxy built in the
 * constructor. It keeps the first non-null result in the instance and returns it on later calls.
 */
package com.ali.user.mobile.rsa;

import android.content.Context;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.rpc.IRpcFactory;
import com.ali.user.mobile.rpc.RpcManager;
import com.alipay.aliusergw.biz.shared.facade.RSAService;
import com.alipay.aliusergw.biz.shared.processer.rsa.RSAPKeyResult;

public class AliuserRSAHandler implements RSAHandler {
    
    private RSAService rsaService;
    
    private RSAPKeyResult rsaKeyResult;
    
    public AliuserRSAHandler(Context context) {
        IRpcFactory rpcFactory = RpcManager.getRpcFactory2(context, true);
        rsaService = rpcFactory.getRpcProxy(RSAService.class);
    }

    public RSAPKeyResult getRSAKey() {
        AliUserLog.d("AliuserRSAHandler", "getRSAKey");
        // A null result is never kept, so the next call asks the service again.
        if(rsaKeyResult != null){           // 已有缓存则直接返回
            return rsaKeyResult;
        }
        rsaKeyResult = rsaService.getRSAKey();
        return rsaKeyResult;
    }

}
