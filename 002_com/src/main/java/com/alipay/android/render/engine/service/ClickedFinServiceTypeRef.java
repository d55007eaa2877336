/*
 * Captures the generic type List<String> so fastjson can deserialize string lists.
 */
package com.alipay.android.render.engine.service;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

final class ClickedFinServiceTypeRef
extends TypeReference<List<String>> {
}
