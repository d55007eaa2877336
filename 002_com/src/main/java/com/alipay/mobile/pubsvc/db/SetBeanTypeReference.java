/*
 * fastjson type token for PubSvcSetBean, used when parsing an account row's decrypted settings
 * JSON.
 */
package com.alipay.mobile.pubsvc.db;

import com.alibaba.fastjson.TypeReference;
import com.alipay.mobile.pubsvc.db.data.PubSvcSetBean;

class SetBeanTypeReference extends TypeReference<PubSvcSetBean> {
	final PubSvcAccountTable table;

	SetBeanTypeReference(PubSvcAccountTable table) {
		this.table = table;
	}
}
