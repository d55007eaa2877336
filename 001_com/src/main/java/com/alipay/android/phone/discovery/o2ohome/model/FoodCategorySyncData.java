package com.alipay.android.phone.discovery.o2ohome.model;

import java.io.Serializable;

/**
 * The food category payload ("bizData") of a category sync message. CategorySyncData holds it and
 * is serializable, so this is serializable too. The home page listener receives it whole; no
 * caller reads a field of it, so it declares none and fastjson skips the payload's keys.
 */
public class FoodCategorySyncData implements Serializable {
}
