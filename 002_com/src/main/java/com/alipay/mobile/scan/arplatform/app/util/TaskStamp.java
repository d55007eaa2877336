/*
 * Keeps a generation tag built from a class's simple name and the current time. produceCity starts
 * it at round 0, addPostcode moves it to the next round, and belongsTheZone matches a string only
 * against the current tag.
 */
package com.alipay.mobile.scan.arplatform.app.util;

import android.text.TextUtils;

public class TaskStamp {
    private volatile String city;
    private volatile int round;
    private String baseCode;

    public void addPostcode() {
        ++round;
        city = baseCode + "_" + round;
    }

    public boolean belongsTheZone(String task) {
        return city != null && TextUtils.equals(city, task);
    }

    public String getCity() {
        return city;
    }

    public void produceCity(Class task) {
        if (task == null) {
            round = 0;
            baseCode = null;
            city = null;
        } else {
            round = 0;
            // With a class named Foo and a clock of 123, baseCode is "Foo(123)" and city is
            // "Foo(123)_0"; one addPostcode later it is "Foo(123)_1".
            baseCode = task.getSimpleName() + "(" + System.currentTimeMillis() + ")";
            city = baseCode + "_" + 0;
        }
    }

}
