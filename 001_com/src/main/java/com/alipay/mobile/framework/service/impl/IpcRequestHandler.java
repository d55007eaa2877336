/*
 * Receives share requests over IPC in the main process, on the looper of the HandlerThread that
 * ShareServiceImpl.onCreate starts. A message with what 1 carries a ShareContent, a share type and
 * a biz name in its data bundle; these are handed to silentShare after a reply listener bound to
 * the message's replyTo Messenger is installed.
 */
package com.alipay.mobile.framework.service.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.alipay.mobile.common.share.ShareContent;

final class IpcRequestHandler
  extends Handler
{
  final ShareServiceImpl service;

  public IpcRequestHandler(ShareServiceImpl paramShareServiceImpl, Looper paramLooper)
  {
    super(paramLooper);
    this.service = paramShareServiceImpl;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    // Every code other than 1 is dropped without a reply.
    default:
      return;
    case 1:
    }
    Bundle localBundle = paramMessage.getData();
    ShareContent localShareContent = (ShareContent)localBundle.getSerializable("ShareContent");
    int i = localBundle.getInt("shareType");
    String str = localBundle.getString("biz");
    Messenger localMessenger = paramMessage.replyTo;
    // The listener has to be set before silentShare runs so the result can go back to the sender;
    // it replaces whatever listener the service held before.
    this.service.setShareActionListener(new ShareReplyListener(this, paramMessage, localMessenger));
    this.service.silentShare(localShareContent, i, str);
  }
}
