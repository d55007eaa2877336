/*
 * Holds one compile-time int constant, copied into each reading class.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.resources;

public final class ActionIds {
    public static final int action_num_unit_int = 453312512;
}
