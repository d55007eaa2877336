/*
 * Closes the pay-success activity it was built with when a broadcast carries a true result extra.
 * onReceive only wraps the receiver, context, intent and a join point in a PaySuccessResultClosure
 * and hands it to AliAspectCenter. The closure's run then calls handleResult.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.reflect.Factory;

class PaySuccessResultReceiver extends BroadcastReceiver {
  private static final StaticPart staticPart;
  final LorrezoPaySuccessActivity activity;

  PaySuccessResultReceiver(
      final LorrezoPaySuccessActivity activity) {
    super();
    this.activity = activity;
  }

  static final void handleResult(
      final PaySuccessResultReceiver this_,
      final Intent intent) {
    // Every exception is swallowed. An intent without extras throws on the log line, so the
    // activity is not finished and nothing propagates.
    try {
      LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG,
          "get broadcast ! " + intent.getExtras().toString());
      // A missing result extra counts as false and leaves the activity open.
      if (intent.getBooleanExtra("result", false)) {
        this_.activity.finish();
      }
    } catch (final Exception e) {}
  }

  @Override
  public void onReceive(
      final Context context,
      final Intent intent) {
    final JoinPoint fullPoint =
        Factory.makeJP(
            staticPart,
            this,
            this,
            context,
            intent);
    final AliAspectCenter aspect =
        AliAspectCenter.aspectOf();
    aspect.doAspect(
        new PaySuccessResultClosure(new Object[]{this, context, intent, fullPoint})
            .linkClosureAndJoinPoint(69648)
    );
  }

  static {
    // Built once at class load, so staticPart exists before the first onReceive passes it to
    // makeJP.
    final Factory factory =
        new Factory(
            "LorrezoPaySuccessActivity.java",
            PaySuccessResultReceiver.class);
    staticPart =
      factory.makeSJP(
          "method-execution", factory.makeMethodSig(
              "1", "onReceive",
              "com.alipay.mobile.onsitepay9.payer.LorrezoPaySuccessActivity$28", "android.content.Context:android.content.Intent",
              "context:intent",
              "",
              "void"),
          1280);
  }
}
