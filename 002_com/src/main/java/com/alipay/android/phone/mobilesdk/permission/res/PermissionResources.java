/*
 * An empty final class with no fields or methods.
 */
package com.alipay.android.phone.mobilesdk.permission.res;

public final class PermissionResources {
}
