package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * params starts empty and uses the keys name, phone and remark. type may hold several feedback
 * categories at once.
 */
public class UserFeedbackClientRequest extends H5BaseRequest implements Serializable {

    /*
    *    姓名，手机号，备注信息  id = param(name|phone|remark)
    */
    public Map<String, String> params = new HashMap<String, String>();

    /*
    *    图片列表
    */
    public List<String> images;

    /*
    *    反馈类型      菜品反馈  环境反馈 服务反馈 配送反馈 其他
    */
    public List<String> type;

    /*
    *    文本反馈
    */
    public String content;

    /*
    *    店铺id
    */
    public String shopId;
}
