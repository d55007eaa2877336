/*
 * Wraps the pass manager's exchange call as an RPC model. The constructor hands the ExchangeReq to
 * the base class, and requestData forwards the stored request to PassManagerV95.exchange and
 * returns its ExchangeResult unchanged.
 */
package telvilix.pass.rpc;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.ExchangeResult;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManagerV95;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.ExchangeReq;

/**
 * 兑换码和券进行绑定的rpc请求
 */
public final class ExchangePassRpcModel extends BaseRpcModel<PassManagerV95, ExchangeResult, ExchangeReq> {

    public ExchangePassRpcModel(ExchangeReq request) {
        super(PassManagerV95.class, request);
    }

    @Override
    protected final ExchangeResult requestData(PassManagerV95 passManagerV95) {
        return passManagerV95.exchange(mRequest);
    }
}
