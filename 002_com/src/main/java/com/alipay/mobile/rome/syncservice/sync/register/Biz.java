package com.alipay.mobile.rome.syncservice.sync.register;

/**
 * One sync business as BizRegistry holds it: the name and index of the config enums, the flags
 * they copy in, and the biz type that the sync server assigned when it registered the business.
 */
public class Biz {

    /**
     * Whether the business is bound to the logged-in user or to the device.
     */
    public enum BizDimeEnum {
        USER,
        DEVICE
    }

    public String name;

    public int index;

    public boolean persist;

    public boolean multiple;

    public boolean bucket;

    public boolean upBiz;

    public BizDimeEnum dime = BizDimeEnum.USER;

    /**
     * The type the server registered for this business; null while it is known from the config
     * enums only.
     */
    public Integer bizType;

    /**
     * Set for a business that the server registered as multi-device.
     */
    public boolean isNewStyle;

    @Override
    public String toString() {
        return "Biz{name=" + name + ", index=" + index + ", bizType=" + bizType + ", persist=" + persist
                + ", multiple=" + multiple + ", bucket=" + bucket + ", upBiz=" + upBiz + ", dime=" + dime + "}";
    }
}
