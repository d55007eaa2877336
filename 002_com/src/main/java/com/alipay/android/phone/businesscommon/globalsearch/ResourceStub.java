/*
 * Empty public final class that declares no fields, methods or constructors.
 */
package com.alipay.android.phone.businesscommon.globalsearch;

public final class ResourceStub {
}
