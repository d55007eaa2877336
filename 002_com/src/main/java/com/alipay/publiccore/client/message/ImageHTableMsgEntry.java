/*
 * Extends the base message entry with a raw list of table rows.
 */
package com.alipay.publiccore.client.message;

import java.util.List;

public class ImageHTableMsgEntry extends BaseMsgEntry {
    public List tableRows;
    private static final long serialVersionUID = -4528764832077375067L;
}
