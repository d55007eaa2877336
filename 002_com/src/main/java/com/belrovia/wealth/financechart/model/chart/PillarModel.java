/*
 * Plain data for one pillar: four converted price points, a volume, its horizontal center, a rise
 * flag, empty and solid flags, a date and a color. Fields are public, mutable and default to zero,
 * false or null.
 */
package com.belrovia.wealth.financechart.model.chart;

/**
 * PillarModel是每一个Pillar的数据。
 * <p>
 * 当有多个Pillar出现时， 每个Pillar必定有一个openPoint，closePoint，lowPoint，highPoint的四个点。这四个点是转换后的值，
 * 可以直接拿来用的。如果考虑到效率： 瘦高不好看， 最小间隔到一个pt比较合适， 可以少一半的数据。
 * </p>
 *
 */

public class PillarModel {
    public float openPoint;
    public float closePoint;
    public float lowPoint;
    public float highPoint;
    public float volValue;
    public float stepX;//此柱状体的中线距离原点的距离，vol的是你paintX  + pillarInterval / 4
    public boolean isPositive;//是涨的，通过之后的openPoint和closePoint相与判断，比较与之前的closePoint的大小判断。
    public boolean isEmpty;
    public boolean solid;
    public String date;
    public int pillarColor;
}
