package com.belrovia.wealth.financechart.model.chart;

import android.graphics.Bitmap;

/**
 * ImageModel is the model of Image(bitmap) that we use in chart drawing, this model
 * make it easier for developers to draw images
 */

public class ImageModel {
    /**
     * Null until assigned; no bitmap is created here.
     */
    public Bitmap image;
}
