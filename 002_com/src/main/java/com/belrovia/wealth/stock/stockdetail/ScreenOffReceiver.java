/*
 * Finishes the owning StockDetailActivityHorizontal when the screen turns off. onReceive does no
 * work itself: it builds an AspectJ join point, packs the receiver, context, intent and join point
 * into a state array, and hands a closure over that array to the aspect center. handleReceive
 * holds the actual check.
 */
package com.belrovia.wealth.stock.stockdetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ScreenOffReceiver extends BroadcastReceiver
{
    /**
     * Static descriptor of the onReceive execution, built once in the static block and combined
     * with each call's arguments in onReceive.
     */
    private static final JoinPoint.StaticPart screenReceiveJoinPoint;
    final StockDetailActivityHorizontal activity;
    /**
     * Last received action, written by handleReceive on every broadcast; null until the first one
     * arrives.
     */
    private String action = null;

    static
    {
        Factory factory = new Factory("StockDetailActivityHorizontal.java", ScreenOffReceiver.class);
        screenReceiveJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onReceive",
                "com.belrovia.wealth.stock.stockdetail.StockDetailActivityHorizontal$ScreenBroadcastReceiver",
                "android.content.Context:android.content.Intent", "context:intent", "", "void"), 172);
    }

    private ScreenOffReceiver(StockDetailActivityHorizontal paramStockDetailActivityHorizontal)
    {
        this.activity = paramStockDetailActivityHorizontal;
    }

    // Gives the activity access to the private constructor.
    ScreenOffReceiver(StockDetailActivityHorizontal paramStockDetailActivityHorizontal, byte ignored)
    {
        this(paramStockDetailActivityHorizontal);
    }

    // Body of onReceive, run through the woven closure.
    static final void handleReceive(ScreenOffReceiver receiver, Intent intent)
    {
        receiver.action = intent.getAction();
        // Only the screen-off action finishes the activity; any other action is stored and
        // otherwise ignored.
        if ("android.intent.action.SCREEN_OFF".equals(receiver.action))
            receiver.activity.finish();
    }

    @Override
    public void onReceive(Context paramContext, Intent paramIntent)
    {
        JoinPoint joinPoint = Factory.makeJP(screenReceiveJoinPoint, this, this, paramContext, paramIntent);
        AliAspectCenter center = AliAspectCenter.aspectOf();
        // Slots hold receiver, context, intent and join point in that order, and the closure is
        // built over this exact layout.
        Object[] state = new Object[4];
        state[0] = this;
        state[1] = paramContext;
        state[2] = paramIntent;
        state[3] = joinPoint;
        center.doAspect(new ScreenOffReceiverClosure(state).linkClosureAndJoinPoint(69648));
    }
}
