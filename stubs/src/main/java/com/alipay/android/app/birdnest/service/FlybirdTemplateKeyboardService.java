/*
 * Stand-in for the template keyboard of the cashier SDK's page engine (the payment SDK bundle,
 * which this build does not have). Only the members the project calls: it is made and handed to
 * the template pages, which show no secure keyboard with it; showing and hiding it do nothing, so
 * the input box keeps the system keyboard.
 */
package com.alipay.android.app.birdnest.service;

import android.view.View;
import android.widget.EditText;

import com.alipay.android.app.template.KeyboardType;
import com.alipay.android.app.template.TemplateKeyboardService;

public class FlybirdTemplateKeyboardService implements TemplateKeyboardService {
    public void showKeyboard(EditText input, KeyboardType type, View anchorView, View keyboardView,
                             boolean animate, int delay) {
    }

    public void hideKeyboard(View view) {
    }
}
