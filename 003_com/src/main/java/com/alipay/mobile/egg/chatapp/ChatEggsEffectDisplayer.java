/*
 * Egg displayer for chat text. The base displayer asks getEggEffectGroupByArgs for a group, which
 * is looked up by keyword through EggMgr, and uses the AnimationCreator returned here. Reference
 * views set on this class reach the creator only when a lookup finds a group. Alpha is turned off.
 */
package com.alipay.mobile.egg.chatapp;

import android.content.Context;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.egg.EggEffectGroup;
import com.alipay.mobile.egg.displayer.AbsEggsEffectDisplayer;
import com.alipay.mobile.egg.displayer.AnimationCreator;

public class ChatEggsEffectDisplayer extends AbsEggsEffectDisplayer<String> {

  private AnimationCreator mAnimationCreator = null;
  private View topReferView;
  private View bottomReferView;


  public ChatEggsEffectDisplayer(Context context, int type, int imageWeight) {
      // The creator gets the type and image weight, plus the superclass's mRandom.
      mAnimationCreator = new InternalAnimationCreator(type, imageWeight ,mRandom);
  }

  @Override
  protected EggEffectGroup getEggEffectGroupByArgs(String keyword) {
        try {
          EggEffectGroup eggEffectGroup = null;
              eggEffectGroup = EggMgr.getInstance().getEggEffectGroupByKeyword(keyword);
          if (eggEffectGroup != null) { 
              // Views are pushed to the creator on every match, so views set after a previous
              // lookup are used from the next match on.
              mAnimationCreator.setReferenceView(topReferView, bottomReferView); 
          }
          return eggEffectGroup;
        } catch (Exception e) {
          LoggerFactory.getTraceLogger().warn(getClass().getName(), e);
        }
        return null;
  }
  
  @Override
  protected boolean isEnableAlpha() {
    return false;
  }

  @Override
  public AnimationCreator getAnimationCreator() {
    return mAnimationCreator;
  }


  /**
   * Only stored here; they are applied at the next successful lookup.
   */
  public void setMerryPunkimReferenceView(View topReferView, View bottomReferView) {
      this.topReferView = topReferView;
      this.bottomReferView = bottomReferView;
  }

}
