/*
 * Single-method hook that carries out an ad action string and returns an int.
 */
package com.alipay.android.phone.businesscommon.advertisement;

public interface ActionExecutor {

    int executeAction(String adAction);
}
