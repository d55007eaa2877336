/*
 * BaseRecord subclass that adds no fields or behavior of its own.
 */
package com.amap.location.core;

public class RecordVariantC extends BaseRecord {
}
