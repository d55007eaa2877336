/*
 * Runnable whose run method does nothing; it holds the EdgeSync tag.
 */
package com.alipay.edge.pipeline;

public class EdgeInitPipeline implements Runnable {

    public static final String TAG = "EdgeSync";

    @Override
    public void run() {
    }
}
