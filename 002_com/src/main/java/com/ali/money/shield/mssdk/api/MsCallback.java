/*
 * Reply channel for bridge calls: success() takes a JSON string, and error() carries nothing.
 */
package com.ali.money.shield.mssdk.api;

public interface MsCallback {
    public void success(String s);
    public void error();
}
