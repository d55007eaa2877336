/*
 * Describes one node of a view layout tree, filled by fastjson from a block's viewParam JSON:
 * background color, gravity, height, margin, padding and a list of child nodes.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.attras;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;
import java.util.List;

public class ViewParam {
    public static final int INVALID_VALUE = -1;
    public List<ViewParam> child = new ArrayList<>();
    public String backGroundColor;
    public int gravity;
    public float height;
    public Margin margin;
    public Padding padding;

    public ViewParam() {
        // Starts at -1, the INVALID_VALUE marker, so a gravity missing from the JSON can be told
        // apart from 0.
        this.gravity = -1;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
