/*
 * Encrypts one string with the platform's RSAService as an RPC task and reports to a listener: a
 * non-null ciphertext goes to onSuccess, and a null result goes to onFail.
 */
package com.alipay.asset.common.rpc;

import com.alipay.mobile.common.rpc.ext.RpcExcutor;
import com.alipay.mobile.framework.service.ext.security.RSAService;

public class RsaEncryptRpc extends RpcExcutor<String>
{
  private final RsaEncryptListener listener;

  public RsaEncryptRpc(RsaEncryptListener paramRsaEncryptListener)
  {
    setShowNetworkErrorView(false);
    this.listener = paramRsaEncryptListener;
  }

  @Override
  public String excute(Object... paramArrayOfObject)
  {
    String str = (String)paramArrayOfObject[0];
    RSAService localRSAService = (RSAService)getExtServiceByInterface(RSAService.class);
    // A null or empty first argument gives null, which onRpcFinish reports as a failure.
    if ((paramArrayOfObject[0] == null) || ("".equals(paramArrayOfObject[0])))
      return null;
    return localRSAService.RSAEncrypt(str, false);
  }

  @Override
  public void onRpcFinish(String paramString, Object... paramArrayOfObject)
  {
    if (paramString != null)
    {
      this.listener.onSuccess(paramString);
      return;
    }
    this.listener.onFail();
  }

  public abstract interface RsaEncryptListener
  {
    public abstract void onFail();

    public abstract void onSuccess(String paramString);
  }
}
