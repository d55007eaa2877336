/*
 * Declares the face-login calls: one starts a face login for a login id, user id and count, the
 * other queries a list of user ids.
 */
package com.ali.user.mobile.service;

import com.alipay.mobileapp.biz.rpc.unifylogin.vo.InitFaceLoginRes;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.QueryFaceLoginRes;

import java.util.List;

public interface UserFaceLoginService {
    public InitFaceLoginRes initFaceLogin(String loginId, String userid, int count);
    public QueryFaceLoginRes queryFaceLogin(List<String> userIdLists);
}
