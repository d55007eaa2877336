/*
 * Starts a new background thread running the config probe on each call.
 */
package com.alipay.mobile.base.alivereport;

public class RedEnvTestUtils {

    public static void doRedEnvTest() {
        TestRedConfigThread testRedConfigThread = new TestRedConfigThread();
        testRedConfigThread.start();
    }




}
