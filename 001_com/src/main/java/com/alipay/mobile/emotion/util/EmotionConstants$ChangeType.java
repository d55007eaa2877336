package com.alipay.mobile.emotion.util;

/**
 * <p>EmotionConstants$ChangeType class.</p>
 *
 */
public enum EmotionConstants$ChangeType {ADD, MODIFY, DEL, REFRESH};
