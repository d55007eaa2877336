package com.alipay.mobile.security.faceauth.circle.protocol;

public class FaceRemoteConfig {
    public FaceTips getFaceTips() { return null; }
    public Coll getColl() { return null; }
    public Algorithm getAlgorithm() { return null; }
    public Upload getUpload() { return null; }
    public DeviceSetting[] getDeviceSettings() { return null; }
    public NavigatePage getNavi() { return null; }
    public SceneEnv getSceneEnv() { return null; }
    public int getUi() { return 0; }
    public int getEnv() { return 0; }
}
