/*
 * Receives local broadcasts about a public account being added or removed and turns them into
 * follow-status updates on the adapter. onReceive does not handle the intent itself. It wraps the
 * receiver, context, intent and join point in a ReceiveAroundClosure and hands that to the
 * AliAspectCenter aspect; the closure's run then calls handleBroadcast. The static block builds
 * the join-point description of onReceive that each call passes along.
 */
package com.alipay.mobile.publicadd.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PublicFollowChangeReceiver extends BroadcastReceiver {
    private static final JoinPoint.StaticPart onReceiveJoinPoint;

	final PublicItemListAdapter adapter;
	
	PublicFollowChangeReceiver(PublicItemListAdapter adapter) {
		this.adapter = adapter;
	}

    /**
     * Maps the remove action to status "0" and the add action to "1"; any other action is ignored.
     */
    static final void handleBroadcast(PublicFollowChangeReceiver publicFollowChangeReceiver, Intent paramContext)
    {
        String action = paramContext.getAction();
        LoggerFactory.getTraceLogger().debug("PP_PublicItemListAdapter", (new StringBuilder("receiver follow status changed")).append(action).toString());
        String objectId = null;
        // If reading the extra fails, the failure is logged and objectId stays null, and the null
        // is still passed on.
        try
        {
            objectId = paramContext.getStringExtra("objectId");
        }
        catch(Exception exception)
        {
            LogCatUtil.error("publicPlatform", exception);
        }
        if("com.alipay.mobile.android.main.publichome.remove".equals(action))
        {
            publicFollowChangeReceiver.adapter.updateFollowStatus(objectId, "0");
            return;
        }
        if("com.alipay.mobile.android.main.publichome.add".equals(action))
        {
            publicFollowChangeReceiver.adapter.updateFollowStatus(objectId, "1");
            return;
        } else
        {
            return;
        }
    }

    @Override
    public void  onReceive(Context context, Intent intent)
    {
        JoinPoint joinPoint1 = Factory.makeJP(onReceiveJoinPoint, this, this, context, intent);
        // The array order matters: ReceiveAroundClosure reads the receiver from index 0 and the
        // intent from index 2.
        AliAspectCenter.aspectOf().doAspect(new ReceiveAroundClosure(new Object[]{
           this, context, intent, joinPoint1
        }).linkClosureAndJoinPoint(69648));
    }

	static {
		Factory factory = new Factory("PublicItemListAdapter.java", PublicFollowChangeReceiver.class);
		onReceiveJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.alipay.mobile.publicadd.adapter.PublicItemListAdapter$PublicFollowChangeReceiver", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 658);
	}

}
