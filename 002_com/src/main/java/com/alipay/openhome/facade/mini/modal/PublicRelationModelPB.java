package com.alipay.openhome.facade.mini.modal;

import java.io.Serializable;

/**
 * One lifestyle account related to a mini program; relationSamePid is true when the account has
 * the same owner as the mini program.
 */
public class PublicRelationModelPB implements Serializable {
    public String publicId;
    public String publicName;
    public String logo;
    public boolean relationSamePid;
}
