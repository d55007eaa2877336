/*
 * Computes the four corners of a rectangle after rotation, scaling and shifting, normalised by the
 * input size. getVertex records its arguments in fields, with width and height halved there, then
 * returns the shared NewVertex array, which each call overwrites.
 */
package com.alipay.android.phone.falcon.falconlooks.Util;

import android.graphics.Matrix;

public class Transform {

    public float[] Vertex = new float[8];//原顶点坐标
    public float[] NewVertex = new float[8];//变换后顶点坐标
    public Matrix matrix;
    public int width;
    public int height;
    public float scale;
    public int standardX;
    public int standardY;
    public int shiftX;
    public int shiftY;
    public int angle;

    /*
    width图像宽度
    height图像高度
    angle旋转角度
    scale放大倍数
    standardX，Y标准坐标
    shiftX，Y平移量
     */
    public float[] getVertex(int width,int height,int angle, float scale, int standardX, int standardY, int shiftX, int shiftY) {
        this.width=width/2;
        this.height=height/2;
        this.angle=angle;
        this.scale=scale;
        this.standardX=standardX;
        this.standardY=standardY;
        this.shiftX=shiftX;
        this.shiftY=shiftY;
        matrix = new Matrix();
        // Corners use the full width and height arguments, not the halved fields, in the order
        // lower-left, lower-right, upper-left, upper-right with y pointing up.
        Vertex[0] = -width;
        Vertex[1] = -height;
        Vertex[2] = width;
        Vertex[3] = -height;
        Vertex[4] = -width;
        Vertex[5] = height;
        Vertex[6] = width;
        Vertex[7] = height;
        // Rotation by angle degrees comes first, then scaling, both about the origin.
        matrix.postRotate(angle, 0, 0);
        matrix.postScale(scale, scale, 0, 0);
        matrix.mapPoints(NewVertex, Vertex);
        // setTranslate replaces the matrix, so the shift is applied unscaled to the already
        // transformed points.
        matrix.setTranslate(shiftX, shiftY);
        matrix.mapPoints(NewVertex);
        // Dividing by the full size normalises the points; for width 100, height 50, angle 0,
        // scale 1 and shiftX 10, corner (-100, -50) becomes (-90, -50) and then (-0.9, -1).
        NewVertex[0] = NewVertex[0] / width;
        NewVertex[1] = NewVertex[1] / height;
        NewVertex[2] = NewVertex[2] / width;
        NewVertex[3] = NewVertex[3] / height;
        NewVertex[4] = NewVertex[4] / width;
        NewVertex[5] = NewVertex[5] / height;
        NewVertex[6] = NewVertex[6] / width;
        NewVertex[7] = NewVertex[7] / height;
        return NewVertex;
    }


}
