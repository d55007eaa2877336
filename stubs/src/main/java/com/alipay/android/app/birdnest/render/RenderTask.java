/*
 * Stand-in for the template engine's rendering of one template into a view group (the template
 * renderer is not rebuilt): nothing is rendered, the group is left as it is.
 */
package com.alipay.android.app.birdnest.render;

import android.app.Activity;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;

public class RenderTask implements Runnable {
    public RenderTask(JSONObject template, int bizId, Activity activity, boolean isFull, ViewGroup parent) {
    }

    @Override
    public void run() {
    }
}
