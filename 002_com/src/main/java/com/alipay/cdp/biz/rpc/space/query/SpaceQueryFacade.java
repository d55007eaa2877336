/*
 * Declares two space lookups, one by space code and one first-screen call, each in a plain-object
 * form and a protobuf form.
 */
package com.alipay.cdp.biz.rpc.space.query;

import com.alipay.cdp.common.service.facade.space.domain.SpaceQueryReq;
import com.alipay.cdp.common.service.facade.space.domain.SpaceQueryResult;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceInitReqPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceQueryPbResultPB;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceQueryReqPB;

/**
 * Only the protobuf first-screen call takes a request, since initialSpaceInfo has no arguments;
 * both plain forms return SpaceQueryResult, which carries the spaces in spaceInfoList.
 */
public interface SpaceQueryFacade {

	/**
	 * 根据坑位code查询坑位
	 * @param spaceQueryReq
	 * @return
	 */
	public SpaceQueryResult queryBySpaceCode(SpaceQueryReq spaceQueryReq);

	/**
	 * 根据坑位code查询坑位 4 pb
	 * @param pbReq
	 * @return
	 */
	public SpaceQueryPbResultPB queryBySpaceCode4Pb(SpaceQueryReqPB pbReq);

	/**
	 * 首屏接口
	 * @return
	 */
	public SpaceQueryResult initialSpaceInfo();

	/**
	 * 首屏接口，提供给pb
	 * @return
	 */
	public SpaceQueryPbResultPB initialSpaceInfo4Pb(SpaceInitReqPB reqPB);

}
