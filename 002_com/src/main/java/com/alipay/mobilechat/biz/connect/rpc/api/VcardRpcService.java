package com.alipay.mobilechat.biz.connect.rpc.api;

import com.alipay.mobilechat.biz.connect.rpc.pb.BackupVcardsReq;
import com.alipay.mobilechat.biz.connect.rpc.pb.BackupVcardsResult;
import com.alipay.mobilechat.biz.connect.rpc.pb.NotifyRelationShipReq;
import com.alipay.mobilechat.biz.connect.rpc.pb.NotifyRelationShipResult;
import com.alipay.mobilechat.biz.connect.rpc.pb.RecoverVcardsReq;
import com.alipay.mobilechat.biz.connect.rpc.pb.RecoverVcardsResult;
import com.alipay.mobilechat.biz.connect.rpc.pb.UserVcardInfoResult;

/**
 * 名片备份恢复rpc接口
 *
 */
public interface VcardRpcService {

	/**
	 * 用户名片信息查询 （用以查询当前用户名片信息并决定是否需要后续名片备份）
	 */
	public UserVcardInfoResult getUserVcardInfo();

	/**
	 * 关系网变更通知 （用以描述用户在后台的关系变动情况，触发关系网同步或者其他相关的关系操作接口）
	 */
	public NotifyRelationShipResult notifyVcardRelationShip(
			NotifyRelationShipReq request);

	/**
	 * 用户名片备份接口
	 */
	public BackupVcardsResult backupVcards(
			BackupVcardsReq request);

	/**
	 * 用户名片恢复接口 （用以在换手机时的分页请求，每次携带本端存在的有效用户id，服务器端将回填其他新增的用户名和其完整资料，分页回传）
	 */
	public RecoverVcardsResult recoverVcards(
			RecoverVcardsReq request);
	
}
