package com.alipay.publiccore.client.model;

import java.io.Serializable;

/**
 * What every public account has: its id, name, avatar and description.
 */
public class OfficialBaseInfo implements Serializable {

    public String publicId;
    public String name;
    public String avatar;
    public String desc;
}
