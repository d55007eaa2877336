/*
 * Holds constants used outside the package, such as the source tag that IppRecordTask compares
 * with an intent's "from" extra.
 */
package org.zenlevan.android.ipp;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 该封装类提供常量等需要外部使用的代码
 */
public class IppFacade {
    public static final String FROM_WEIBO = "weibo";

    public IppFacade() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
