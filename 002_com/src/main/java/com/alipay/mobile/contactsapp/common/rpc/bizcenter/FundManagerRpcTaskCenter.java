/*
 * Builds one-shot background jobs for group fund operations. A shared, lazily created instance
 * hands out inner job objects, and each job holds the arguments for a single remote call. When a
 * job's doAsyncBizJob runs, it fills a request object, calls the matching FundManagerRpcHelper
 * method, and turns a thrown exception or a null reply into a fresh response whose resultStatus is
 * 600111. Some jobs also touch local state: group creation refreshes the cached group info, the
 * expenditure query saves its reply through DataCenterHelper, and expenditure deletion edits that
 * saved reply. Others wrap the reply with caller-supplied values such as list positions or a view.
 */
package com.alipay.mobile.contactsapp.common.rpc.bizcenter;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.contactsapp.common.IncomeManagerRpcParams;
import com.alipay.mobile.contactsapp.common.PayManagerRpcParams;
import com.alipay.mobile.contactsapp.common.rpc.adapter.FundManagerRpcHelper;
import com.alipay.mobile.contactsapp.common.rpc.common.IAsyncBizJob;
import com.alipay.mobile.contactsapp.common.rpc.common.IJob;
import com.alipay.mobile.contactsapp.membership.model.BaseRespVO;
import com.alipay.mobile.contactsapp.membership.model.Expenditure;
import com.alipay.mobile.contactsapp.membership.req.AddExpenditureReq;
import com.alipay.mobile.contactsapp.membership.req.CreateGroupReq;
import com.alipay.mobile.contactsapp.membership.req.CreatePayOrderReq;
import com.alipay.mobile.contactsapp.membership.req.DeleteExpenditureReq;
import com.alipay.mobile.contactsapp.membership.req.GroupBatchIncomeQueryReq;
import com.alipay.mobile.contactsapp.membership.req.GroupExpenditureQueryReq;
import com.alipay.mobile.contactsapp.membership.req.GroupFundReq;
import com.alipay.mobile.contactsapp.membership.req.GroupIncomeQueryReq;
import com.alipay.mobile.contactsapp.membership.req.PaymentConfirmReq;
import com.alipay.mobile.contactsapp.membership.req.TransferOwnerReq;
import com.alipay.mobile.contactsapp.membership.req.UpdateFeeAmountReq;
import com.alipay.mobile.contactsapp.membership.res.ConfirmPaymentRes;
import com.alipay.mobile.contactsapp.membership.res.ConfirmPaymentRpcRes;
import com.alipay.mobile.contactsapp.membership.res.CreateGroupRes;
import com.alipay.mobile.contactsapp.membership.res.CreatePayOrderRes;
import com.alipay.mobile.contactsapp.membership.res.DeleteExpenditureRes;
import com.alipay.mobile.contactsapp.membership.res.ExtCreatePayOrderRes;
import com.alipay.mobile.contactsapp.membership.res.ExtGroupBatchIncomeQueryRes;
import com.alipay.mobile.contactsapp.membership.res.GroupBatchIncomeQueryRes;
import com.alipay.mobile.contactsapp.membership.res.GroupExpenditureQueryRes;
import com.alipay.mobile.contactsapp.membership.res.GroupIncomeQueryRes;
import com.alipay.mobile.contactsapp.utils.DataCenterHelper;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;

import java.util.List;

public class FundManagerRpcTaskCenter {
    /**
     * Used as the log tag by the center and by every inner job.
     */
    private static final String TAG = "FundManagerRpcTaskCenter";
    /**
     * Set only by getInstance on its first call and reused after that.
     */
    private static FundManagerRpcTaskCenter helper = null;

    /**
     * The job classes are non-static inner classes, so each one needs this enclosing instance; the
     * factory methods below construct them through it.
     */
    public static FundManagerRpcTaskCenter getInstance() {
        if (helper == null) {
            helper = new FundManagerRpcTaskCenter();
        }
        return helper;
    }

    /**
     * The factory methods only construct a job and validate nothing. No RPC runs until
     * doAsyncBizJob is called, and null ids or amounts reach the request unchanged.
     */
    public CollectGroupFundJob collectGroupFund(String groupId, String amount) {
        return new CollectGroupFundJob(groupId, amount);
    }

    /**
     * The params object is read field by field inside doAsyncBizJob, before the try block, so a
     * null params throws there instead of producing the 600111 fallback.
     */
    public ConfirmPaymentJob confirmPaymentJob(IncomeManagerRpcParams params) {
        return new ConfirmPaymentJob(params);
    }

    /**
     * members is a raw List and is passed as-is into CreateGroupReq.members.
     */
    public CreateGroupJob createGroup(List members, String amount) {
        return new CreateGroupJob(members, amount);
    }

    public EditEntryGroupRequrementJob editEntryGroupRequrement(String groupId, String amount) {
        return new EditEntryGroupRequrementJob(groupId, amount);
    }

    public AddExpenditureJob getAddExpenditureJob(String groupId, String account, String reason) {
        return new AddExpenditureJob(groupId, account, reason);
    }

    public DeleteExpenditureJob getDeleteExpenditureJob(PayManagerRpcParams params) {
        return new DeleteExpenditureJob(params);
    }

    /**
     * The resulting query request carries only groupId.
     */
    public QueryExpenditureJob getQueryExpenditureJob(String groupId, ActivityApplication mApp) {
        return new QueryExpenditureJob(groupId, mApp);
    }

    public QueryIncomeBatchsDetailsJob getQueryIncomeBatchsDetailsJob(IncomeManagerRpcParams params) {
        return new QueryIncomeBatchsDetailsJob(params);
    }

    public QueryIncomeBatchsJob getQueryIncomeBatchsJob(String groupId) {
        return new QueryIncomeBatchsJob(groupId);
    }

    public PayGroupFundJob payGroupFundJob(IncomeManagerRpcParams params) {return new PayGroupFundJob(params);}

    public TransferOwnerJob transferOwnerJob(String groupId, String masterId) {
        return new TransferOwnerJob(groupId,masterId);
    }
    /**
     * 创建群 Job
     */
    public class CreateGroupJob implements IAsyncBizJob {
        /**
         * Amount string copied straight into CreateGroupReq.amount.
         */
        private String amount;
        /**
         * Member list for the new group, passed without copying or checks.
         */
        private List members;

        public CreateGroupJob(List members, String amount) {
            this.members = members;
            this.amount = amount;
        }

        /**
         * Runs one createGroup RPC and returns a CreateGroupRes in every case: the server reply,
         * or a new one with status 600111 when the call threw or returned null. The iJob argument
         * is not read.
         */
        @Override
        public Object doAsyncBizJob(IJob iJob) {
            LogCatLog.i(TAG, "后台创建群情况");
            CreateGroupReq req = new CreateGroupReq();
            req.members = members;
            req.amount = amount;
            CreateGroupRes res = null;
            try {
                res = FundManagerRpcHelper.getInstance().createGroup(req);
                // The group info refresh has its own try. If it throws, the server reply with
                // status 101 is still returned to the caller.
                if(res != null && res.resultStatus == 101) {
                    try {
                        // The cache entry is built from the current user's id and the groupVO in
                        // the reply, so it is filed under this account.
                        UserIndependentCache.getCacheObj(GroupInfoDaoOp.class).refreshGroupInfo(new GroupInfo(BaseHelperUtil.obtainUserId(), res.groupVO, null), true);
                    } catch (Exception e) {
                        LogCatLog.e(TAG, "refreshGroupInfo error, exception = " + e);
                    }
                }
            } catch (Exception ee) {
                LogCatLog.e(TAG, "createGroup error, exception = " + ee);
                // res is cleared here so that a failed request falls back to the 600111 reply.
                res = null;
            }
            if (res == null) {
                res = new CreateGroupRes();
                res.resultStatus = 600111;
            }
            return res;
        }
    }
    /**
     * 在群内发起一笔群收款 Job
     */
    public class CollectGroupFundJob implements IAsyncBizJob {
        /**
         * Target group and amount for one collection request, copied into GroupFundReq.
         */
        private String groupId;
        private String amount;

        public CollectGroupFundJob(String groupId, String amount) {
            this.groupId = groupId;
            this.amount = amount;
        }

        /**
         * Same flow as the other plain jobs. A thrown exception leaves res null, so an exception
         * and a null reply both end in the 600111 BaseRespVO.
         */
        @Override
        public Object doAsyncBizJob(IJob iJob) {
            LogCatLog.i(TAG, "在经费群内发起一笔群收款");
            GroupFundReq req = new GroupFundReq();
            req.groupId = groupId;
            req.amount = amount;
            BaseRespVO res = null;
            try {
                res = FundManagerRpcHelper.getInstance().collectGroupFund(req);
            } catch (Exception ee) {
                LogCatLog.e(TAG, "collectGroupFund error, exception = " + ee);
            }
            if (res == null) {
                res = new BaseRespVO();
                res.resultStatus = 600111;
            }
            return res;
        }
    }

    /**
     * 修改入群条件
     */
    public class EditEntryGroupRequrementJob implements IAsyncBizJob {
        /**
         * Group id and new joining fee, sent as UpdateFeeAmountReq.
         */
        private String groupId;
        private String amount;

        public EditEntryGroupRequrementJob(String groupId, String amount) {
            this.groupId = groupId;
            this.amount = amount;
        }

        /**
         * Calls updateJoinGroupFee and returns its BaseRespVO, or the 600111 fallback.
         */
        @Override
        public Object doAsyncBizJob(IJob iJob) {
            LogCatLog.i(TAG, "修改入群条件");
            UpdateFeeAmountReq req = new UpdateFeeAmountReq();
            req.groupId = groupId;
            req.amount = amount;
            BaseRespVO res = null;
            try {
                res = FundManagerRpcHelper.getInstance().updateJoinGroupFee(req);
            } catch (Exception ee) {
                LogCatLog.e(TAG, "updateJoinGroupFee error, exception = " + ee);
            }
            if (res == null) {
                res = new BaseRespVO();
                res.resultStatus = 600111;
            }
            return res;
        }
    }

    /**
     * 后台记一笔经费支出情况
     */
    public class AddExpenditureJob implements IAsyncBizJob {
        /**
         * account holds the expenditure amount and reason holds its memo text. The mapping to
         * request fields happens in doAsyncBizJob.
         */
        private String groupId;
        private String account;
        private String reason;

        public AddExpenditureJob(String groupId, String account, String reason) {
            this.groupId = groupId;
            this.account = account;
            this.reason = reason;
        }

        @Override
        public Object doAsyncBizJob(IJob iJob) {
            LogCatLog.i(TAG, "后台记一笔经费支出情况");
            AddExpenditureReq req = new AddExpenditureReq();
            req.groupId = groupId;
            // account goes into the request's amount field and reason into memo; swapping them
            // would send the text as the amount.
            req.amount = account;
            req.memo = reason;
            BaseRespVO res = null;
            try {
                res = FundManagerRpcHelper.getInstance().addExpenditure(req);
            } catch (Exception ee) {
                LogCatLog.e(TAG, "QueryExpenditureJob error, exception = " + ee);
            }
            if (res == null) {
                res = new BaseRespVO();
                res.resultStatus = 600111;
            }
            return res;
        }
    }

    /**
     * 后台删除一条群经费支出情况
     */
    public class DeleteExpenditureJob implements IAsyncBizJob {
        /**
         * Supplies groupId and paymentId for the request and deleteAmount for the result. Its
         * fields are read outside the try, so it must be non-null.
         */
        private PayManagerRpcParams params;

        public DeleteExpenditureJob(PayManagerRpcParams params) {
            this.params = params;
        }

        /**
         * Deletes one expenditure on the server. When the status is 101, it also removes that
         * entry from the expenditure reply saved earlier by QueryExpenditureJob. It always returns
         * a DeleteExpenditureRes, not the raw reply.
         */
        @Override
        public Object doAsyncBizJob(IJob iJob) {
            LogCatLog.i(TAG, "后台删除一条群经费支出情况");
            DeleteExpenditureReq req = new DeleteExpenditureReq();
            req.groupId = params.groupId;
            req.paymentId = params.paymentId;
            BaseRespVO resp = null;
            try {
                resp = FundManagerRpcHelper.getInstance().deleteExpenditure(req);
            } catch (Exception ee) {
                LogCatLog.e(TAG, "QueryExpenditureJob error, exception = " + ee);
            }
            if (resp == null) {
                resp = new BaseRespVO();
                resp.resultStatus = 600111;
            }
            // Once the fallback has run, resp is non-null here. The local cache is edited only
            // when the status is exactly 101, so a failure leaves the saved list untouched.
            if(resp != null && resp.resultStatus == 101) {
            	//删除成功更新本地
            	DataCenterHelper datacenter = new DataCenterHelper();
            	GroupExpenditureQueryRes last = datacenter.getGroupExpenditureCache();
            	// Nothing is done if no query reply has been saved yet, or if the saved reply has
            	// no list.
            	if(last != null && last.expenditures != null) {
            		int count = last.expenditures.size();
            		int index = -1;
            		// The loop does not stop at a match, so index ends on the last match. With
            		// saved paymentIds [p1, p2, p1] and params.paymentId p1, index becomes 2, and
            		// only that entry is removed.
            		for(int i = 0; i < count; i++) {
            			// Every element of the saved list must be an Expenditure, or this cast
            			// throws outside any try.
            			if(StringUtils.equals(((Expenditure) last.expenditures.get(i)).paymentId, params.paymentId)) {
            				index = i;
            			}
            		}
            		// The cache is written back only when an entry was actually removed.
            		if(index != -1) {
            			last.expenditures.remove(index);
                    	datacenter.saveGroupExpenditureCache(last);
            		}
            	}
            }
            // resultStatus comes from the server reply or the fallback, while deleteAmount is
            // echoed from params rather than read from the reply.
            DeleteExpenditureRes res = new DeleteExpenditureRes();
            res.resultStatus = resp.resultStatus;
            res.deleteAmount = params.deleteAmount;
            return res;
        }
    }

    /**
     * 后台查询群经费支出情况
     */
    public class QueryExpenditureJob implements IAsyncBizJob {
        private String groupId;
        /**
         * Stored with the job; the request below does not use it.
         */
        private ActivityApplication mApp;

        public QueryExpenditureJob(String groupId, ActivityApplication mApp) {
            this.groupId = groupId;
            this.mApp = mApp;
        }
        /**
         * Queries a group's expenditures and saves the reply through DataCenterHelper when its
         * status is 101 or 500. That saved reply is the list DeleteExpenditureJob later edits.
         */
        @Override
        public Object doAsyncBizJob(IJob iJob) {
            LogCatLog.i(TAG, "后台查询群经费支出情况");
            GroupExpenditureQueryReq req = new GroupExpenditureQueryReq();
            req.groupId = groupId;
            GroupExpenditureQueryRes res = null;
            try {
                res = FundManagerRpcHelper.getInstance().queryExpenditure(req);
            } catch (Exception ee) {
                LogCatLog.e(TAG, "QueryExpenditureJob error, exception = " + ee);
            }
            if (res == null) {
                res = new GroupExpenditureQueryRes();
                res.resultStatus = 600111;
            }

            // The 600111 fallback is never saved, so a failed query keeps the previously saved
            // reply in place instead of overwriting it with an empty one.
            if(res.resultStatus == 101 || res.resultStatus == 500) {
                DataCenterHelper datacenter = new DataCenterHelper();
                datacenter.saveGroupExpenditureCache(res);
            }

            return res;
        }

    }

    /**
     * 后台查询群收入所有批次号情况
     */
    public class QueryIncomeBatchsJob implements IAsyncBizJob {
        private String groupId;

        public QueryIncomeBatchsJob(String groupId) {
            this.groupId = groupId;
        }

        /**
         * Fetches the list of income batches for one group. It returns the server reply, or a new
         * GroupIncomeQueryRes with status 600111. Nothing is cached.
         */
        @Override
        public Object doAsyncBizJob(IJob iJob) {
            LogCatLog.i(TAG, "后台查询群收入所有批次号情况");
            GroupIncomeQueryReq req = new GroupIncomeQueryReq();
            req.groupId = groupId;
            GroupIncomeQueryRes res = null;
            try {
                res = FundManagerRpcHelper.getInstance().queryIncomeBatchs(req);
            } catch (Exception ee) {
                LogCatLog.e(TAG, "QueryIncomeBatchsJob error, exception = " + ee);
            }
            if (res == null) {
                res = new GroupIncomeQueryRes();
                res.resultStatus = 600111;
            }
            return res;
        }
    }

    /**
     * 后台查询群收入某个批次号情况
     */
    public class QueryIncomeBatchsDetailsJob implements IAsyncBizJob {
        /**
         * Supplies groupId, batchId and progressView. It must be non-null, because it is read
         * outside the try.
         */
        IncomeManagerRpcParams rpcParams;

        public QueryIncomeBatchsDetailsJob(IncomeManagerRpcParams rpcParams) {
            this.rpcParams = rpcParams;
        }

        /**
         * Fetches the details of one income batch and always returns an
         * ExtGroupBatchIncomeQueryRes wrapper, never the bare reply.
         */
        @Override
        public Object doAsyncBizJob(IJob iJob) {
            LogCatLog.i(TAG, "后台查询群收入某个批次号情况");
            GroupBatchIncomeQueryReq req = new GroupBatchIncomeQueryReq();
            req.groupId = rpcParams.groupId;
            // The params field batchId becomes the request's batchNo.
            req.batchNo = rpcParams.batchId;
            GroupBatchIncomeQueryRes res = null;
            try {
                res = FundManagerRpcHelper.getInstance().queryIncomeBatchDetails(req);
            } catch (Exception ee) {
                LogCatLog.e(TAG, "QueryIncomeBatchsDetailsJob error, exception = " + ee);
            }
            if (res == null) {
                res = new GroupBatchIncomeQueryRes();
                res.resultStatus = 600111;
            }

            // The wrapper is built even on failure, holding the 600111 fallback, and carries
            // progressView from params as clickView so the result can be tied to the view that
            // started it.
            ExtGroupBatchIncomeQueryRes dstRes = new ExtGroupBatchIncomeQueryRes();
            dstRes.groupBatchIncomeQueryRes = res;
            dstRes.clickView = rpcParams.progressView;
            return dstRes;
        }
    }
    /**
     *后台接口:收钱确认通知（单笔）
     */
    public class ConfirmPaymentJob implements IAsyncBizJob {
        /**
         * Supplies the group, batch, paying user, new status and the list positions echoed back in
         * the result.
         */
        IncomeManagerRpcParams rpcParams;

        public ConfirmPaymentJob(IncomeManagerRpcParams rpcParams) {
            this.rpcParams = rpcParams;
        }

        /**
         * Sends one payment status change and returns a ConfirmPaymentRpcRes that mixes server
         * data with values echoed from params.
         */
        @Override
        public Object doAsyncBizJob(IJob iJob) {
            LogCatLog.i(TAG, "修改用户支付状态rpc");
            PaymentConfirmReq req = new PaymentConfirmReq();
            req.groupId = rpcParams.groupId;
            req.batchNo = rpcParams.batchId;
            req.payUserId = rpcParams.payUserId;
            req.status = rpcParams.status;
            ConfirmPaymentRes res = null;
            try {
                res = FundManagerRpcHelper.getInstance().confirmPayment(req);
            } catch (Exception ee) {
                LogCatLog.e(TAG, "confirmPayment error, exception = " + ee);
            }
            if (res == null) {
                res = new ConfirmPaymentRes();
                res.resultStatus = 600111;
            }
            // resultStatus, fund and totalAmount come from the reply, while batchNo, status and
            // both positions come from params. On failure, resultStatus is 600111 but status still
            // holds the requested params.status, so callers should check resultStatus first.
            ConfirmPaymentRpcRes dstRes = new ConfirmPaymentRpcRes();
            dstRes.resultStatus = res.resultStatus;
            dstRes.batchNo = rpcParams.batchId;
            dstRes.fund = res.getFund();
            dstRes.totalAmount = res.getTotalAmount();
            dstRes.status = rpcParams.status;
            dstRes.groupPosition = rpcParams.groupPosition;
            dstRes.childPosition = rpcParams.childPosition;
            return dstRes;
        }
    }

    /**
     *后台接口:支付群经费rpc
     */
    public class PayGroupFundJob implements IAsyncBizJob {
        /**
         * Supplies groupId, batchId, userName and the list positions. It must be non-null.
         */
        IncomeManagerRpcParams rpcParams;

        public PayGroupFundJob(IncomeManagerRpcParams rpcParams) {
            this.rpcParams = rpcParams;
        }

        /**
         * Creates a pay order for the caller's share of one batch; the params field userName is
         * sent as nickName. It always returns an ExtCreatePayOrderRes wrapper.
         */
        @Override
        public Object doAsyncBizJob(IJob iJob) {
            LogCatLog.i(TAG, "支付群经费rpc");
            CreatePayOrderReq req = new CreatePayOrderReq();
            req.groupId = rpcParams.groupId;
            req.batchNo = rpcParams.batchId;
            req.nickName = rpcParams.userName;
            CreatePayOrderRes res = null;
            try {
                res = FundManagerRpcHelper.getInstance().payGroupFund(req);
            } catch (Exception ee) {
                LogCatLog.e(TAG, "payGroupFund error, exception = " + ee);
            }
            if (res == null) {
                res = new CreatePayOrderRes();
                res.resultStatus = 600111;
            }
            // The wrapper holds the reply or the 600111 fallback and adds childPosition and
            // groupPosition from params, so the caller can find the row that triggered the
            // payment.
            ExtCreatePayOrderRes dstRes = new ExtCreatePayOrderRes();
            dstRes.createPayOrderRes = res;
            dstRes.childPosition = rpcParams.childPosition;
            dstRes.groupPosition = rpcParams.groupPosition;
            return dstRes;
        }
    }

    /**
     * 后台接口:群管理员转让群管理
     */
    public class TransferOwnerJob implements IAsyncBizJob {
        /**
         * Public and set only by the constructor. newMasterId is sent as the request's masterId.
         */
        public String groupId;
        public String newMasterId;

        public TransferOwnerJob (String groupId, String newMasterId) {
            this.groupId = groupId;
            this.newMasterId = newMasterId;
        }

        /**
         * Transfers group ownership to newMasterId and returns the server's BaseRespVO, or a new
         * one with status 600111 when the call threw or returned null.
         */
        @Override
        public Object doAsyncBizJob(IJob iJob) {
            LogCatLog.i(TAG, " 群主转让操作rpc");
            TransferOwnerReq req = new TransferOwnerReq();
            req.groupId = groupId;
            req.masterId = newMasterId;
            BaseRespVO res = null;
            try {
                res = FundManagerRpcHelper.getInstance().transferOwner(req);
            } catch (Exception ee) {
                LogCatLog.e(TAG, "confirmPayment error, exception = " + ee);
            }
            if (res == null) {
                res = new BaseRespVO();
                res.resultStatus = 600111;
            }
            return res;
        }
    }
}
