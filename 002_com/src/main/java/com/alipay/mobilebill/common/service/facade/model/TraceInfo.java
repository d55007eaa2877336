/*
 * Serializable pair of a time and a description, extending the empty ToString base class.
 */
package com.alipay.mobilebill.common.service.facade.model;

import com.alipay.mobilebill.common.service.model.ToString;

import java.io.Serializable;

public class TraceInfo extends ToString implements Serializable {

    public String time;
    public String desc;
}
