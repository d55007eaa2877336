/*
 * One row of an ImageHTableMsgEntry table, holding its RowItem list.
 */
package com.alipay.publiccore.client.message;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.util.List;

public class TableRow extends ToString {
	public List<RowItem> rowItems;
}
