/*
 * Handles the edit-nickname RPC for the screen presented by NickNameEditor. An exception passes
 * null to the view's onExitConfirmed, and a failure passes the response's memo there. Success
 * passes the requested nickname to onExitFailed and then queues a CommunityInfoCacheTask on the
 * owner's executor. The request is kept so that success can report the nickname that was sent.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.group.proguard.f.ExitCommunityView;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.req.EditNickNameReq;
import com.alipay.mobilecommunity.common.service.rpc.resp.EditNickNameResp;

public final class EditNickNameCallback extends RpcCallback2
{
  final NickNameEditor owner;
  final EditNickNameReq request;

  public EditNickNameCallback(NickNameEditor paramNickNameEditor, EditNickNameReq paramEditNickNameReq)
  {
    this.owner = paramNickNameEditor;
    this.request = paramEditNickNameReq;
  }

  @Override
  public final void onException(Exception paramException, RpcTask paramRpcTask)
  {
    super.onException(paramException, paramRpcTask);
    ((ExitCommunityView)this.owner.view).onExitConfirmed(null);
  }

  @Override
  public final void onFail(Object paramObject)
  {
    EditNickNameResp localEditNickNameResp = (EditNickNameResp)paramObject;
    // Unlike onException, which passes null, this path passes the response's memo after base
    // failure handling.
    super.onFail(localEditNickNameResp);
    ((ExitCommunityView)this.owner.view).onExitConfirmed(localEditNickNameResp.memo);
  }

  @Override
  public final void onStart()
  {
    super.onStart();
  }

  @Override
  public final void onSuccess(Object paramObject)
  {
    ((ExitCommunityView)this.owner.view).onExitFailed(this.request.nickName);
    // The task is given this callback, so it can reach both the owner presenter and the request.
    this.owner.getExecutor().execute(new CommunityInfoCacheTask(this));
  }
}
