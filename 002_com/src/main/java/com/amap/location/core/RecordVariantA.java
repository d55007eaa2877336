/*
 * BaseRecord subclass that adds no fields or behavior of its own.
 */
package com.amap.location.core;

public class RecordVariantA extends BaseRecord {
}
