/*
 * Holds a delegator's answer to a permission guide request: a business type, permission types and
 * a force flag, all in public mutable fields.
 */
package com.alipay.android.phone.mobilesdk.permission.sdk;

import com.alipay.android.phone.mobilesdk.permission.guide.PermissionType;

import java.io.Serializable;

public final class PGDelegatorResult implements Serializable{
    public String bizType;
    public PermissionType[] permissions;
    public boolean force;
    public PGDelegatorResult(String bizType, PermissionType[] permissions, boolean force) {
        super();
        this.bizType = bizType;
        this.permissions = permissions;
        this.force = force;
    }
}
