/*
 * Intercepts calls that open an app and decides whether a gesture check must come first. Only the
 * call-around hook does any work; the other hooks are empty. It reads the app ids and a Bundle
 * from the call arguments and asks GestureDataCenter about the global need, the color map and the
 * per-app strategy. When none of these lets the call pass, it asks the owning GestureServiceImpl
 * to start the gesture and returns a value that depends on that service's h flag.
 */
package com.alipay.mobile.security.gesture.service;

import android.os.Bundle;
import android.util.Pair;

import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.security.gesture.util.GestureDataCenter;

final class GestureAdvice implements Advice {
    final GestureServiceImpl service;

    GestureAdvice(GestureServiceImpl gestureServiceImpl) {
        this.service = gestureServiceImpl;
    }

    @Override // com.alipay.mobile.aspect.Advice
    public final void onExecutionBefore(String target, Object object, Object[] objects) {
    }

    @Override // com.alipay.mobile.aspect.Advice
    public final Pair onExecutionAround(String target, Object object, Object[] objects) {
        return null;
    }

    @Override // com.alipay.mobile.aspect.Advice
    public final void onExecutionAfter(String target, Object object, Object[] objects) {
    }

    @Override // com.alipay.mobile.aspect.Advice
    public final void onCallBefore(String target, Object object, Object[] objects) {
    }

    @Override // com.alipay.mobile.aspect.Advice
    public final Pair onCallAround(String target, Object object, Object[] objects) {
        // Arguments are read as source app id, target app id, then a Bundle. A null array, fewer
        // than three entries, or any exception here skips every bypass check and falls through to
        // starting the gesture.
        if (objects != null) {
            try {
                if (objects.length >= 3) {
                    LoggerFactory.getTraceLogger().debug("GestureServiceImpl", "sourceAppId: " + objects[0] + " targetAppId: " + objects[1]);
                    if (!GestureDataCenter.getInstance().isNeedAuthGesture()) {
                        LoggerFactory.getTraceLogger().debug("GestureServiceImpl", "is not need auth gesture");
                        return null;
                    } else if (GestureDataCenter.getInstance().isInColorMap((String) objects[1])) {
                        LoggerFactory.getTraceLogger().info("GestureServiceImpl", "in colormap");
                        return null;
                    } else {
                        String targetAppId = (String) objects[1];
                        Bundle params = (Bundle) objects[2];
                        // For this one target id, the Bundle's actionType replaces the id given to
                        // the strategy; for example, target "20000001" with actionType "x" is
                        // judged as "x".
                        if ("20000001".equals(targetAppId) && params != null) {
                            targetAppId = params.getString("actionType");
                        }
                        if (!GestureDataCenter.getInstance().gestureStrategyApp(this.service.isCanPassGesture(), targetAppId, params)) {
                            return null;
                        }
                    }
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("StackTrace", e);
            }
        }
        // Reached only when no bypass returned earlier; the result is null when h is set, and
        // otherwise a pair of true and null.
        this.service.sycnStartGestureIfNecessary();
        return this.service.h ? null : Pair.create(true, null);
    }

    @Override // com.alipay.mobile.aspect.Advice
    public final void onCallAfter(String target, Object object, Object[] objects) {
    }
}
