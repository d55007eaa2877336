/*
 * A single table row holding a raw, untyped list of row items.
 */
package com.alipay.publiccore.client.message;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.util.List;

public class TableRow extends ToString{
    public List rowItems;
}
