package com.alipay.mobile.quinox;

/**
 * The base of the app's launcher activity: it starts as LauncherActivity does, through the
 * activity agent that the manifest's meta-data names.
 */
public class BaseLauncherActivity extends LauncherActivity {
}
