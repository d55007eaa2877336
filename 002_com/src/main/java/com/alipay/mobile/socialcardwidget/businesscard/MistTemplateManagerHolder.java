/*
 * Holds the single MistTemplateManager, created when getInstance first loads this class.
 */
package com.alipay.mobile.socialcardwidget.businesscard;

final class MistTemplateManagerHolder {
    static final MistTemplateManager instance = new MistTemplateManager((byte) 0);
}
