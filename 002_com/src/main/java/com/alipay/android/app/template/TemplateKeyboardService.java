package com.alipay.android.app.template;

/**
 * The keyboard that template pages show for their input fields (the cashier's own secure keyboard
 * when the assist service makes one). A Builder carries it to the page; its keyboard
 * implementation shows and hides itself.
 */
public interface TemplateKeyboardService {
}
