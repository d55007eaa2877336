/*
 * One page of an authorization listing: the current page number, a hasNext flag and a raw List of
 * models, added to AuthBaseResult's launch type.
 */
package com.alipay.mobilesecurity.core.model.auth;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;
import java.util.List;

public class AuthListResult extends AuthBaseResult implements Serializable {
    public int currentPageNum;
    public boolean hasNext;
    public List authModels;

    public AuthListResult() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
