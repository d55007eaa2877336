package com.alipay.android.phone.mobilesdk.abtest.model;

/**
 * Where a front-end experiment stands for the user: INIT until its scenario is entered, then
 * TRIGGERED.
 */
public enum ExperimentStatusType {
    INIT,
    TRIGGERED
}
