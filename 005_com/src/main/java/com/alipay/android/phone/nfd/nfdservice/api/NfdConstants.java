/*
 * Declares an empty public class that holds no constants and no behavior.
 */
package com.alipay.android.phone.nfd.nfdservice.api;

public class NfdConstants {
}
