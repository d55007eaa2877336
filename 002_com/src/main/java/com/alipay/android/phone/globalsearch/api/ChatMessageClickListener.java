/*
 * Declares a callback that, given an id string, returns a chat's name and a raw list of its
 * messages. GlobalSearchService hands one out through getChatMessageClickListener.
 */
package com.alipay.android.phone.globalsearch.api;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;

public interface ChatMessageClickListener {
    Class sInjector = begin$sInjector();

    static Class begin$sInjector() {
        Class c;
        if (Boolean.TRUE) {
            c = String.class;
        } else {
            c = ClassVerifier.class;
        }
        return c;
    }

    String getChatName(String id);

    ArrayList getChatMessageList(String id);
}
