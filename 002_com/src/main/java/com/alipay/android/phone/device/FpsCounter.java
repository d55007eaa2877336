/*
 * Estimates frame rate from tick calls. On every interval-th tick it divides the frames counted
 * since the previous sample by the elapsed wall-clock time, stores the result in fps and logs it.
 * The first sample only records the start time, so fps stays 0 until two intervals have passed.
 */
package com.alipay.android.phone.device;

public final class FpsCounter
{
    public float fps;
    private int interval;
    private long lastTime;
    public FpsCallback callback;
    private int frameCount;
    private String name;
    
    /**
     * A named counter samples every 200 frames, while the unnamed one keeps the default of 240.
     */
    public FpsCounter(final String name) {
        super();
        this.name = "Default";
        this.fps = 0.0f;
        this.interval = 240;
        this.name = name;
        this.interval = 200;
    }
    
    public FpsCounter() {
        super();
        this.name = "Default";
        this.fps = 0.0f;
        this.interval = 240;
    }
    
    public final void tick() {
        ++this.frameCount;
        if (this.frameCount % this.interval == 0) {
            final long lastTime = System.currentTimeMillis();
            if (this.lastTime != 0L) {
                // Frames per second, truncated to two decimals. For example, 200 frames over 4000
                // ms gives (int)(1000*200*100/4000) = 5000, which becomes 50.0.
                this.fps = (int)(1000.0f * this.frameCount * 100.0f / (lastTime - this.lastTime)) / 100.0f;
                Ant3DLog.info("Fps", this.name + " fps = " + this.fps);
            }
            this.frameCount = 0;
            this.lastTime = lastTime;
        }
    }
}
