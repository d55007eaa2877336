package com.alipay.mobile.security.bio.utils;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Picks camera picture and preview sizes: the smallest size at least minWidth wide whose aspect
 * ratio matches the screen's, else the largest size, else null.
 */
public class CamParaUtil {
    private static CamParaUtil instance;

    private CamParaUtil() {
    }

    public static synchronized CamParaUtil getInstance() {
        if (instance == null) {
            instance = new CamParaUtil();
        }
        return instance;
    }

    public Camera.Size getPropPreviewSize(List<Camera.Size> list, float ratio, int minWidth) {
        return pick(list, ratio, minWidth);
    }

    public Camera.Size getPropPictureSize(List<Camera.Size> list, float ratio, int minWidth) {
        return pick(list, ratio, minWidth);
    }

    private Camera.Size pick(List<Camera.Size> list, float ratio, int minWidth) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        List<Camera.Size> sizes = new ArrayList<Camera.Size>(list);
        Collections.sort(sizes, new Comparator<Camera.Size>() {
            public int compare(Camera.Size a, Camera.Size b) {
                return a.width == b.width ? a.height - b.height : a.width - b.width;
            }
        });
        for (Camera.Size size : sizes) {
            if (size.width >= minWidth && equalRate(size, ratio)) {
                return size;
            }
        }
        return sizes.get(sizes.size() - 1);
    }

    private boolean equalRate(Camera.Size size, float ratio) {
        float r = (float) size.width / (float) size.height;
        return Math.abs(r - ratio) <= 0.03f;
    }
}
