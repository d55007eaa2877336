package com.alipay.android.phone.falcon.xmedia;

/**
 * The result class for classification result or detection result.
 *
 */
public class XNNResult {

    /**
     * The result status, success or failure.
     */
    public int retCode;

    /**
     * The total valid label num.
     */
    public int labelNums;

    /**
     * The name of object detected.
     */
    public String objectName;

    /**
     * The position array of object detection result.
     */
    public float[] posArray;

    /**
     * The confidence array of classification result.
     */
    public float[] confArray;

    /**
     * The predict results.
     */
    public float[] predictOutput;

    /**
     * The shape of the data.
     */
    public int[] shape;
}
