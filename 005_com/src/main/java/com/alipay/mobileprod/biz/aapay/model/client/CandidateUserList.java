/*
 * Serializable pair of a server time string and the candidate users as AAPayUserInfo entries.
 */
package com.alipay.mobileprod.biz.aapay.model.client;

import com.alipay.mobileprod.biz.aapay.model.AAPayUserInfo;

import java.io.Serializable;
import java.util.List;

public class CandidateUserList implements Serializable {

    public String                serverTime;

    public List<AAPayUserInfo> userList;

}
