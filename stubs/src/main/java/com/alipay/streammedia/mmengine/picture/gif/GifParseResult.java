// Stand-in for the frame result of the maker's native gif decoder (not served by any public
// registry). Only the members the project calls: result code, frame delay and frame index.
package com.alipay.streammedia.mmengine.picture.gif;

public class GifParseResult {

    private final int code;
    private final int delay;
    private final int frameIndex;

    GifParseResult(int code, int delay, int frameIndex) {
        this.code = code;
        this.delay = delay;
        this.frameIndex = frameIndex;
    }

    public int getCode() {
        return code;
    }

    public int getDelay() {
        return delay;
    }

    public int getFrameIndex() {
        return frameIndex;
    }

    @Override
    public String toString() {
        return "GifParseResult{code=" + code + ", delay=" + delay + ", frameIndex=" + frameIndex + "}";
    }
}
