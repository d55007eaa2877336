package com.alipay.android.multimediaext.filter;

import java.io.File;

/**
 * What a beauty filter run gives back: the input and output files, the options used, the input's
 * raw size, the output's size and how long the run took (ms).
 */
public class ImageBeautyFilter$APFilterResult {
    public File inputFile;
    public File outputFile;
    public ImageBeautyFilter$APBeautyOptions options;
    public int originalWidth;
    public int originalHeight;
    public int width;
    public int height;
    public long costTime;

    @Override
    public String toString() {
        return "APFilterResult{inputFile=" + inputFile + ", outputFile=" + outputFile + ", originalWidth="
                + originalWidth + ", originalHeight=" + originalHeight + ", width=" + width + ", height=" + height
                + ", costTime=" + costTime + "}";
    }
}
