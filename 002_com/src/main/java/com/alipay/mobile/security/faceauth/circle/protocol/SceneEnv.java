/*
 * Holds a scene code and a scene type as plain strings, with accessors.
 */
package com.alipay.mobile.security.faceauth.circle.protocol;

public class SceneEnv
{
    private String sceneCode = "";
    /**
     * The type is "normal" until setSceneType replaces it; neither setter checks its argument.
     */
    private String sceneType = "normal";
    
    public SceneEnv()
    {
    }
    
    public String getSceneCode()
    {
        return sceneCode;
    }
    
    public String getSceneType()
    {
        return sceneType;
    }
    
    public void setSceneCode(String sceneCode)
    {
        this.sceneCode = sceneCode;
    }
    
    public void setSceneType(String sceneType)
    {
        this.sceneType = sceneType;
    }
}
