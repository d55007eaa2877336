package com.alipay.mobile.framework.msg;

import com.alipay.mobile.framework.MicroDescription;

/**
 * What a bundle's MetaInfo declares about one of its broadcast receivers, by name and class.
 */
public class BroadcastReceiverDescription extends MicroDescription {
}
