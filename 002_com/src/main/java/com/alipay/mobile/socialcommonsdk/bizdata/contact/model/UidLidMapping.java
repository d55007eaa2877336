/*
 * ORMLite-mapped pair linking a userId to one loginId. userId is the primary key, so each userId
 * has at most one row.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.model;

import java.io.Serializable;
import com.j256.ormlite.field.DatabaseField;

@SuppressWarnings("serial")
public class UidLidMapping implements Serializable {

    @DatabaseField(id = true)
    public String userId;
    @DatabaseField
    public String loginId;

    public static final long serialVersionUID = -9054723516129613078L;

}
