/*
 * Pairs a user id with that user's usable amount, both as strings.
 */
package com.alipay.mobileprod.biz.group.sharepay.model;

import java.io.Serializable;

public class UsableLine implements Serializable {
    public String usableAmount;
    public String userId;
}
