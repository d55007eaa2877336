package com.alipay.mobile.framework.app.ui;

/**
 * An activity that tells the framework how to colour its status bar.
 */
public interface ActivityStatusBarSupport {
    int getSupportType();

    int getStatusBarColor();
}
