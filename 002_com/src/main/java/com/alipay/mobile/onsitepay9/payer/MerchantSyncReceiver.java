/*
 * Reacts to merchant-info and rank-point sync broadcasts for the pay-success activity it was built
 * with. It reads JSON from SyncDataStorage under keys built from that activity's trade number.
 * onReceive does no handling itself: it packs the receiver, context, intent and a join point into
 * a MerchantSyncClosure and hands it to AliAspectCenter. The closure's run then calls
 * handleSyncBroadcast.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.onsitepaystatic.SyncDataStorage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.reflect.Factory;

class MerchantSyncReceiver extends BroadcastReceiver {
  private static final StaticPart staticPart;
  final LorrezoPaySuccessActivity activity;

  MerchantSyncReceiver(
      final LorrezoPaySuccessActivity activity) {
    super();
    this.activity = activity;
  }

  static final void handleSyncBroadcast(
      final MerchantSyncReceiver this_,
      final Intent intent) {
    // An intent with any other action, or with no action, matches neither branch and is ignored.
    final String action = intent.getAction();
    final String outTradeNo = this_.activity.pageInfo.tradeNum;
    if ("BROADCAST_ON_GET_MERCHANT_INFO_SYNC".equals(action)) {
      // Keys are the prefix followed by the trade number, so trade number 88 gives
      // FACEPAY-ADDITIONAL88.
      final String key = "FACEPAY-ADDITIONAL" + outTradeNo;
      final JSONObject json = SyncDataStorage.getInstance().get(key);
      if (json != null) {
        this_.activity.renderMerchantInfo(json);
        // The entry is removed only after rendering, so a later broadcast for the same trade finds
        // nothing and does not render it again.
        SyncDataStorage.getInstance().remove(key);
      }
    } else if ("BROADCAST_ON_GET_RANK_POINT_SYNC".equals(action)) {
      final String key = "FACEPAY-MPOINT" + outTradeNo;
      final JSONObject json = SyncDataStorage.getInstance().get(key);
      // Rank-point data is only cleared from storage here, and nothing is rendered from it.
      if (json != null) {
        SyncDataStorage.getInstance().remove(key);
      }
    }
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
        new MerchantSyncClosure(new Object[]{this, context, intent, fullPoint})
            .linkClosureAndJoinPoint(69648)
    );
  }

  static {
    // Built once at class load, so the static part describing an onReceive(Context, Intent) method
    // execution exists before any onReceive passes it to makeJP.
    final Factory factory =
        new Factory(
            "LorrezoPaySuccessActivity.java",
            MerchantSyncReceiver.class);
    staticPart =
      factory.makeSJP(
          "method-execution", factory.makeMethodSig(
              "1", "onReceive",
              "com.alipay.mobile.onsitepay9.payer.LorrezoPaySuccessActivity$29", "android.content.Context:android.content.Intent",
              "context:intent",
              "",
              "void"),
          1300);
  }
}
