/*
 * Serializable data holder for one permission point: a name, a numeric id and two flags, all
 * public fields that callers read and set directly.
 */
package com.alipay.mobilesecurity.biz.gw.service.auth.model.info;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;

public class PermPointInfo implements Serializable {
    
    public String pointName;
    
    public boolean optional;
    
    public boolean checked;
    
    public int pointId;

    public PermPointInfo() {
        // never runs; keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }
}
