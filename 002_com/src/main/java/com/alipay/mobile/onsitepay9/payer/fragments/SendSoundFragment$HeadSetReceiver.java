package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.StringIds;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Registered by the fragment for headset plug broadcasts; it writes the fragment's wiredHeadsetOn
 * and drives its retry UI.
 */
public class SendSoundFragment$HeadSetReceiver extends BroadcastReceiver {
  private static final JoinPoint.StaticPart headSetJoinPoint;

  /**
   * HEADSET_PLUG is a sticky broadcast, so registering delivers the current state at once; that
   * first unplugged event shows no retry hint.
   */
  boolean firstEvent = true;
  
  final SendSoundFragment fragment;

  static {
    // Built once per class and describes onReceive(Context, Intent), which every join point below
    // refers to.
    Factory factory = new Factory("SendSoundFragment.java", SendSoundFragment$HeadSetReceiver.class);
    headSetJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onReceive",
        "com.alipay.mobile.onsitepay9.payer.fragments.SendSoundFragment$HeadSetReceiver",
        "android.content.Context:android.content.Intent", "context:intent", "", "void"), 512);
  }
  
  public SendSoundFragment$HeadSetReceiver(SendSoundFragment fragment) {
    this.fragment = fragment;
  }

  static final void handleHeadsetEvent(SendSoundFragment$HeadSetReceiver receiver, Context context, Intent intent) {
    String action = intent.getAction();
    if (action != null) {
      if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
        int miniphone = 0;
        try {
          // state 0 means unplugged; a missing or unreadable extra is also treated as 0.
          miniphone = intent.getIntExtra("state", 0);
          LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "get head phone broadcast " + intent.getExtras());
        } catch (Exception e) {
          miniphone = 0;
        }
        if (miniphone == 0) {
          LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "接收耳机拨插时的广播1　misHeadSetOn " + receiver.fragment.wiredHeadsetOn);
          receiver.fragment.wiredHeadsetOn = false;
          if (!receiver.fragment.wiredHeadsetOn && !receiver.firstEvent) {
            receiver.fragment.showHint(receiver.fragment.getString(StringIds.click_to_retry));
          }
        } else {
          receiver.fragment.wiredHeadsetOn = true;
          LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "接收耳机拨插时的广播2");
          // A plug-in stops sending and shows the unplug message.
          receiver.fragment.onHeadsetHidden();
        }
        // Cleared after any plug event, so only the first one is quiet.
        receiver.firstEvent = false;
      }
    } else {
      // With no action, the state comes from AudioManager instead of the intent extra.
      AudioManager audiomanager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
      if (audiomanager != null) {
        if (audiomanager.isWiredHeadsetOn()) {
          receiver.fragment.wiredHeadsetOn = false;
          receiver.fragment.showHint(receiver.fragment.getString(StringIds.click_to_retry));
        } else {
          receiver.fragment.wiredHeadsetOn = true;
          LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "接收耳机拨插时的广播2");
          receiver.fragment.onHeadsetHidden();
        }
      }
    }
  }
  
  @Override
  public void onReceive(Context context, Intent intent) {
    // handleHeadsetEvent runs through the aspect center's closure
    JoinPoint joinPoint = Factory.makeJP(headSetJoinPoint, this, this, context, intent);
    AliAspectCenter aspectCenter = AliAspectCenter.aspectOf();
    // Order is receiver, context, intent, then the join point, matching handleHeadsetEvent's
    // parameters.
    Object[] args = new Object[4];
    args[0] = this;
    args[1] = context;
    args[2] = intent;
    args[3] = joinPoint;
    aspectCenter.doAspect(new HeadSetReceiverClosure(args).linkClosureAndJoinPoint(69648));
  }
}
