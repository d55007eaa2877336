/*
 * Stand-in for the template engine's notify plugin (the template engine, its pages and their
 * scripts are not rebuilt). It holds the page's context, the script function a notification is
 * handed to and the receiver it listens with (null once unregistered); no page asks it to listen.
 */
package com.alipay.android.app.birdnest.notify;

import android.content.BroadcastReceiver;
import android.content.Context;

public class NotifyPlugin {
    Context context;
    String callbackName;
    BroadcastReceiver receiver;

    /** The text as it may stand inside a single-quoted script string. */
    static String escape(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }
}
