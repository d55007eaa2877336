/*
 * Paged result of the transfer-record query. It carries an optional summary total and the
 * TransToYebRecordModel rows. It also holds the texts and H5 addresses for the bottom button, the
 * open-benefit entry and the empty-list message, plus a title and a bottom notice.
 */
package com.alipay.mwealthprod.biz.service.gw.result.familyaccounts;

import com.alipay.mwealthprod.biz.service.gw.model.familyaccounts.SimpleHrefNotice;
import com.alipay.mwealthprod.biz.service.gw.model.familyaccounts.TransToYebRecordModel;
import com.alipay.mwealthprod.biz.service.gw.model.familyaccounts.TransToYebTotalModel;

import java.io.Serializable;
import java.util.List;

/**
 * Extends PageResult, so paging data sits beside these fields.
 */
public class QueryTransToYebRecordResult extends PageResult implements Serializable{

	/**
	 * 总计数据
	 * 
	 */
	public TransToYebTotalModel total;
	
	/**
	 * 转入记录
	 * 
	 */
	
	public List<TransToYebRecordModel> recordList;

    /**
     * 底部查看余额宝H5地址
     */
    public String btnScheme;

    /**
     * 入口文案
     */
    public String btnViewTxt;

    /**
     * 开启送福利的H5地址
     */
    public String openyebBtnScheme;

    /**
     * 记录页为空的时候的文案
     */
    public String contextViewTxtWhenRecordListIsEmpty;

    /**
     * 开启送福利的入口文案
     */
    public String openYebBtnViewTxt;

    /**
     * 标题
     */
    public String title;

    /**
     * 底部提示文案
     * 返回则不展示
     */
    public SimpleHrefNotice bottomNotice;

}
