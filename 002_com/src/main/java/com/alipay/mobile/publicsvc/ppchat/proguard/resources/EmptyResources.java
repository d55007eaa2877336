/*
 * Declares a final class with no fields, methods or nested types.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.resources;

public final class EmptyResources
{
}
