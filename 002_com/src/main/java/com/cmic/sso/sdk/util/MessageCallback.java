/*
 * Callback that receives either one message string or a pair of strings.
 */
package com.cmic.sso.sdk.util;

public interface MessageCallback {
   void onMessage(String message);

   void onMessage(String first, String second);
}

/* com.cmic.sso.sdk.util.MessageCallback */
