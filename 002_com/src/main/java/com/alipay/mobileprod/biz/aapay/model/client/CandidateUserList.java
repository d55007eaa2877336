/*
 * Serializable holder that pairs a server-time string with an untyped list of users.
 */
package com.alipay.mobileprod.biz.aapay.model.client;

import java.io.Serializable;
import java.util.List;

public class CandidateUserList implements Serializable {
    public String serverTime;
    public List userList;
}
