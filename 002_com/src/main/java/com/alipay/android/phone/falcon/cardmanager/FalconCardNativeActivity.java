/*
 * Hosts the card-recognition flow inside a bio fragment container. onCreate copies the page, card
 * type and page count from the app description's ext properties into extraParam, then takes one of
 * three paths. With fc special data it writes an entry record and either opens an H5 guide page or
 * starts shooting through FalconTaskManager.verifyCard. Without it, a config mentioning "modules"
 * goes through the newer protocol and handleActivity, and any other config goes through
 * verifyCard. The launch methods register this activity as the task manager's callback, so
 * outcomes come back to onResult, which routes on the jump flag, writes records, replies with a
 * BioFragmentResponse and finishes once the flow is over.
 */
package com.alipay.android.phone.falcon.cardmanager;

import android.app.Application;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.falcon.IDFace.IDFaceJumpController;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.security.bio.common.statistics.RecordExtAction;
import com.alipay.mobile.security.bio.common.statistics.RecordExtService;
import com.alipay.mobile.security.bio.common.statistics.StatisticsProcessor;
import com.alipay.mobile.security.bio.utils.StringUtil;
import com.alipay.mobile.security.bio.workspace.BioFragmentContainer;
import com.alipay.mobile.security.bio.workspace.BioFragmentResponse;

import java.util.HashMap;
import java.util.Map;

public class FalconCardNativeActivity extends BioFragmentContainer implements
        CardManagerCallBack {

    private static final String TAG = "FCNativeActivity";
    /**
     * Request parameters for the card flow. They are filled in onCreate from ext properties, or
     * replaced by parseBundle when fc data drives the flow, and gotoNewFalconVerify reads their
     * keys back.
     */
    private Bundle extraParam;
    /**
     * A non-null value selects the fc path everywhere: initRecordService, doFcWork, the fcToken
     * added in gotoFalconVerify and the branches of onResult all test it.
     */
    private JSONObject mFcSpecialData;
    /**
     * Shared record payload seeded with fcToken. Extra keys such as param, pageType and show_face
     * are put just before a write and removed right after, so they do not carry into later
     * records.
     */
    private Map mRecordMap;
    /**
     * Names the H5 page currently shown, with empty meaning none. onResult writes an exit-H5
     * record only when this is set, then clears it.
     */
    private String mWebviewType = "";

    private RecordExtService mRecordExtService;
    private StatisticsProcessor mStatisticsProcessor;
    /**
     * Raw new-protocol config saved when the guide page is shown, so onResult can restart the flow
     * with it after the user leaves that page.
     */
    private String protocolConfig = "";
    /**
     * Cleared by onResult after the guide page has been passed, so the restarted new-protocol flow
     * goes straight to scanning.
     */
    private boolean showGuidePage = true;

    /**
     * Gets the record service and, only when an app description exists, tags it with the bis token
     * and creates the record map with fcToken. This reads mFcSpecialData, so it is called only
     * after that field is known to be non-null.
     */
    private void initRecordService() {
        mRecordExtService = mBioServiceManager
                .getBioService(RecordExtService.class);
        if (null != mBioAppDescription) {
            mRecordExtService.setUniqueID(mBioAppDescription.getBistoken());
            mRecordMap = new HashMap();
            mRecordMap.put("fcToken", mFcSpecialData.getString("fcToken"));
            mFcSpecialData.getString("fcToken");
        }
    }

    /**
     * Plain substring test on the raw config text, not a JSON check, so "modules" anywhere in it
     * selects the newer protocol.
     */
    private boolean checkHasNewProtocal(String inputConfig) {
        if (inputConfig.contains("modules"))
            return true;
        else
            return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ext properties carry the page number, card type and total page count as strings.
        Map reqMap = this.mBioAppDescription.getExtProperty();

        this.extraParam = new Bundle();
        // All three keys must be present. Otherwise extraParam stays empty and the later
        // containsKey checks skip these fields.
        if ((null != reqMap) && (reqMap.containsKey("pageNum"))
                && (reqMap.containsKey("card_type"))
                && (reqMap.containsKey("total_page_num"))) {
            // A non-numeric number throws and skips the remaining puts. For example, a bad
            // total_page_num leaves RequestPage and RequestCardType stored but no total.
            try {
                this.extraParam.putInt("RequestPage",
                        Integer.parseInt((String) reqMap.get("pageNum")));
                this.extraParam.putString("RequestCardType",
                        (String) reqMap.get("card_type"));

                // Stored under the shared constant, whose value matches the literal key that
                // gotoNewFalconVerify later looks up.
                this.extraParam.putInt(
                        FalconCardServiceRequest.RequestTotalPagesNum,
                        Integer.parseInt((String) reqMap.get("total_page_num")));
            } catch (Exception e) {
                e.getMessage();
            }

        }
        this.mFcSpecialData = this.mBioAppDescription.getFcSpecialData();
        String inputConfig = this.mBioAppDescription.getCfg();

        // Fetched on every path; the new-protocol flow and the non-fc branches of onResult write
        // to it.
        mStatisticsProcessor = StatisticsProcessor
                .getInstance(getApplicationContext());
        // fc path: records the entry with the whole fc data as "param", then drops that key before
        // the map is reused.
        if (null != mFcSpecialData) {
            initRecordService();
            this.mRecordMap.put("param", mFcSpecialData.toString());
            mRecordExtService.write(
                    RecordExtAction.RECORD_FC_ENTRY_CERT_SDK, this.mRecordMap);
            this.mRecordMap.remove("param");
            doFcWork(mFcSpecialData);
        } else {
            // Without fc data the config text decides: the newer protocol if it mentions modules,
            // otherwise the older shoot request built from extraParam.
            if (checkHasNewProtocal(inputConfig))
                gotoNewFalconVerify(inputConfig);
            else
                gotoFalconVerify(this.extraParam);
        }
    }

    /**
     * Chooses between the paper-guide H5 page and direct shooting, based on showPaperGuide. When
     * the guide is shown, shooting starts later from onResult, once the page returns the ID-exam
     * jump flag.
     */
    private void doFcWork(JSONObject fcSpecialData) {
        if (null != fcSpecialData) {
            boolean needWebviewFlag = fcSpecialData
                    .getBoolean("showPaperGuide");
            if (needWebviewFlag) {
                this.mWebviewType = "idGuidePage";
                this.mRecordMap.put("pageType", this.mWebviewType);
                mRecordExtService.write(
                        RecordExtAction.RECORD_FC_ENTER_H5_PAGE,
                        this.mRecordMap);
                this.mRecordMap.remove("pageType");
                String certGuideUrl = fcSpecialData.getString("paperGuideUrl");
                gotoWebview(certGuideUrl);
            } else {
                // No guide, so the fc fields become a Shoot request bundle through parseBundle.
                gotoFalconVerify(parseBundle(fcSpecialData));
            }
        }
    }

    /**
     * Single callback for the H5 pages and the card flow. It first closes the record for any open
     * H5 page. When the response carries the jump flag, it routes on its value: ID exam restarts
     * shooting, webview opens another page, back-page handling defers to handleFaceBackInfo, and
     * face exam hands back to bio marked fc=face. A response without the flag ends the flow, as a
     * failure on the fc path or by forwarding the response on the new-protocol path.
     */
    public void onResult(JSONObject response) {
        new StringBuilder("response:").append(response.toString());
        // Runs once per opened page, because the type is cleared right after the exit record is
        // written.
        if (!StringUtil.isNullorEmpty(this.mWebviewType)) {
            this.mRecordMap.put("pageType", this.mWebviewType);
            mRecordExtService.write(
                    RecordExtAction.RECORD_FC_EXIT_H5_PAGE,
                    this.mRecordMap);
            this.mRecordMap.remove("pageType");
            this.mWebviewType = "";
        }
    	
        if(null != response && response.containsKey(IDFaceJumpController.FC_JUMP_GOTO_FLAG)){
            if(IDFaceJumpController.FC_JUMP_GOTO_ID_EXAM.equals(response.getString(IDFaceJumpController.FC_JUMP_GOTO_FLAG))){
                // Without fc data this is the return from the new-protocol guide page. The exit is
                // recorded, and showGuidePage is cleared so gotoNewFalconVerify goes straight to
                // handleActivity with the saved protocolConfig.
                if(null == this.mFcSpecialData){
                    showGuidePage = false;
                    mStatisticsProcessor.write(RecordExtAction.RECORD_FC_EXIT_H5_PAGE);
                    gotoNewFalconVerify(this.protocolConfig);
                }else{
                    // With fc data the paper guide has been viewed, so shooting starts with a
                    // bundle rebuilt from the fc fields.
                    this.extraParam = parseBundle(mFcSpecialData);
                    gotoFalconVerify(this.extraParam);
                }
                // Returns without finish, so the activity stays alive to receive the next
                // callback.
                return;
            }else if(IDFaceJumpController.FC_JUMP_GOTO_WEBVIEW.equals(response.getString(IDFaceJumpController.FC_JUMP_GOTO_FLAG))){
            	gotoWebview(response.getString("url"));
            	return;
            }else if(IDFaceJumpController.FC_JUMP_GOTO_HANDLE_BACK_PAGE.equals(response.getString(IDFaceJumpController.FC_JUMP_GOTO_FLAG))){
            	// The status comes from the face params text: 0 hands the response to bio, 1 keeps
            	// waiting for an opened page, and 2 replies as face and finishes.
            	int status = handleFaceBackInfo(response.getString(IDFaceJumpController.FC_JUMP_FACE_PARAMS));
            	switch(status){
            	// show_face false records that no face step follows. After the break, the shared
            	// finish at the end closes the activity.
            	case 0:
            		mRecordExtService.write(
                            RecordExtAction.RECORD_FC_EXIT_CERT_SDK,
                            this.mRecordMap);
            		this.mRecordMap.put("show_face", false);
                    this.mRecordExtService.write(
    								RecordExtAction.RECORD_FC_CERT_CALL_BACK_BIS_SYSTEM,
    								this.mRecordMap);
                    this.mRecordMap.remove("show_face");
                    doResponseToBio(response);
            		break;
            	case 1:
            		return;
            	// Adds fc=face to the response before replying. The explicit finish and return
            	// replace the shared finish at the end.
            	case 2:
            		mRecordExtService.write(
                            RecordExtAction.RECORD_FC_EXIT_CERT_SDK,
                            this.mRecordMap);
            	    this.mRecordMap.put("show_face", true);
        			this.mRecordExtService.write(
        							RecordExtAction.RECORD_FC_CERT_CALL_BACK_BIS_SYSTEM,
        							this.mRecordMap);
        			this.mRecordMap.remove("show_face");
					response.put("fc", "face");
					doResponseToBio(response);
					finish();
					return;
            	}
            }else if(IDFaceJumpController.FC_JUMP_GOTO_FACE_EXAM.equals(response.getString(IDFaceJumpController.FC_JUMP_GOTO_FLAG))){
            	mRecordExtService.write(
                        RecordExtAction.RECORD_FC_EXIT_CERT_SDK,
                        this.mRecordMap);
            	this.mRecordMap.put("show_face", true);
    			this.mRecordExtService.write(
    							RecordExtAction.RECORD_FC_CERT_CALL_BACK_BIS_SYSTEM,
    							this.mRecordMap);
    			this.mRecordMap.remove("show_face");
                response.put("fc", "face");
                doResponseToBio(response);
            }else{
                return;
            }
            
        }else{
            // On the fc path, a response without the jump flag is reported to bio as a failure
            // with error code 202.
            if (this.mFcSpecialData != null) {
                mRecordExtService.write(
					RecordExtAction.RECORD_FC_EXIT_CERT_SDK,
					this.mRecordMap);
                BioFragmentResponse r1 = new BioFragmentResponse();
                r1.isSucess = false;
                r1.errorCode = 202;
                sendResponse(r1);
            } else {
                if (null != mStatisticsProcessor)
                    mStatisticsProcessor.write(RecordExtAction.RECORD_FC_CERT_CALL_BACK_BIS_SYSTEM);
                this.doResponseToBio(response);
            }
            // The flow ends here, so the exit is recorded and the statistics processor is
            // released.
            if (null != mStatisticsProcessor){
                mStatisticsProcessor.write(RecordExtAction.RECORD_FC_EXIT_CERT_SDK);
                mStatisticsProcessor.release();
            }
        }
    	finish();
    }
    
    /**
     * Flattens the response into a string map by calling toString on each value, so nested objects
     * arrive as JSON text; e.g. {"fc":"face","n":3} becomes ext {fc=face, n="3"}. The map is sent
     * as a success tagged with the bis token.
     */
    private void doResponseToBio(JSONObject jo) {
        HashMap ext = new HashMap();
        for (Object key : jo.keySet()) {
            ext.put((String) key, jo.get(key).toString());
        }

        BioFragmentResponse response = new BioFragmentResponse();
        response.token = this.mBioAppDescription.getBistoken();
        response.ext = ext;
        response.isSucess = true;
        sendResponse(response);
    }
    
    /* 0:bio根据ext处理结果回调
     * 1:已打开H5页面
     * 2:fc根据ext处理结果回调*/
    private int handleFaceBackInfo(String jsonString){
    	// Starts at 0, so empty input or a parse failure leaves the result for bio to handle.
    	int status = 0;
    	if(!StringUtil.isNullorEmpty(jsonString)){
			try {
				JSONObject result = JSONObject.parseObject(jsonString);
				boolean certFace = result.getBoolean("certFace");
				String certFaceGuideUrl = result.getString("faceGuideUrl");
				String idFillbackUrl = result.getString("idFillbackUrl");
				boolean needFaceGuide = result.getBoolean("showFaceGuide");
                boolean idFillbackFlag = result.getBoolean("showIdFillback");
                // The ID fill-back page takes priority over the face checks. It opens only when
                // flagged and given a non-empty URL, and its entry is recorded.
                if (idFillbackFlag && !StringUtil.isNullorEmpty(idFillbackUrl)) {
                    status = 1;
                    this.mWebviewType = "idFillBackPage";
                    this.mRecordMap.put("pageType", this.mWebviewType);
                    mRecordExtService.write(
                            RecordExtAction.RECORD_FC_ENTER_H5_PAGE,
                            this.mRecordMap);
                    this.mRecordMap.remove("pageType");
                    gotoWebview(idFillbackUrl);
                }else if(certFace){
            		if(needFaceGuide && !StringUtil.isNullorEmpty(certFaceGuideUrl)){
                		status = 1;
                		this.mWebviewType = "faceGuidPage";
    					gotoWebview(certFaceGuideUrl);
                	}else{
                		status = 2;
                	}
            	}
			} catch (Exception e) {
				// A missing boolean field unboxes null and throws, so it lands here with status 0
				// even after earlier fields were read.
				status = 0;
			}
    	}
    	
    	return status;
    }
    /**
     * Points the task manager at the application context and at this callback before the H5 page
     * opens, so whatever the page reports through the task manager reaches onResult.
     */
    private void gotoWebview(String certGuideUrl) {
        Application appContext = LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().getApplicationContext();
        FalconTaskManager.getInstance().setContext(appContext);
        FalconTaskManager.getInstance().registerCallback(this);
        IDFaceJumpController.getInstance().gotoH5GuidePage(this, certGuideUrl);
    }


	/**
	 * Builds the older-style request JSON from the bundle and hands it to verifyCard. Clearing
	 * mWebviewType first keeps onResult from writing an H5-exit record when no page was opened.
	 * Missing bundle keys read as null or 0; a bundle from parseBundle has no RequestPage, so the
	 * request carries page 0 and an empty businessID.
	 */
	private void gotoFalconVerify(Bundle params) {
        this.mWebviewType = "";
        Application appContext = LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().getApplicationContext();
        JSONObject callreq = new JSONObject();
        callreq.put("certCode", "");

        String vtoken = this.mBioAppDescription.getBistoken();
        try {
            callreq.put("RequestModel",
                    params.getString(FalconCardServiceRequest.RequestModel));

            callreq.put("RequestPage",
                    Integer.valueOf(params
                            .getInt(FalconCardServiceRequest.RequestPage)));
            callreq.put(
                    "RequestCardType",
                    params.getString(FalconCardServiceRequest.RequestCardType));
            callreq.put("RequestModel",
                    params.getString(FalconCardServiceRequest.RequestModel));
            callreq.put("businessID", params.getString(
                    FalconCardServiceRequest.businessID, ""));

            callreq.put(FalconCardServiceRequest.RequestVToken, vtoken);
            callreq.put(FalconCardServiceRequest.RequestTotalPagesNum, params
                    .getInt(FalconCardServiceRequest.RequestTotalPagesNum));
        } catch (Exception e) {
        }
        FalconTaskManager.getInstance().setContext(appContext);
        // The fc flag makes verifyCard copy fcToken into the launch bundle and mark the camera
        // intent.
        if (null != this.mFcSpecialData) {
            FalconTaskManager.getInstance().setFcFlag(true);
            callreq.put("fcToken", this.mFcSpecialData.getString("fcToken"));
        }
        FalconTaskManager.getInstance().registerCallback(this);
        FalconTaskManager.getInstance().verifyCard(callreq);
    }

    /**
     * Drives the newer protocol. It starts statistics with the bis token, records the raw config,
     * parses it and adds card type, bio type, token and page numbers from extraParam. It then
     * either opens the guide page, saving the config for a restart from onResult, or launches a
     * scan screen through handleActivity with scanMode as the mode.
     */
    private void gotoNewFalconVerify(String inputJsonConfig) {
        String vtoken = this.mBioAppDescription.getBistoken();
        int bioType = this.mBioAppDescription.getBioType();
        this.mStatisticsProcessor.init(vtoken);
        HashMap statisticsMap = new HashMap();
        statisticsMap.put("product", "IDCARD");
        // product is always IDCARD; ui 991 is added only when the config text mentions IDCARD.
        if (inputJsonConfig.contains("IDCARD"))
            statisticsMap.put("ui", "991");
        this.mStatisticsProcessor.setGlobalMap(statisticsMap);
        this.mStatisticsProcessor.writeWithKey(
                RecordExtAction.RECORD_FC_ENTRY_CERT_SDK, "serverParams",
                inputJsonConfig);
        this.mStatisticsProcessor
                .write(RecordExtAction.RECORD_HANDLE_PROTOCOL_START);
        JSONObject inputJSONObject = JSON.parseObject(inputJsonConfig);
        // Unparseable config: the protocol end is recorded with result 0 and the reply is error
        // 202.
        if (null == inputJSONObject) {
            this.mStatisticsProcessor.writeWithKeys(
                    RecordExtAction.RECORD_HANDLE_PROTOCOL_END, "result", "0",
                    "locaticon", "1");
            BioFragmentResponse r1 = new BioFragmentResponse();
            r1.isSucess = false;
            r1.errorCode = 202;
            sendResponse(r1);
            finish();
        }
        Application appContext = LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().getApplicationContext();

        // Values from extraParam override matching fields of the parsed config; e.g. a pageNum of
        // "2" in ext properties becomes "pageNum":2 here.
        if (this.extraParam.containsKey("RequestCardType")) {
            inputJSONObject.put("cardType",
                    this.extraParam.getString("RequestCardType"));
        }
        inputJSONObject.put("bioType", Integer.valueOf(bioType));
        inputJSONObject.put("token", vtoken);
        if (this.extraParam.containsKey("RequestTotalPagesNum"))
            inputJSONObject.put("totalPageNum",
                    this.extraParam.getInt("RequestTotalPagesNum"));
        if (this.extraParam.containsKey("RequestPage")) {
            inputJSONObject.put("pageNum",
                    this.extraParam.getInt("RequestPage"));
        }
        FalconTaskManager.getInstance().setContext(appContext);
        FalconTaskManager.getInstance().registerCallback(this);
        // The mode defaults to 0 when scanMode is absent. handleActivity may still change it based
        // on the card names in the text.
        int activityMode = 0;
        if (inputJSONObject.containsKey("scanMode")) {
            activityMode = inputJSONObject.getInteger("scanMode").intValue();
        }
        // The guide shows only on the first pass, when showGuidePage is 1 and a guideUrl exists.
        // onResult clears the field and calls back here to skip it.
        if (this.showGuidePage
                && inputJSONObject.containsKey("showGuidePage")
                && 1 == inputJSONObject.getInteger("showGuidePage")
                        .intValue()
                && inputJSONObject.containsKey("guideUrl")) {
            this.protocolConfig = inputJsonConfig;
            String guideUrl = inputJSONObject.getString("guideUrl");
            this.mStatisticsProcessor
                    .write(RecordExtAction.RECORD_FC_ENTER_H5_PAGE);
            gotoWebview(guideUrl);
        } else {
            FalconTaskManager.getInstance().handleActivity(activityMode,
                    inputJSONObject.toString());
        }
    }

    /**
     * Maps fc data to the bundle keys that gotoFalconVerify reads. certType becomes the card type,
     * paperTotalPage the total pages (0 if absent, via getIntValue), and the model is fixed to
     * Shoot so verifyCard opens the camera screen.
     */
    private Bundle parseBundle(JSONObject json) {
        Bundle params = new Bundle();
        params.putString("RequestCardType", json.getString("certType"));
        params.putInt(FalconCardServiceRequest.RequestTotalPagesNum,
                json.getIntValue("paperTotalPage"));
        params.putString("RequestModel", "Shoot");
        return params;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

}
