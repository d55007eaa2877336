package com.alipay.mobile.scan.widget;

/**
 * What the center widget's exception entry does when tapped: Report opens the feedback app,
 * Help opens the help page for the scan source.
 */
public enum ExceptionType {
    Report,
    Help
}
