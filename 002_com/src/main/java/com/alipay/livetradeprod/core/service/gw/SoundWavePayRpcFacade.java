package com.alipay.livetradeprod.core.service.gw;

import com.alipay.livetradeprod.core.model.VerifyDeviceReq;
import com.alipay.livetradeprod.core.model.base.VerifyDeviceRes;
import com.alipay.livetradeprod.core.model.rpc.CheckPhoneModelReq;
import com.alipay.livetradeprod.core.model.rpc.CheckPhoneModelRes;
import com.alipay.livetradeprod.core.model.rpc.GetDynamicIdReq;
import com.alipay.livetradeprod.core.model.rpc.GetDynamicIdRes;
import com.alipay.livetradeprod.core.model.rpc.ModifyFacePaySwitchReq;
import com.alipay.livetradeprod.core.model.rpc.ModifyFacePaySwitchRes;
import com.alipay.livetradeprod.core.model.rpc.QueryBuyerReq;
import com.alipay.livetradeprod.core.model.rpc.QueryBuyerRes;
import com.alipay.livetradeprod.core.model.rpc.SendTodoReq;
import com.alipay.livetradeprod.core.model.rpc.SendTodoRes;
import com.alipay.livetradeprod.core.model.rpc.SoundWavePayReq;
import com.alipay.livetradeprod.core.model.rpc.SoundWavePayRes;
import com.alipay.livetradeprod.core.model.rpc.pb.ChangePayChannelPriorityReq;
import com.alipay.livetradeprod.core.model.rpc.pb.ChangePayChannelPriorityRes;
import com.alipay.livetradeprod.core.model.rpc.pb.DecodeReq;
import com.alipay.livetradeprod.core.model.rpc.pb.DecodeRes;
import com.alipay.livetradeprod.core.model.rpc.pb.GetInitArgsReq;
import com.alipay.livetradeprod.core.model.rpc.pb.GetInitArgsRes;
import com.alipay.livetradeprod.core.model.rpc.pb.GetPayChannelReq;
import com.alipay.livetradeprod.core.model.rpc.pb.GetPayChannelRes;
import com.alipay.livetradeprod.core.model.rpc.pb.RenderReq;
import com.alipay.livetradeprod.core.model.rpc.pb.RenderRes;
import com.alipay.livetradeprod.core.model.rpc.pb.SendCtuReq;
import com.alipay.livetradeprod.core.model.rpc.pb.SendCtuRes;

/**
 * RPC facade of on-site pay: pay codes (dynamic ids), pay channels, buyer queries, device checks
 * and the result page.
 */
public interface SoundWavePayRpcFacade {

    ChangePayChannelPriorityRes changePayChannelPriority(ChangePayChannelPriorityReq req);

    CheckPhoneModelRes checkPhoneModel(CheckPhoneModelReq req);

    SoundWavePayRes createFastPayTradeAndAutoPay(SoundWavePayReq req);

    DecodeRes decodePB(DecodeReq req);

    GetDynamicIdRes getDynamicId(GetDynamicIdReq req);

    com.alipay.livetradeprod.core.model.rpc.pb.GetDynamicIdRes getDynamicIdPB(com.alipay.livetradeprod.core.model.rpc.pb.GetDynamicIdReq req);

    GetInitArgsRes getInitArgsPB(GetInitArgsReq req);

    GetPayChannelRes getPayChannelPB(GetPayChannelReq req);

    ModifyFacePaySwitchRes modifyFacePaySwitch(ModifyFacePaySwitchReq req);

    void payResultAck(String outTradeNo);

    QueryBuyerRes queryBuySoundWavePayRes(QueryBuyerReq req);

    RenderRes renderResultPagePB(RenderReq req);

    SendCtuRes sendCtu(SendCtuReq req);

    SendTodoRes sendTodo(SendTodoReq req);

    VerifyDeviceRes verifyDevice(VerifyDeviceReq req);
}
