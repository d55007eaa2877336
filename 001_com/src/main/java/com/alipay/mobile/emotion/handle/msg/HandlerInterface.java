/*
 * Handler contract: a category that groups registrations, plus the callback that receives
 * delivered messages.
 */
package com.alipay.mobile.emotion.handle.msg;

import android.os.Bundle;

import java.util.Map;

public interface HandlerInterface {
    public String getCategory();
    public void onMessage(Map<String, Object> parameters, Bundle extraBundle);
}
