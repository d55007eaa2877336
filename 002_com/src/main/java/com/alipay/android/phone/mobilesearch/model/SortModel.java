/*
 * Public-field record of sort inputs for one entry (key, key hash, weights, field index, last
 * time), with no logic of its own.
 */
package com.alipay.android.phone.mobilesearch.model;

import com.alipay.android.hackbyte.ClassVerifier;

public class SortModel
{
    public int fieldIndex;
    public long lastTime;
    public String pkey;
    public int pkeyHash;
    public double sortWeight;
    public int weight;

    public SortModel()
    {
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }
}
