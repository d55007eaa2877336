/*
 * Wraps one comment's JSON record and runs the like, reply, delete and reward actions on it, while
 * its getters read flags and counts straight from that record. Like, reply and delete each build a
 * model and an RpcExecutor on first use, register this object as the listener, and get their
 * results through onSuccess, onFailed or onGwException, which tell the executors apart by identity
 * to choose the callback. A successful like or reward flips the matching flag in the shared record
 * and moves its count with adjustCount, so later calls such as isPraised or getPraiseNum see the
 * new state. Only keepLike sets isPraising, so the like guard works only when keepLike is called
 * before doLikeComment.
 */
package com.alipay.android.phone.o2o.comment.personal.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.comment.personal.rpcmodel.CommentDeleteModel;
import com.alipay.android.phone.o2o.comment.personal.rpcmodel.CommentLikeModel;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor.OnRpcRunnerListener;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.kbcomment.common.service.rpc.request.comment.ReplyPublishReq;
import com.alipay.mobile.common.misc.ExtStringUtil;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.personalbase.model.RewardResult;
import com.alipay.mobile.personalbase.service.SocialRewardService;
import com.alipay.mobile.personalbase.service.SocialRewardService.RewardResultCallBack;
import com.alipay.mobilecsa.common.service.rpc.request.CommentDelRequest;
import com.alipay.mobilecsa.common.service.rpc.request.PraiseCommentRequest;
import com.alipay.mobilecsa.model.ReplyCommentModel;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * @Description:评论操作处理类
 */
public class CommentBo implements OnRpcRunnerListener {
	/**
	 * Action types for isDisplayAction; any value other than ACTION_AWARD reads the praise display
	 * flag.
	 */
	public static final int ACTION_AWARD = 1;
	public static final int ACTION_PRAISE = 2;

	/**
	 * The comment's JSON record, which like and reward results are written back into; it may be
	 * null, and then most getters return defaults.
	 */
	JSONObject mCommentDetail;
	CommentDoCallback mDoCallBack;
	CommentReplyback mCommentReplyback;

	private Activity activity;
	/**
	 * Set by keepLike and cleared when a like succeeds, on any failure, or when onSuccess finds no
	 * callback.
	 */
	boolean isPraising = false;
	/**
	 * Set at the start of doDeleteComment and cleared when the delete succeeds, on any failure, or
	 * when onSuccess finds no callback.
	 */
	boolean isDeleting = false;

	// Del
	private CommentDeleteModel deleteModel;
	private RpcExecutor deleteExecutor;

	// like
	private CommentLikeModel likeModel;
	private RpcExecutor likeExecutor;

	// reply
	private ReplyCommentModel replyModel;
	private RpcExecutor replyExecutor;

	// 当前登录用户id
	private String currentUserId = "";

	/**
	 * Only an Activity context is kept; any other context leaves activity null, and that null is
	 * what each RpcExecutor receives.
	 */
	public CommentBo(Context context, JSONObject comment,
			CommentDoCallback callback) {
		if (context instanceof Activity) {
			activity = (Activity) context;
		}
		this.mCommentDetail = comment;
		this.mDoCallBack = callback;
		isPraising = false;
		UserInfo mUserInfo = AlipayUtils.getUserInfo();
		if (mUserInfo != null) {
			currentUserId = mUserInfo.getUserId();
		}
	}

	/**
	 * Same as the other constructor but without a callback; setLintener can add one later.
	 */
	public CommentBo(Context context, JSONObject comment) {
		if (context instanceof Activity) {
			activity = (Activity) context;
		}
		this.mCommentDetail = comment;
		isPraising = false;
		UserInfo mUserInfo = AlipayUtils.getUserInfo();
		if (mUserInfo != null) {
			currentUserId = mUserInfo.getUserId();
		}
	}

	public boolean isRecycler() {
		return mCommentDetail == null;
	}

	public void setLintener(CommentDoCallback callback) {
		mDoCallBack = callback;
	}

	public void setReplyLintener(CommentReplyback callback) {
		mCommentReplyback = callback;
	}

	/**
	 * Clears the listener on the like and delete executors, if they were created.
	 */
	public void onDestroy() {
		if (likeExecutor != null) {
			likeExecutor.clearListener();
		}

		if (deleteExecutor != null) {
			deleteExecutor.clearListener();
		}
	}

	/**
	 * A present canDelete wins even when false; otherwise the logged-in user id must equal the
	 * comment's userId.
	 */
	public boolean isMySelf() {
		if (mCommentDetail == null) {
			return false;
		}
		if (mCommentDetail.containsKey("canDelete")) {
			return mCommentDetail.getBooleanValue("canDelete");
		} // 这里兼容一下canDelete字段不存在的情况
		else if (currentUserId.equals(mCommentDetail.getString("userId"))) {
			return true; // 判断一下登录的用户id是否等于评论中的用户id
		}
		return false;
	}

	public boolean isAnonymous() {
		return mCommentDetail != null
				&& mCommentDetail.getBooleanValue("anonymous");
	}

	public boolean isPraised() {
		return mCommentDetail != null
				&& mCommentDetail.getBooleanValue("praised");
	}

	public boolean isAwarded() {
		return mCommentDetail != null
				&& mCommentDetail.getBooleanValue("largess");
	}

	public String getCommentId() {
		return mCommentDetail != null ? mCommentDetail.getString("commentId")
				: "";
	}

	/**
	 * Prefers the top-level shopId, then shopInfo.shopId, and returns an empty string when neither
	 * is non-empty.
	 */
	public String getShopId() {
		if (mCommentDetail == null) { // 没有评论数据时返回空串
			return "";
		} else if (!ExtStringUtil.isEmpty(mCommentDetail.getString("shopId"))) {
			return mCommentDetail.getString("shopId");
		} else if (mCommentDetail.getJSONObject("shopInfo") != null
				&& !ExtStringUtil.isEmpty(mCommentDetail.getJSONObject("shopInfo").getString("shopId"))) {
			return mCommentDetail.getJSONObject("shopInfo").getString("shopId");
		} else {
			return "";
		}
	}

	/**
	 * A missing, non-integer or null record all fall into the catch and give 0; for example "12"
	 * gives 12 and "1.5" gives 0.
	 */
	public int getAwardNum() {
		try {
			return Integer.parseInt(mCommentDetail.getString("largessNum"));
		} catch (Exception e) {
		}
		return 0;
	}

	public int getPraiseNum() {
		try {
			return Integer.parseInt(mCommentDetail.getString("praiseCount"));
		} catch (Exception e) {
		}
		return 0;
	}

	/**
	 * Both the caller's flag and the record's display flag must be true, and a null record gives
	 * false.
	 */
	public boolean isDisplayAction(boolean evaluationStat, int type) {
		boolean flag = false;
		if (mCommentDetail != null) {
			if (ACTION_AWARD == type) {
				flag = mCommentDetail.getBooleanValue("displayLargess");
			} else {
				flag = mCommentDetail.getBooleanValue("displayAppreciate");
			}
		}
		return evaluationStat && flag;
	}

	/**
	 * For example, the first tap returns false and sets isPraising; a second tap before the result
	 * arrives returns true.
	 */
	public boolean keepLike() {
		// 正在点赞或评论数据为空时返回true，否则标记为点赞中并返回false
		if (!isPraising && mCommentDetail != null) {
			isPraising = true;
			return false;
		}
		return true;
	}

	/**
	 * Asks for the opposite of the current praised value, so one call both likes and unlikes; the
	 * record changes only later, in onSuccess.
	 */
	public void doLikeComment() {
		if (likeModel == null) {
			PraiseCommentRequest request = new PraiseCommentRequest();
			likeModel = new CommentLikeModel(request);
			likeExecutor = new RpcExecutor(likeModel, activity);
		}

		// The listener is set again on every call because onDestroy may have cleared it.
		likeExecutor.setListener(this);
		likeModel.setLikeValue(mCommentDetail.getString("commentId"),
				!mCommentDetail.getBooleanValue("praised"), getShopId());
		likeExecutor.run();
	}

	public void doReplyComment(String content, String belongId,
			String belongType, String commentId) {
		if (replyModel == null) {
			ReplyPublishReq request = new ReplyPublishReq();
			replyModel = new ReplyCommentModel(request);
			replyExecutor = new RpcExecutor(replyModel, activity);
		}

		replyExecutor.setListener(this);
		// The content set here is read back from the request in onSuccess and handed to the reply
		// callback.
		replyModel.setRequestParameter(content, belongId, belongType, commentId);
		replyExecutor.run();
	}

	public void doDeleteComment(String commentId) {
		// Repeat calls are dropped until the previous delete reports a result.
		if (isDeleting) {
			return;
		}
		isDeleting = true;
		if (deleteModel == null) {
			CommentDelRequest request = new CommentDelRequest();
			deleteModel = new CommentDeleteModel(request);
			deleteExecutor = new RpcExecutor(deleteModel, activity);
		}

		deleteExecutor.setListener(this);
		deleteModel.setCommentId(commentId);
		deleteExecutor.run();
	}

	/**
	 * Packs the author, comment id and shop data into a Bundle for SocialRewardService; nothing
	 * happens when the record is null.
	 */
	public void doAwardComment() {
		if (mCommentDetail != null) {

			Bundle mBundle = new Bundle();
			ContactAccount account = new ContactAccount();
			account.nickName = mCommentDetail.getString("userName");
			account.userId = mCommentDetail.getString("userId");
			account.headImageUrl = mCommentDetail.getString("userLogo");
			mBundle.putString("feedId", mCommentDetail.getString("commentId"));
			mBundle.putSerializable("accountInfo", account);
			mBundle.putString("fromType", "O2O");
			mBundle.putString("fromSubType", "SHOP");
			HashMap<String, String> mExt = new HashMap<String, String>();
			mExt.put("sn", mCommentDetail.getString("shopName")); // shop name
			mExt.put("sid", getShopId()); // shop id
			// With no user info the resulting exception is logged, un and ul are left out, and the
			// reward still goes ahead.
			try {
				UserInfo mUserInfo = AlipayUtils.getUserInfo();
				mExt.put("un", mUserInfo.getNick()); // User Nick
				mExt.put("ul", mUserInfo.getUserAvatar()); // User Avatar url
			} catch (Exception e) {
				O2OLog.getInstance().getExceptionMsg(e);
			}
			mBundle.putSerializable("ext", mExt);

			// If the service cannot be got or called, the exception is logged and no callback
			// fires.
			try {
				SocialRewardService mAwardService = (SocialRewardService) AlipayUtils.getExtServiceByInterface(SocialRewardService.class);
				mAwardService.reward(mBundle, new RewardResultCallBack() {
					@Override
					public void onRewardResult(RewardResult result) {
						// The result is written to the record only when a callback is set; largess
						// is flipped first, so the count moves by the new value.
						if (mDoCallBack != null) {
							if (result.success) {
								mCommentDetail.put("largess", !mCommentDetail.getBooleanValue("largess"));
								mCommentDetail.put("largessNum", adjustCount(mCommentDetail.getBooleanValue("largess"), mCommentDetail.getString("largessNum")));
							}
							mDoCallBack.onAwardCallback(result.success,
									result.memo);
						}
					}
				});
			} catch (Exception e) {
				O2OLog.getInstance().getExceptionMsg(e);
			}
		}
	}

	/**
	 * Empty or unparsable input counts as 0, then 1 is added or taken away, and a negative result
	 * becomes "0"; for example ("5", false) gives "4", ("0", false) gives "0" and ("abc", true)
	 * gives "1".
	 */
	static String adjustCount(boolean increase, String num) {
		BigDecimal temp;
		try {
			if (TextUtils.isEmpty(num)) {
				num = "0";
			}
			temp = new BigDecimal(num);
		} catch (Exception e) {
			temp = new BigDecimal(0);
		}

		if (increase) {
			temp = temp.add(new BigDecimal(+1));
		} else {
			temp = temp.add(new BigDecimal(-1));
		}
		return temp.intValue() < 0 ? "0" : temp.toString();
	}

	/**
	 * Joins the non-empty displayGoodName values with two spaces; gives null when the list is
	 * absent or empty, and an empty string when no entry has a name.
	 */
	public String buildRecommend() {

		String retText = null;
		if (mCommentDetail != null && mCommentDetail.containsKey("displayGoodList")
				&& !mCommentDetail.getJSONArray("displayGoodList").isEmpty()) {

			JSONArray favourite = mCommentDetail
					.getJSONArray("displayGoodList");
			StringBuilder sbFn = new StringBuilder();
			for (Object obj : favourite) {
				if (obj == null) {
					continue;
				}
				// Each non-null entry must be a JSONObject, or the cast throws.
				JSONObject singleFn = (JSONObject) obj;
				if (!TextUtils.isEmpty(singleFn.getString("displayGoodName"))) {
					if (sbFn.length() > 0) {
						sbFn.append("  ");
					}
					sbFn.append(singleFn.getString("displayGoodName"));
				}
			}
			retText = sbFn.toString();
		}
		return retText;
	}

	/**
	 * Reply results go to mCommentReplyback and all others to mDoCallBack; if that callback is
	 * missing, both flags are cleared and the record is left unchanged.
	 */
	@Override
	public void onSuccess(RpcExecutor executor, Object result,
			boolean fromCache) {
		if (executor == replyExecutor ? mCommentReplyback == null : mDoCallBack == null) {
			isPraising = false;
			isDeleting = false;
			return;
		}

		// praised is flipped before the count is adjusted, so false with "3" becomes true with
		// "4".
		if (executor == likeExecutor) {
			mCommentDetail.put("praised",
					!mCommentDetail.getBooleanValue("praised"));
			mCommentDetail.put("praiseCount", adjustCount(
					mCommentDetail.getBooleanValue("praised"),
					mCommentDetail.getString("praiseCount")));

			isPraising = false;
			mDoCallBack.onLikeCallback(true, "SUCCESS");
		} else if (executor == deleteExecutor) {
			isDeleting = false;
			mDoCallBack.onDeleteCallback(true, "SUCCESS");
		} else if (executor == replyExecutor) {
			ReplyPublishReq request = (ReplyPublishReq) replyModel.getRequest();
			mCommentReplyback.onReplyCallback(true, request.content);
		}
	}

	/**
	 * Both flags are cleared whichever executor failed, since a failure ends whatever request was
	 * in flight.
	 */
	@Override
	public void onFailed(RpcExecutor executor, String errorCode,
			String errorDescription, boolean fromCache) {
		isDeleting = false;
		isPraising = false;
		if (executor == likeExecutor && mDoCallBack != null) {
			mDoCallBack.onLikeCallback(false, errorDescription);
		} else if (executor == deleteExecutor && mDoCallBack != null) {
			mDoCallBack.onDeleteCallback(false, errorDescription);
		} else if (executor == replyExecutor && mCommentReplyback != null) {
			mCommentReplyback.onReplyCallback(false, errorDescription);
		}
	}

	@Override
	public void onGwException(RpcExecutor executor, int code, String message) {
		// A gateway exception is handled as a failure, with the numeric code passed as a string.
		onFailed(executor, String.valueOf(code), message, false);
	}

	public JSONObject getCommentDetail() {
		return mCommentDetail;
	}

	/**
	 * Receives the outcome of like, reward and delete; on failure errMsg holds the error text.
	 */
	public interface CommentDoCallback {
		void onLikeCallback(boolean success, String errMsg);

		void onAwardCallback(boolean success, String errMsg);

		void onDeleteCallback(boolean success, String errMsg);
	}

	public interface CommentReplyback {
		void onReplyCallback(boolean reply, String content);
	}

}
