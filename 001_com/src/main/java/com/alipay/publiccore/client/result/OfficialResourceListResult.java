/*
 * Result that lists associated PublicResource entries along with the fields inherited from
 * PublicResult.
 */
package com.alipay.publiccore.client.result;

import com.alipay.publiccore.common.service.facade.model.PublicResource;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 查询关联资源返回结果
 * 
 * 
 */
public class OfficialResourceListResult extends PublicResult implements Serializable {

    /**
     * Starts as an empty ArrayList, so an unfilled result holds an empty list rather than null.
     */
    public List<PublicResource> resourceList = new ArrayList<PublicResource>();
}
