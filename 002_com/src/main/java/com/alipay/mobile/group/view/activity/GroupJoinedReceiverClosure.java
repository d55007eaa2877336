/*
 * AspectJ around-closure for GroupJoinedReceiver.onReceive. When the advice proceeds, it calls
 * handleBroadcast with the receiver from state slot 0 and the Intent from slot 2, then returns
 * null.
 */
package com.alipay.mobile.group.view.activity;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class GroupJoinedReceiverClosure
  extends AroundClosure
{
  public GroupJoinedReceiverClosure(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  @Override
  public final Object run(Object[] paramArrayOfObject)
  {
    Object[] localObject = this.state;
    GroupJoinedReceiver.handleBroadcast((GroupJoinedReceiver)localObject[0], (Intent)localObject[2]);
    return null;
  }
}
