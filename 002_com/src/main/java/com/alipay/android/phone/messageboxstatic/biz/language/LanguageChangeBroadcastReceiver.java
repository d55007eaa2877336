/*
 * Listens for a broadcast and, when its action is the language-change action, starts a new thread
 * that runs LanguageChangeRefreshTask to refresh the friend tab. onReceive does not handle the
 * intent itself. It packs the receiver, context, intent and an AspectJ join point into a state
 * array, wraps them in a LanguageChangeClosure and passes that to AliAspectCenter.doAspect. The
 * closure's run method then calls handleChangeIntent. The refresh task reads friendTabService
 * through its owner, so each receiver instance supplies its own service object.
 */
package com.alipay.android.phone.messageboxstatic.biz.language;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.phone.messageboxstatic.api.FriendstabAccessService;
import com.alipay.android.phone.messageboxstatic.biz.friends.FriendTabAccessServiceImpl;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LanguageChangeBroadcastReceiver extends BroadcastReceiver {
    static final String TAG = "MsgBoxStatic_" + LanguageChangeBroadcastReceiver.class.getSimpleName();

    /**
     * Static description of the onReceive execution, built once in the static block and reused for
     * every join point made in onReceive.
     */
    private static final JoinPoint.StaticPart ON_RECEIVE_STATIC_PART;

    final FriendstabAccessService friendTabService = new FriendTabAccessServiceImpl();

    static {
        Factory factory = new Factory("LanguageChangeBroadcastReceiver.java", LanguageChangeBroadcastReceiver.class);
        ON_RECEIVE_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onReceive",
                "com.alipay.android.phone.messageboxstatic.biz.language.LanguageChangeBroadcastReceiver",
                "android.content.Context:android.content.Intent", "context:intent", "", "void"), 44);
    }

    static final void handleChangeIntent(LanguageChangeBroadcastReceiver receiver, Intent intent) {
        String action = intent.getAction();
        LogCatUtil.info(TAG, "解析intent的action，action = "+action);
        if (StringUtils.equals(action, "com.alipay.mobile.language.CHANGE")) {
            // The refresh runs off the broadcast's thread, and every matching broadcast starts a
            // new thread.
            new Thread(new LanguageChangeRefreshTask(receiver)).start();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 经切面中心执行 handleChangeIntent
        JoinPoint joinPoint = Factory.makeJP(ON_RECEIVE_STATIC_PART, this, this, context, intent);
        AliAspectCenter center = AliAspectCenter.aspectOf();
        // Slot order matters because LanguageChangeClosure.run reads the receiver from index 0 and
        // the intent from index 2.
        Object[] state = new Object[4];
        state[0] = this;
        state[1] = context;
        state[2] = intent;
        state[3] = joinPoint;
        center.doAspect(new LanguageChangeClosure(state).linkClosureAndJoinPoint(69648));
    }

}
