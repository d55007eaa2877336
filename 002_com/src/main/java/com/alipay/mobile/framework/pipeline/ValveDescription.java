package com.alipay.mobile.framework.pipeline;

import com.alipay.mobile.framework.MicroDescription;

/**
 * What a bundle's MetaInfo declares about one of its valves: the task a pipeline runs, by name and
 * class.
 */
public class ValveDescription extends MicroDescription {
}
