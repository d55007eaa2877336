package com.alipay.android.app.template;

/**
 * The password input service that a template page uses, set on the Builder next to its keyboard
 * service.
 */
public interface TemplatePasswordService {
}
