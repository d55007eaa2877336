/*
 * Serializable query request extending BaseQuery with public String fields for user, public id,
 * city, client version and source, plus a raw Map of extra arguments.
 */
package com.alipay.publiccore.core.model.account;

import com.alipay.publiccore.client.req.BaseQuery;

import java.io.Serializable;
import java.util.Map;

public class UserAccountLayoutReq extends BaseQuery implements Serializable {

    public String     sourceId;
    public String     requestScene;
    public Map        extArgs;
    public String     querySource;
    public String     cityId;
    public String     publicId;
    public String     userId;
    public String     clientVersion;
}
