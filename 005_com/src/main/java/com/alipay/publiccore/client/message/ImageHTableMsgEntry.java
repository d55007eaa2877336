/*
 * Message entry holding a table, where each TableRow lists its RowItems.
 */
package com.alipay.publiccore.client.message;

import java.util.List;

public class ImageHTableMsgEntry extends BaseMsgEntry {
	private static final long serialVersionUID = -4528764832077375067L;
	public List<TableRow> tableRows;
}
