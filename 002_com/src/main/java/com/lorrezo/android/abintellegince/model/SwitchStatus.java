/*
 * Holds switch fields; DRSDKSwitch starts at 0, and SWITCH_ON supplies 1 as the on value.
 */
package com.lorrezo.android.abintellegince.model;

public class SwitchStatus {

    public static int SWITCH_ON = 1;

    public String    ClearCache;

    public int       DRSDKSwitch = 0;

}
