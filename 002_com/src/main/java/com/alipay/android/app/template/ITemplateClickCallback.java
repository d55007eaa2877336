package com.alipay.android.app.template;

/**
 * Told the answer (a JSON text) that an asynchronous template event handler produced.
 */
public interface ITemplateClickCallback {

    void onClickCallback(String result);
}
