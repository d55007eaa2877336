package com.alipay.mobile.alipassapp.util;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * The patterns by which the plain text of a pass's fields is turned into phone and web links.
 */
public class PassLinkPatterns {

    /** Phone numbers, linked with the "tel:" scheme. */
    public static final Pattern PHONE_PATTERN = Patterns.PHONE;

    /** Web addresses, linked with "http://" when they carry no scheme. */
    public static final Pattern URL_PATTERN = Patterns.WEB_URL;
}
