package com.alipay.mobilebill.biz.rpc.bill.tag;

import com.alipay.mobilebill.common.service.model.req.tag.CreateTagInfoReq;
import com.alipay.mobilebill.common.service.model.req.tag.DeleteTagReq;
import com.alipay.mobilebill.common.service.model.req.tag.QueryBillTagAndUserTagReq;
import com.alipay.mobilebill.common.service.model.req.tag.RenameTagReq;
import com.alipay.mobilebill.common.service.model.req.tag.UpdateTagInfoReq;
import com.alipay.mobilebill.common.service.model.resp.OperateRes;
import com.alipay.mobilebill.common.service.model.resp.tag.CreateTagInfoRes;
import com.alipay.mobilebill.common.service.model.resp.tag.QueryBillTagAngUserTagRes;

/**
 * 标签相关的所有服务。
 */
public interface BillTagRPCService {

	/**
	 * 更新 用户标签
	 */
	OperateRes updateBillTagAndUserTagInfo(UpdateTagInfoReq req);

	/**
	 * 查询 标签库 标签和用户标签
	 */
	QueryBillTagAngUserTagRes queryBillTagAndUserTag(QueryBillTagAndUserTagReq req);

	/**
	 * 创建 用户标签
	 */
	CreateTagInfoRes createBillTag(CreateTagInfoReq req);

	/**
	 * 重命名 用户标签
	 */
	OperateRes renameUserTag(RenameTagReq req);

	/**
	 * 删除 用户标签
	 */
	OperateRes deleteUserTag(DeleteTagReq req);
}
