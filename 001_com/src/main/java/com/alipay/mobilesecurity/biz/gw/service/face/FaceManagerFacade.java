/*
 * Declares face-related remote operations, and each method is tagged with an OperationType string.
 * Two groups share the interface. The faceManager.* operations all take a FaceReq and return a
 * FaceResult. The face.* operations each use their own request and response pair. The interface
 * holds no state and sets no call order.
 */
package com.alipay.mobilesecurity.biz.gw.service.face;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobilesecurity.core.model.account.face.FaceReq;
import com.alipay.mobilesecurity.core.model.account.face.FaceResult;
import com.alipay.mobilesecurity.core.model.face.FaceCloseReq;
import com.alipay.mobilesecurity.core.model.face.FaceCloseRes;
import com.alipay.mobilesecurity.core.model.face.FaceCollectReq;
import com.alipay.mobilesecurity.core.model.face.FaceCollectRes;
import com.alipay.mobilesecurity.core.model.face.FaceInfoQueryReq;
import com.alipay.mobilesecurity.core.model.face.FaceInfoQueryRes;
import com.alipay.mobilesecurity.core.model.face.FaceOpenReq;
import com.alipay.mobilesecurity.core.model.face.FaceOpenRes;
import com.alipay.mobilesecurity.core.model.face.FaceVerifyIdApplyReq;
import com.alipay.mobilesecurity.core.model.face.FaceVerifyIdApplyRes;
import com.alipay.mobilesecurity.core.model.face.ShowFaceEntranceQueryReq;
import com.alipay.mobilesecurity.core.model.face.ShowFaceEntranceQueryRes;

public interface FaceManagerFacade {

    /**
     * The first of the faceManager.* operations, which share one request type and one result type,
     * so the returned FaceResult has to be read according to which operation produced it.
     */
    @OperationType("alipay.mobile.security.faceManager.applyToken")
    public FaceResult applyToken(FaceReq req);

    /**
     * Shares its method name with the next method; Java picks between them by argument type, so a
     * FaceReq goes to faceManager.queryFaceInfo and a FaceInfoQueryReq goes to face.queryFaceInfo.
     */
    @OperationType("alipay.mobile.security.faceManager.queryFaceInfo")
    public FaceResult queryFaceInfo(FaceReq req);

    @OperationType("alipay.mobile.security.face.queryFaceInfo")
    public FaceInfoQueryRes queryFaceInfo(FaceInfoQueryReq req);

    @OperationType("alipay.mobile.security.faceManager.openFaceLogin")
    public FaceResult openFaceLogin(FaceReq req);

    @OperationType("alipay.mobile.security.faceManager.closeFaceLogin")
    public FaceResult closeFaceLogin(FaceReq req);

    @OperationType("alipay.mobile.security.faceManager.queryFaceEntrance")
    public FaceResult queryFaceEntrance(FaceReq req);
    
    /**
     * The face.* group starts here; each of its operations has a dedicated request and response
     * class instead of the shared FaceReq and FaceResult.
     */
    @OperationType("alipay.mobile.security.face.collectFace")
    public FaceCollectRes collectFace(FaceCollectReq req);
    
    @OperationType("alipay.mobile.security.face.openFace")
    public FaceOpenRes openFace(FaceOpenReq req);
    
    /**
     * The method name and the operation string both read closedFace, so any rename has to keep the
     * annotation value matched to the operation it calls.
     */
    @OperationType("alipay.mobile.security.face.closedFace")
    public FaceCloseRes closedFace(FaceCloseReq req);
    
    @OperationType("alipay.mobile.security.face.queryShowFaceEntrance")
    public ShowFaceEntranceQueryRes queryShowFaceEntrance(ShowFaceEntranceQueryReq req);
    
    @OperationType("alipay.mobile.security.face.applyVerifyId")
    public FaceVerifyIdApplyRes applyVerifyId(FaceVerifyIdApplyReq req);
    
    
    
}
