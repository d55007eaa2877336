/*
 * Mutable parameter holder for a registration request: scene, security and SMS fields, extra
 * key-value pairs, and timing values.
 */
package com.ali.user.mobile.register.model;

import java.util.HashMap;
import java.util.Map;

public class SimpleRequest {
    public Map<String, String> ext;
    public String queryPassword;
    public String rdsInfo;
    public long rpcTime;
    public String scene;
    public String securityId;
    public boolean showDialog;
    public String smsCode;
    public long waitBeforeRpc;

    /**
     * showDialog defaults to true, both timings to zero, and ext starts as an empty map so callers
     * can put entries without a null check.
     */
    public SimpleRequest() {
        this.showDialog = true;
        this.rpcTime = 0l;
        this.waitBeforeRpc = 0l;
        this.ext = new HashMap();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Uses Object's identity string followed by the scene, so requests can be told apart in
        // logs.
        sb.append(super.toString()).append(" ").append(scene);
        return sb.toString();
    }

}
