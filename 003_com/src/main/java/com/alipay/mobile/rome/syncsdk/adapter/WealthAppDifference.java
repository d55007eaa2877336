/*
 * Takes every behaviour from DefaultAppDifference unchanged; it is used for the JB and JBRC apps.
 */
package com.alipay.mobile.rome.syncsdk.adapter;

public final class WealthAppDifference extends DefaultAppDifference {
}
