/*
 * Pairs a string value with a long timestamp in public fields.
 */
package com.ali.money.shield.mssdk.antivirus.util;

/**
 * 字符值与时间戳组合类
 */
public class StampedValue {
    public long timestamp;
    public String value;
}
