/*
 * Supplies caller data; only getAppKey and getAtlas are read by TbAuth.openTbAuth.
 */
package com.taobao.android.sso.v2.launch.model;

public interface ISsoRemoteParam {
    String getAppKey();
    String getAtlas();
    String getImei();
    String getImsi();
    String getApdid();
    String getDeviceId();
    String getTtid();
    String getServerTime();
    String getUmidToken();

}
