package com.alipay.mobilesecurity.biz.gw.service.nickname;

import com.alipay.mobilesecurity.core.model.nickname.NicknameQueryRes;

/**
 * RPC facade of the nickname queries; its proxy comes from RpcService.getRpcProxy.
 */
public abstract interface NicknameManagerFacade
{
  public abstract NicknameQueryRes queryNickname();

  public abstract NicknameQueryRes preCheckForNickname();
}
