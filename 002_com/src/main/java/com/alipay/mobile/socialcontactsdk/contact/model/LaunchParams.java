package com.alipay.mobile.socialcontactsdk.contact.model;

/**
 * All values are Strings, appended verbatim by AppExtra.toScheme; toScheme(appId) encodes the url.
 */
public class LaunchParams {
    public String showOptionMenu;
    public String canPullDown;
    public String backgroundColor;
    public String url;
}
