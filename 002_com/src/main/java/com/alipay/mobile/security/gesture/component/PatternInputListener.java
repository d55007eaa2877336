/*
 * Callback that receives the string form of a drawn pattern.
 */
package com.alipay.mobile.security.gesture.component;

public interface PatternInputListener {
    public void onPatternInput(String input);
}
