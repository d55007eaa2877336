/*
 * Holds a query request's settings as public, mutable string fields, with no constructor logic,
 * validation or defaults.
 */
package com.alipay.mrp.data.service.facade.model;

public class TairQueryRequest {
    public String group;

    /**
     * 具体要查询的 key
     */
    public String key;

    public String masterAddress;

    public String slaveAddress;

    public String area;

    public String serializationMethod;

    public String obtainValueMethod;
}
