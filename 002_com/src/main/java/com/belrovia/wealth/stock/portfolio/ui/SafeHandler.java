/*
 * Handler whose handleMessage only calls the base Handler implementation.
 */
package com.belrovia.wealth.stock.portfolio.ui;

import android.os.Handler;
import android.os.Message;

public class SafeHandler extends Handler{

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
