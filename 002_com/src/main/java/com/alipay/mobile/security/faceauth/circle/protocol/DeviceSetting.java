package com.alipay.mobile.security.faceauth.circle.protocol;

/**
 * Camera and angle settings for one range of Android API levels, as the face config lists them.
 * Defaults choose camera, display and algorithm angles automatically for every API level.
 */
public class DeviceSetting
{
    private int minApiLevel = 0;
    private int maxApiLevel = Integer.MAX_VALUE;
    private boolean cameraAuto = true;
    private int cameraID = 1;
    private boolean displayAuto = true;
    private int displayAngle = 0;
    private boolean algorithmAuto = true;
    private int algorithmAngle = 0;

    public DeviceSetting()
    {
    }

    public int getMinApiLevel()
    {
        return minApiLevel;
    }

    public void setMinApiLevel(int minApiLevel)
    {
        this.minApiLevel = minApiLevel;
    }

    public int getMaxApiLevel()
    {
        return maxApiLevel;
    }

    public void setMaxApiLevel(int maxApiLevel)
    {
        this.maxApiLevel = maxApiLevel;
    }

    public boolean isCameraAuto()
    {
        return cameraAuto;
    }

    public void setCameraAuto(boolean cameraAuto)
    {
        this.cameraAuto = cameraAuto;
    }

    public int getCameraID()
    {
        return cameraID;
    }

    public void setCameraID(int cameraID)
    {
        this.cameraID = cameraID;
    }

    public boolean isDisplayAuto()
    {
        return displayAuto;
    }

    public void setDisplayAuto(boolean displayAuto)
    {
        this.displayAuto = displayAuto;
    }

    public int getDisplayAngle()
    {
        return displayAngle;
    }

    public void setDisplayAngle(int displayAngle)
    {
        this.displayAngle = displayAngle;
    }

    public boolean isAlgorithmAuto()
    {
        return algorithmAuto;
    }

    public void setAlgorithmAuto(boolean algorithmAuto)
    {
        this.algorithmAuto = algorithmAuto;
    }

    public int getAlgorithmAngle()
    {
        return algorithmAngle;
    }

    public void setAlgorithmAngle(int algorithmAngle)
    {
        this.algorithmAngle = algorithmAngle;
    }
}
