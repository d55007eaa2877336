/*
 * Holds one popup layer's configuration: its id, triggering URIs, carrier URL, priority, type,
 * modal threshold, a display window from startTime to endTime, and behaviour flags. The window
 * defaults to the full range of long, from Long.MIN_VALUE to Long.MAX_VALUE. A clone gets its own
 * uris list and extra map, and equality looks at only five of the fields.
 */
package com.alipay.android.phone.o2o.maya;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 弹层配置信息
 */
public class Config implements Cloneable {
    //弹层id
    public String objectId;
    //可以触发弹层的uri
    public List uris;
    //弹层载体url
    public String url;
    //优先级
    public int priority;
    //弹层类型
    public String type;
    //弹层模态图阈值
    public float modalThreshold = 0.f;
    //弹层开始时间
    @SuppressWarnings("PointlessBitwiseExpression")
    public long startTime = 0x8000000000000000L;
    //弹层结束时间
    @SuppressWarnings({"NumericOverflow", "PointlessBitwiseExpression"})
    public long endTime = 0x7fffffffffffffffL;
    //弹层触发一次后，地址仍然命中，是否可以多次触发
    public boolean continuously = true;
    //弹层内容，透传
    public Map extra;
    //通过返回按键触发的时候是否需要主动关闭
    public boolean closeOnBack = true;

    public Config() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Null-aware comparison: two nulls are equal, and a null never equals a non-null string.
     */
    private static boolean isStringEquals(String s1, String s2) {
        return s1 == null ? s2 == null : s1.equals(s2);
    }

    @Override
    public Config clone() throws CloneNotSupportedException {
        Config copy = (Config) super.clone();

        copy.objectId = objectId;
        // The list and map are copied into new containers, so adding to or removing from the
        // copy's uris or extra leaves this instance unchanged; the elements themselves are shared.
        copy.uris = uris == null ? null : new ArrayList(uris);
        copy.url = url;
        copy.priority = priority;
        copy.type = type;
        copy.modalThreshold = modalThreshold;
        copy.startTime = startTime;
        copy.endTime = endTime;
        copy.continuously = continuously;
        copy.extra = extra == null ? null : new HashMap(extra);
        copy.closeOnBack = closeOnBack;

        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equals = true;

        if (obj != this) {
            if (obj instanceof Config) {
                Config c = (Config) obj;

                // Only objectId, url, modalThreshold, startTime and endTime decide equality. Two
                // configs that differ only in priority, type, uris, extra or the flags compare
                // equal.
                if (isStringEquals(objectId, c.objectId) == false
                        || isStringEquals(url, c.url) == false
                        || modalThreshold != c.modalThreshold
                        || startTime != c.startTime
                        || endTime != c.endTime
                        ) {
                    equals = false;
                }
            }
            else {
                // Null and any non-Config object are unequal.
                equals = false;
            }
        }

        return equals;
    }
}
