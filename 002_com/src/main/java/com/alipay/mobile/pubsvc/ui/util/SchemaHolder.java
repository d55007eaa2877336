/*
 * Holds one HTMLSchema, built when the class loads and reused by every caller.
 */
package com.alipay.mobile.pubsvc.ui.util;

import org.ccil.cowan.tagsoup.HTMLSchema;

final class SchemaHolder {
    static final HTMLSchema schema = new HTMLSchema();
}
