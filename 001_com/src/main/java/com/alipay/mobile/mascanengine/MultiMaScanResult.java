package com.alipay.mobile.mascanengine;

import com.alipay.mobile.bqcscanservice.BQCScanResult;

/**
 * The codes found in one scanned frame, with statistics of the scan that found them.
 */
public class MultiMaScanResult extends BQCScanResult {
    /** The codes found, the best first. */
    public MaScanResult[] maScanResults;
    /** Kind of frame the codes were found in. */
    public int frameType;
    /** Frames scanned in all, and those scanned by the classic decoder. */
    public int frameCount;
    public int classicFrameCount;
    /** Whether the binarizer of the render script was used, how often, and its start-up time in ms. */
    public boolean rsBinarized;
    public int rsBinarizedCount;
    public long rsInitTime;
}
