/*
 * Broadcast receiver that pauses and resumes the block's auto-scroll on the home widget group's
 * onPause and onResume broadcasts. onReceive does not act directly: it packs its arguments and a
 * join point into a closure passed to AliAspectCenter.doAspect, and the handling sits in
 * onReceive_aroundBody0, reached only through that closure's run.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ScrollAdResolver$Holder$6 extends BroadcastReceiver {

  final ScrollAdResolver$Holder holder;

  ScrollAdResolver$Holder$6(ScrollAdResolver$Holder holder) {
      this.holder = holder;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    /** 经由切面中心执行 onReceive_aroundBody0 */
    JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, context, intent);
    AliAspectCenter aspectCenter = AliAspectCenter.aspectOf();
    // The order of these four slots is the one ScrollAdResolver$Holder$6$AjcClosure1.run unpacks,
    // so both must change together.
    Object[] state = new Object[4];
    state[0] = this;
    state[1] = context;
    state[2] = intent;
    state[3] = joinPoint;
    aspectCenter.doAspect(new ScrollAdResolver$Holder$6$AjcClosure1(state).linkClosureAndJoinPoint(69648));
  }
  
  /**
   * Any other action is ignored; resume restarts with stopFirst so a step still pending is not
   * doubled.
   */
  static final void onReceive_aroundBody0(ScrollAdResolver$Holder$6 this_, Context context, Intent intent,  JoinPoint thisJoinPoint) {
    String action = intent.getAction();
    
    /**
     * 主导航页面跳转后暂停滚动
     */
    if ("com.alipay.android.phone.wallet.o2ointl.o2ointlhome.O2oIntlWidgetGroup.onPause".equals(action)) {
      this_.holder.stopAutoScroll();
    }
    /**
     * 主导航页面跳转回来后滚动
     */
    else if ("com.alipay.android.phone.wallet.o2ointl.o2ointlhome.O2oIntlWidgetGroup.onResume".equals(action)) {
      this_.holder.scheduleAutoScroll(true);
    }
  }
  
  /**
   * Describes the onReceive signature for the join point; built once when the class loads.
   */
  private static final JoinPoint.StaticPart joinPointStatic;
  
  static {  Factory factory = new Factory("ScrollAdResolver.java", ScrollAdResolver$Holder$6.class);
     
joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver.ScrollAdResolver$Holder$6", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 280);
     }
}
