/*
 * AspectJ around-closure. When the advice proceeds, it calls
 * GroupBroadcastReceiver.handleBroadcast with the receiver held in state slot 0 and the Intent in
 * slot 2, then returns null.
 */
package com.alipay.mobile.group.view.activity;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class GroupHomeIntentClosure
  extends AroundClosure
{
  public GroupHomeIntentClosure(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  @Override
  public final Object run(Object[] paramArrayOfObject)
  {
    Object[] localObject = this.state;
    GroupBroadcastReceiver.handleBroadcast((GroupBroadcastReceiver)localObject[0], (Intent)localObject[2]);
    return null;
  }
}
