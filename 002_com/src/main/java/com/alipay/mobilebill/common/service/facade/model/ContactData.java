/*
 * Describes a contact entry by subtype, ids, inOut and institution; the constructor sets both
 * flags false, as Java would anyway, and leaves extInfos null.
 */
package com.alipay.mobilebill.common.service.facade.model;

import java.util.Map;

public class ContactData {

    public String bizSubType;

    public String contactId;

    public String inOut;

    public String instId;

    public boolean originCardNumber;

    public boolean needMarkName;

    public Map extInfos;

    public ContactData() {
        super();
        this.originCardNumber = false;
        this.needMarkName = false;
    }
}
