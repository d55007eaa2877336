/*
 * Abstract ExternalService declaring the single operation showAnimation, which implementations
 * provide. A caller passes a Context, the parent ViewGroup, the View to animate and an expand
 * flag. It also passes a FuCardAnimationService$fuCardAnimationListener, whose
 * onFuCardAnimationFinish the implementation can call.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.extservice;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class FuCardAnimationService extends ExternalService {

    public FuCardAnimationService() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 展示动画时候
     * @param context 上下文
     * @param fatherView 上级view
     * @param flutterView 福卡的引用
     */
    public abstract void showAnimation(final Context context, ViewGroup fatherView, View flutterView,
                                       boolean expand, final FuCardAnimationService$fuCardAnimationListener listener);
}
