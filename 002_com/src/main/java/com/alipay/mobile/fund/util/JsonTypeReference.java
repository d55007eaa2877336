package com.alipay.mobile.fund.util;

import com.alibaba.fastjson.TypeReference;
import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Extends the raw TypeReference with no type argument, and adds nothing besides the constructor.
 */
final class JsonTypeReference extends TypeReference
{
    /**
     * The branch never runs because Boolean.FALSE unboxes to false; it only references
     * ClassVerifier.
     */
    JsonTypeReference()
    {
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }
}
