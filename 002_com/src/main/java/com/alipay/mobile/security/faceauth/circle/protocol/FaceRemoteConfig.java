package com.alipay.mobile.security.faceauth.circle.protocol;

/**
 * The face capture settings from the server, parsed from the app description's cfg json; a missing
 * part keeps its defaults, so every part can be read without a null check.
 */
public class FaceRemoteConfig {
    private FaceTips faceTips = new FaceTips();
    private Coll coll = new Coll();
    private Algorithm algorithm = new Algorithm();
    private Upload upload = new Upload();
    private DeviceSetting[] deviceSettings;
    private NavigatePage navi = new NavigatePage();
    private SceneEnv sceneEnv = new SceneEnv();
    private int ui = 0;
    private int env = 0;

    public FaceTips getFaceTips() {
        return faceTips;
    }

    public void setFaceTips(FaceTips faceTips) {
        this.faceTips = faceTips;
    }

    public Coll getColl() {
        return coll;
    }

    public void setColl(Coll coll) {
        this.coll = coll;
    }

    public Algorithm getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(Algorithm algorithm) {
        this.algorithm = algorithm;
    }

    public Upload getUpload() {
        return upload;
    }

    public void setUpload(Upload upload) {
        this.upload = upload;
    }

    public DeviceSetting[] getDeviceSettings() {
        return deviceSettings;
    }

    public void setDeviceSettings(DeviceSetting[] deviceSettings) {
        this.deviceSettings = deviceSettings;
    }

    public NavigatePage getNavi() {
        return navi;
    }

    public void setNavi(NavigatePage navi) {
        this.navi = navi;
    }

    public SceneEnv getSceneEnv() {
        return sceneEnv;
    }

    public void setSceneEnv(SceneEnv sceneEnv) {
        this.sceneEnv = sceneEnv;
    }

    public int getUi() {
        return ui;
    }

    public void setUi(int ui) {
        this.ui = ui;
    }

    public int getEnv() {
        return env;
    }

    public void setEnv(int env) {
        this.env = env;
    }
}
