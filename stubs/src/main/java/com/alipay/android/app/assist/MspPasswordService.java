/*
 * Stand-in for the pay engine's password service that the cashier hands its template pages (the
 * engine's password input is not rebuilt).
 */
package com.alipay.android.app.assist;

import com.alipay.android.app.template.TemplatePasswordService;

public class MspPasswordService implements TemplatePasswordService {
}
