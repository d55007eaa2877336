/*
 * One page of auth entries: a list of AuthInfo, the current page number and a flag for a further
 * page, with launchType inherited from AuthBaseResult.
 */
package com.alipay.mobilesecurity.core.model.auth;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;
import java.util.List;

public class AuthListResult extends AuthBaseResult implements Serializable {
    public List<AuthInfo> authModels;

    /**
     * This is a primitive, so it defaults to 0, and hasNext defaults to false, until they are set.
     */
    public int currentPageNum;

    public boolean hasNext;

    public AuthListResult() {
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }
}
