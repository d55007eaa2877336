package com.alipay.android.phone.falcon.falconlooks;

/**
 * A renderer of camera frames (BeautyRenderer) that draws each frame between the begin and end
 * calls of the RenderOutput it is given.
 */
public interface Renderer {

    void setRenderOutput(RenderOutput output);

    /** Where a rendered frame goes: beginFrame binds the target before drawing, endFrame takes the result. */
    interface RenderOutput {
        void beginFrame();

        void endFrame();
    }
}
