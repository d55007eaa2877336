package com.alipay.android.app.assist;

import com.alipay.android.app.template.TemplatePasswordService;

/**
 * The password input service that the cashier hands its template pages.
 */
public class MspPasswordService implements TemplatePasswordService {
}
