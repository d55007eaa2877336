/*
 * Mutable record of one SLAM tracking run: the result code, frame size, timing values, detected
 * and tracked point counts, map size, measured frame rate, and details of the GPU, CPU, sensors
 * and camera frame rate range. It has no logic beyond toString, which prints every field on one
 * line for logging.
 */
package com.alipay.android.phone.slam;

public final class SlamTrackStat {
    public int result;
    public int width;
    public int height;
    public long startTime;
    public long startORBTime;
    public long renderTime;
    public long readYuvTime;
    public long fastDetectedPoints;
    public long fastTrackPoints;
    public long totalMapPoints;
    public long totalKeyFrames;
    public float fps;
    /**
     * The descriptive text fields start as empty strings rather than null, so any field never
     * filled in prints as '' in toString.
     */
    public String glRenderer = "";
    public String glVendor = "";
    public String glVersion = "";
    public String hardware = "";
    public String board = "";
    /**
     * Numeric fields such as this keep Java's default of zero until a caller sets them.
     */
    public int cpuCores;
    public String processor = "";
    public String cpuMaxFreq = "";
    public String sensorResolution = "";
    public String sensorRange = "";
    public int cameraMinFps;
    public int cameraMaxFps;

    @Override
    public final String toString() {
        return "SlamTrackStat{" +
                "result=" + result +
                ", width=" + width +
                ", height=" + height +
                ", startTime=" + startTime +
                ", startORBTime=" + startORBTime +
                ", renderTime=" + renderTime +
                ", readYuvTime=" + readYuvTime +
                ", fastDectedPoints=" + fastDetectedPoints +
                ", fastTrackPoints=" + fastTrackPoints +
                ", totalMapPoints=" + totalMapPoints +
                ", totalKeyFrames=" + totalKeyFrames +
                ", fps=" + fps +
                ", glrenderer='" + glRenderer + '\'' +
                ", glvendor='" + glVendor + '\'' +
                ", glversion='" + glVersion + '\'' +
                ", hardware='" + hardware + '\'' +
                ", board='" + board + '\'' +
                ", cpuCores=" + cpuCores +
                ", processor='" + processor + '\'' +
                ", cpuMaxFreq='" + cpuMaxFreq + '\'' +
                ", sensorResolution='" + sensorResolution + '\'' +
                ", sensorRange='" + sensorRange + '\'' +
                ", cameraMinFps=" + cameraMinFps +
                ", cameraMaxFps=" + cameraMaxFps +
                '}';
    }
}
