/*
 * Encrypts a password string with RSA as an RpcExcutor task and hands the outcome to a listener:
 * excute encrypts the first parameter through the RSAService extension, and onRpcFinish turns a
 * non-null result into onSuccess and a null one into onFail.
 */
package com.alipay.asset.common.rpc;

import com.alipay.mobile.common.rpc.ext.RpcExcutor;
import com.alipay.mobile.framework.service.ext.security.RSAService;

public class RsaEncryptRpc extends RpcExcutor<String> {

    private final RsaEncryptListener listener;

    public RsaEncryptRpc(RsaEncryptListener listener) {
        super();
        this.setShowNetworkErrorView(false);
        this.listener = listener;
    }

    @Override
    public String excute(Object... param) {

        String pwd = (String) param[0];

        RSAService rsaService = (RSAService) getExtServiceByInterface(RSAService.class);

        // A null or empty first parameter returns null without encrypting, which onRpcFinish
        // reports as onFail.
        if (param[0] != null && !"".equals(param[0])) {

            return rsaService.RSAEncrypt(pwd, false);

        } else {
            return null;
        }
    }

    @Override
    public void onRpcFinish(String result, Object... param) {
        if (result != null) {
            listener.onSuccess(result);
        } else {
            listener.onFail();
        }
    }

    public interface RsaEncryptListener {

        void onSuccess(String ciphertext);

        void onFail();
    }

}
