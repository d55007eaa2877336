/*
 * Shows a list of several group members who can be removed, and removes them one at a time. init
 * reads the member list and group id from the fragment arguments and attaches the adapter.
 * confirmKickPersonOut sends the delete request and updates the cached group record. It then calls
 * notify, which drops the row and closes the host activity once the list is empty. getActivity()
 * is cast to both BaseFragmentActivity and KickPeopleOutActivity, so the fragment must be hosted
 * by the latter.
 */
package com.alipay.mobile.contactsapp.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.alipay.mobilechat.biz.group.rpc.GroupRpcService;
import com.alipay.mobilechat.biz.group.rpc.request.DeleteMemberReq;
import com.alipay.mobilechat.common.service.facade.result.CommonResult;

import java.util.ArrayList;

public class KickMultiPeopleFragment extends Fragment {

	protected APTitleBar titleBar;
	
	protected APListView listView;
	
	/**
	 * Raw list of ContactAccount entries shown by the adapter; init replaces it with the
	 * "userList" argument.
	 */
	ArrayList userList = new ArrayList();
	
	private String groupId;
	
	MultimediaImageService imageService;
	
	protected void confirmKickPersonOut(ContactAccount account, int position){
		try {
			MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
			RpcService rpcService = microApplicationContext.findServiceByInterface(RpcService.class.getName());
			GroupRpcService rpc = rpcService.getRpcProxy(GroupRpcService.class);
			final DeleteMemberReq req = new DeleteMemberReq();
			req.userId = account.userId;
			req.groupId = groupId;
			final CommonResult result = rpc.deleteMember(req);
			// Result codes 100 and 2303 both count as success. Any other code, or a null result,
			// shows resultDesc or the fallback text and returns before the local cache is touched.
			if(result != null && (result.resultCode == 100 || result.resultCode == 2303)){
				((BaseFragmentActivity)getActivity()).dismissProgressDialog();
				((BaseFragmentActivity)getActivity()).toast(getString(R.string.cancel_success), Toast.LENGTH_LONG);
            }else{
            	((BaseFragmentActivity)getActivity()).dismissProgressDialog();
                ((BaseFragmentActivity)getActivity()).toast(result != null ? result.resultDesc : getString(R.string.kick_fail), Toast.LENGTH_LONG);
            	return;
            }
			// The cached group record is changed only after the server accepted the removal, so a
			// failed request leaves the cache as it was.
			GroupInfoDaoOp groupInfoDaoOp = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class);
            GroupInfo groupInfo = groupInfoDaoOp.getGroupInfoWithAccount(null,groupId);
			groupInfo.deleteOneMember(account);
			groupInfoDaoOp.refreshGroupInfo(groupInfo,true);
			notify(position);
		} catch (RpcException e) {
			((BaseFragmentActivity)getActivity()).dismissProgressDialog();
			throw e;
		}
	}
	
	protected void init(){
		Bundle bundle = getArguments();
		// Requires arguments holding "userList" and "groupId". listView must already be bound,
		// because the adapter is set on it here.
		userList = (ArrayList) bundle.getSerializable("userList");
		groupId = bundle.getString("groupId");
		listView.setAdapter(new KickPeopleAdapter(this));
		MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
		imageService = (MultimediaImageService) microApplicationContext.findServiceByInterface(MultimediaImageService.class.getName());
	}
	
	protected void notify(int pos){
		// Example: with two rows, removing position 0 leaves one row; removing position 0 again
		// empties the list and calls finishDelayed on the host.
		userList.remove(pos);
		((KickPeopleAdapter)listView.getAdapter()).notifyDataSetChanged();
		if(userList.size() == 0){
			((KickPeopleOutActivity)getActivity()).finishDelayed();
		}
	}
}
