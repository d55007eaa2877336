package com.alipay.mobile.fund.util;

import com.alipay.android.hackbyte.ClassVerifier;

public interface DisplayNameUtil$NickNameCallback
{

    // 保持对ClassVerifier的引用，运行时始终为String.class
    Class verifierAnchor = initVerifierAnchor();

    /**
     * Interface fields are implicitly static final, so this runs once when the interface
     * initialises.
     */
    static Class initVerifierAnchor()
    {
        Class anchor;
        if (Boolean.TRUE)
        {
            anchor = String.class;
        } else
        {
            anchor = ClassVerifier.class;
        }
        return anchor;
    }

    /**
     * resolveDisplayName may call this with the original template, which can be blank or null.
     */
    public abstract void onNickName(String s);
}
