/*
 * ORMLite-mapped row holding a request source, an accept flag and three long times for one user.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.model;

import java.io.Serializable;
import com.j256.ormlite.field.DatabaseField;

public class StrangerIgnore implements Serializable {

    public static final long serialVersionUID = 2015111911302255L;
    
    /**
     * userId is the primary key, so each user has at most one row.
     */
    @DatabaseField(id = true)
    public String userId;
    @DatabaseField
    public String requestSource;
    @DatabaseField
    public boolean showAcceptFlag;
    @DatabaseField
    public long ignoreAddTime;
    @DatabaseField
    public long newTime;
    @DatabaseField
    public long removeTime;

}
