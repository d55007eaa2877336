/*
 * Holds one static instance field, set to null and never assigned in this class.
 */
package com.alipay.android.phone.globalsearch;

public final class SearchHolder {
    public static SearchHolder instance = null;
}
