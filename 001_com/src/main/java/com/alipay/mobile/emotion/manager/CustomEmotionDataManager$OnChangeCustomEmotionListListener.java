package com.alipay.mobile.emotion.manager;

import com.alipay.mobile.emotion.util.EmotionConstants$ChangeType;

/**
 * Gets ADD with the new build-list index, or REFRESH with -1.
 */
public abstract interface CustomEmotionDataManager$OnChangeCustomEmotionListListener
{
  public abstract void OnChange(EmotionConstants$ChangeType paramChangeType, int paramInt);
}
