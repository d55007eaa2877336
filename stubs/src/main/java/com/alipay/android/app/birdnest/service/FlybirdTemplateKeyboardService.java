/*
 * Stand-in for the template keyboard of the cashier SDK's page engine (the payment SDK bundle,
 * which this build does not have). Only the members the project calls: it is made and handed to
 * the template pages, which show no secure keyboard with it.
 */
package com.alipay.android.app.birdnest.service;

import com.alipay.android.app.template.TemplateKeyboardService;

public class FlybirdTemplateKeyboardService implements TemplateKeyboardService {
}
