package com.alipay.mobile.emotion.util;

/**
 * <p>EmotionConstants$MagicFaceSize class.</p>
 *
 */
public enum EmotionConstants$MagicFaceSize{Gif,B};
