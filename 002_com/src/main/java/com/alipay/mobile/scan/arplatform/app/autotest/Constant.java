/*
 * Holds one shared integer constant, SAMPLE_SIZE, set to 1000.
 */
package com.alipay.mobile.scan.arplatform.app.autotest;

public class Constant {
    public final static int SAMPLE_SIZE = 1000;
}
