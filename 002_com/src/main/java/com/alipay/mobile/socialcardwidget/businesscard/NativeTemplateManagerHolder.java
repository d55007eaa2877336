/*
 * Holds the single NativeTemplateManager, created when getInstance first loads this class.
 */
package com.alipay.mobile.socialcardwidget.businesscard;

final class NativeTemplateManagerHolder {
    static final NativeTemplateManager instance = new NativeTemplateManager((byte) 0);
}
