/*
 * fastjson type token for LayoutModel, used when parsing an account row's decrypted layout JSON.
 */
package com.alipay.mobile.pubsvc.db;

import com.alibaba.fastjson.TypeReference;
import com.alipay.publiccore.core.model.account.LayoutModel;

class AccountLayoutTypeReference extends TypeReference<LayoutModel> {
	final PubSvcAccountTable table;

	AccountLayoutTypeReference(PubSvcAccountTable table) {
		this.table = table;
	}
}
