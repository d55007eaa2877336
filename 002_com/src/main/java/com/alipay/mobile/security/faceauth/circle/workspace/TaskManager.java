/*
 * Runs one face-capture attempt at a time and turns its results into upload requests. The
 * constructor and resetTask() pick a detection task from the remote config's action-mode list by
 * retry count, hand it to the shared BioTaskService and start it. doAction() then feeds each
 * camera frame to the nine-shoot collector and to the running task; when no tasks are left it
 * sends message 5, checks image quality, and either starts the upload on a new thread or sends
 * message 4. uploadFaceInfo() and sendNineShootRequest() assemble a FaceRpcGwRequest from a
 * behaviour log and encoded face images and queue it on FaceRpcService, keeping it in gwRequest so
 * retryUpload() can queue it again. destroy() releases everything and is the last call.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alipay.bis.common.service.facade.gw.model.common.BisJson.BisBehavCommon;
import com.alipay.bis.common.service.facade.gw.model.common.BisJson.BisBehavLog;
import com.alipay.bis.common.service.facade.gw.model.common.BisJson.BisBehavTask;
import com.alipay.bis.common.service.facade.gw.model.common.BisJson.BisBehavToken;
import com.alipay.bis.common.service.facade.gw.model.common.BisJson.BisClientInfo;
import com.alipay.bis.common.service.facade.gw.model.face.BisFaceJson.BisFaceImage;
import com.alipay.bis.common.service.facade.gw.model.face.BisFaceJson.BisFaceUploadContent;
import com.alipay.mobile.security.bio.service.BioAppDescription;
import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.bio.service.BioTaskService;
import com.alipay.mobile.security.bio.service.local.apsecurity.ApSecurityService;
import com.alipay.mobile.security.bio.task.ActionFrame;
import com.alipay.mobile.security.bio.task.SubTask;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.bio.utils.FileUtil;
import com.alipay.mobile.security.bio.utils.StringUtil;
import com.alipay.mobile.security.faceauth.FaceRpcChannel;
import com.alipay.mobile.security.faceauth.FaceRpcGwRequest;
import com.alipay.mobile.security.faceauth.FaceRpcService;
import com.alipay.mobile.security.faceauth.InvokeType;
import com.alipay.mobile.security.faceauth.UserVerifyInfo;
import com.alipay.mobile.security.faceauth.api.FaceFrame;
import com.alipay.mobile.security.faceauth.circle.protocol.FaceRemoteConfig;
import com.alipay.mobile.security.faceauth.circle.ui.FaceCircleCallBack;
import com.alipay.mobile.security.faceauth.circle.ui.component.FaceCircle;
import com.alipay.mobile.security.faceauth.extservice.RecordExtAction;
import com.alipay.mobile.security.faceauth.extservice.RecordExtService;
import com.alipay.mobile.security.faceauth.util.TimeRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

public class TaskManager {

    /**
     * 重试时间
     */
    private int retryTime = 0;
    /**
     * Set by resetTask and cleared when the last task finishes or stopTask runs; while false,
     * doAction only passes frames to the nine-shoot collector.
     */
    private boolean taskRunning = false;

    private BioServiceManager serviceManager;
    private FaceCircle faceCircle;
    private BioTaskService taskService;
    FaceRpcService rpcService;
    /***
     * image upload start
     */
    private boolean uploadInProcess;
    /**
     * Receives every frame from doAction, whether or not a task is running, and supplies the
     * monitor images for the nine-shoot request.
     */
    NineShootManager nineShootManager;
    /***
     * image upload end
     */
    /**Handler**/
    private Handler handler;
    FaceRemoteConfig remoteConfig;
    private Context context;
    private BioAppDescription appDescription;
    FaceCircleCallBack callBack;

    private RecordExtService recordService;
    /**
     * Makes uploadNineShoot run at most once; nothing in this class clears it again.
     */
    private boolean uploadStarted;

    /***
     * upload one more time when failed once
     */
    FaceRpcGwRequest gwRequest;
    /**
     * Snapshot of the caller's verify info taken by uploadNineShoot; sendNineShootRequest reads
     * it, so uploadNineShoot has to run first.
     */
    UserVerifyInfo nineShootVerifyInfo;

    /***
     * bioServiceManager bio service manager
     * circle the face circle the tasks run in
     * faceAction handler receiving the task messages
     * circlecall supplies the remote config, app description and user verify info
     *
     */

    public TaskManager(BioServiceManager bioServiceManager, FaceCircle circle, Handler faceAction, FaceCircleCallBack circlecall) {

        this.serviceManager = bioServiceManager;
        this.faceCircle = circle;
        // resetTask at the end of this constructor uses taskService without a null check, so the
        // task service must be registered; rpcService is checked before each use.
        this.taskService = serviceManager.getBioService(BioTaskService.class);
        this.rpcService = serviceManager.getBioService(FaceRpcService.class);
        this.recordService = serviceManager.getBioService(RecordExtService.class);
        this.handler = faceAction;
        this.remoteConfig = circlecall.getRemoteConfig();
        this.context = bioServiceManager.getBioApplicationContext();
        this.appDescription = circlecall.getAppDescription();
        this.callBack = circlecall;
        this.nineShootManager = new NineShootManager(serviceManager, circlecall);
        // retryTime is still 0 here, so the first attempt uses entry 0 of the configured
        // action-mode list.
        ActionMode actionMode = resolveActionMode(remoteConfig);
        resetTask(actionMode);
    }

    /***
     * build the behaviour log uploaded with the images
     *
     * @param verifyInfo UserVerifyInfo the user verify info for upload with image
     */

    private BisBehavLog buildBehavLog(UserVerifyInfo verifyInfo, InvokeType invokeType) {

        BisBehavLog bisBehavLog = new BisBehavLog();
        BisClientInfo bisClientInfo = new BisClientInfo();
        // The client version sent is a fixed string, not read from the running build.
        bisClientInfo.setClientVer("2.3.0");
        bisClientInfo.setModel(Build.MODEL);
        bisClientInfo.setOs("android");
        bisClientInfo.setOsVer(Build.VERSION.RELEASE);

        BisBehavToken bisBehavToken = new BisBehavToken();
        bisBehavToken.setApdid(verifyInfo.apdid);
        // The apdid token is added only when ApSecurityService is registered; otherwise that field
        // stays unset.
        ApSecurityService securityService = serviceManager.getBioService(ApSecurityService.class);
        if(securityService!=null){
            bisBehavToken.setApdidToken(securityService.getApDidToken());
        }
        bisBehavToken.setBehid(verifyInfo.behid);
        // Without an app description, the token, sample mode, type and biz id are all left unset.
        if (appDescription != null) {
            bisBehavToken.setToken(appDescription.getBistoken());
            // Bio action 991 maps to sample mode 302 and 992 to 303. Any other action is sent as
            // its own value.
            if (appDescription.getBioAction() == 991) {
                bisBehavToken.setSampleMode(302);
            } else if (appDescription.getBioAction() == 992) {
                bisBehavToken.setSampleMode(303);
            } else {
                bisBehavToken.setSampleMode(appDescription.getBioAction());
            }
            bisBehavToken.setType(appDescription.getBioType());
            // The biz id carries the same bistoken value as the token field.
            bisBehavToken.setBizid(appDescription.getBistoken());
        }
        bisBehavToken.setUid(verifyInfo.userid);
        bisBehavToken.setVtoken(verifyInfo.vtoken);
        bisBehavToken.setVerifyid(verifyInfo.verifyid);
        BisBehavCommon bisBehavCommon = new BisBehavCommon();
        bisBehavCommon.setInvtp(invokeType.toString());
        bisBehavCommon.setTm("");
        // Retry is the number of resetTask() calls so far as a string, e.g. "0" on the first
        // attempt and "2" after two retries.
        bisBehavCommon.setRetry(retryTime + "");
        List<BisBehavTask> behavTaskList = new ArrayList<BisBehavTask>();
        // Every sub-task is cast to BaseTask; only those reporting behaviour info add an entry, in
        // task-service order.
        if (taskService != null) {
            Vector<SubTask> subTasks = taskService.getTasks();
            for (SubTask subTask : subTasks) {
                BaseTask baseTask = (BaseTask) subTask;
                if (baseTask != null) {
                    if (baseTask.isHasBeHaviorInfo()) {
                        BisBehavTask task = baseTask.getBisBehavTask();
                        behavTaskList.add(task);
                    }
                }

            }
        }
        bisBehavLog.setBehavCommon(bisBehavCommon);
        bisBehavLog.setBehavTask(behavTaskList);
        bisBehavLog.setBehavToken(bisBehavToken);
        bisBehavLog.setClientInfo(bisClientInfo);
        // the token part carries credentials, so only the task part is logged
        BioLog.i("bisBehavLog:" + JSON.toJSONString(behavTaskList));
        return bisBehavLog;
    }

    /***
     * get get the face upload image for server
     *
     * @param frame FaceFrame get the face frame
     * @param token image the upload security
     * @return BisFaceImage
     */

    private static BisFaceImage buildFaceImage(FaceFrame frame, int token) {

        BisFaceImage faceImage = null;
        if (frame != null) {
            Rect faceRect = new Rect();
            byte[] imageData = null;
            try {
                // Fixed settings: smaller image, quality 70, size 200, with the token passed
                // through. Any exception leaves imageData null, so the method returns null instead
                // of throwing.
                imageData = frame.getImageData(faceRect, true, 70, 200, true, true, token);
            } catch (Exception e) {
                //do nothing
            }
            if (imageData != null) {
                String content = Base64.encodeToString(imageData, 8);
                faceImage = new BisFaceImage();
                faceImage.content = content;
                // Uses taskidx -1, whereas buildFaceImageWithRange sets 0.
                faceImage.taskidx = -1;
                // Quality is truncated to int, e.g. 87.9 becomes 87.
                faceImage.quality = (int) frame.getFaceQuality();
                // faceRect is handed to getImageData and read back here, so these values come from
                // that call.
                faceImage.rectx = faceRect.left;
                faceImage.recty = faceRect.top;
                faceImage.height = faceRect.height();
                faceImage.width = faceRect.width();
            }
        }
        return faceImage;
    }

    /**
     * build the upload to server image when face check over
     *
     * @param frame           the face frame for upload
     * @param svpWriteAndRead the security token for upload image
     * @param smaller         get the small image
     * @param imageQuality    the image quality
     * @param size            the size of image
     * @return BisFaceImage
     */
    private static BisFaceImage buildFaceImageWithRange(FaceFrame frame, boolean smaller, int imageQuality, int size, int svpWriteAndRead) {
        BisFaceImage faceImage = null;
        if (frame != null) {
            Rect faceRect = new Rect();
            byte[] imageData = null;
            try {
                // Same as buildFaceImage except that the caller chooses smaller, quality and size;
                // a thrown exception or no data also yields null.
                imageData = frame.getImageData(faceRect, smaller, imageQuality, size, true, true, svpWriteAndRead);
            } catch (Exception e) {
                //do nothing
            }
            if (imageData != null) {
                String content = Base64.encodeToString(imageData, 8);
                faceImage = new BisFaceImage();
                faceImage.content = content;
                faceImage.taskidx = 0;
                faceImage.quality = (int) frame.getFaceQuality();
                faceImage.rectx = faceRect.left;
                faceImage.recty = faceRect.top;
                faceImage.height = faceRect.height();
                faceImage.width = faceRect.width();
            }
        }
        return faceImage;
    }

    /***
     * resolve the action mode for the current retry from the remote config
     *
     * @param remoteConfig remoteConfig
     * @return ActionMode
     */

    private ActionMode resolveActionMode(FaceRemoteConfig remoteConfig) {
        // SELFFACE is the fallback both when retryTime runs past the list and when the entry is
        // not "6", "7" or "8". E.g. list ["6","8"]: retry 0 gives ONLYFACE, retry 1 gives FPPFACE,
        // retry 2 gives SELFFACE.
        ActionMode actionMode = ActionMode.SELFFACE;
        if (retryTime < remoteConfig.getColl().getActionMode().length) {
            String type = remoteConfig.getColl().getActionMode()[retryTime];
            if ("6".equals(type)) {
                actionMode = ActionMode.ONLYFACE;
            } else if ("7".equals(type)) {
                actionMode = ActionMode.SELFFACE;
            } else if ("8".equals(type)) {
                actionMode = ActionMode.FPPFACE;
            }
        }
        return actionMode;
    }

    /**
     * submit the nine shoot images when the nine shoot manager needs an upload
     */
    void sendNineShootRequest() {
        // Nothing is sent unless the nine-shoot manager reports a pending upload. The new request
        // replaces gwRequest, so a later retryUpload resends this nine-shoot request.
        if (rpcService != null && nineShootManager != null && nineShootManager.isNeedUpload()) {
            gwRequest = new FaceRpcGwRequest();
            gwRequest.isNineShoot = true;
            gwRequest.faceRpcChannel = FaceRpcChannel.PB;
            gwRequest.publicKey = loadPublicKey(remoteConfig);
            if (callBack != null) {
                // Uses the MONITOR invoke type and the snapshot from uploadNineShoot; the images
                // come from getMineShoot, not from the task frames.
                gwRequest.bisBehavLog = buildBehavLog(nineShootVerifyInfo, InvokeType.MONITOR);
                gwRequest.bisFaceUploadContent = getMineShoot(nineShootVerifyInfo);
            }
            if (rpcService != null) {
                rpcService.addGwRequest(gwRequest);
            }
        }
    }

    /****
     * count one more retry and reload the face task.
     */

    public void resetTask() {
        // Counting first means retry n reads entry n of the action-mode list and reports n in the
        // behaviour log.
        retryTime++;
        BioLog.i("mRetryTime: " + retryTime);
        if (recordService != null) {
            recordService.setRetryID(retryTime + "");
        }
        ActionMode actionMode = resolveActionMode(remoteConfig);
        resetTask(actionMode);
        // Cleared only after the new task has started, so isInUploadProcess() stays true until the
        // replacement task is running.
        uploadInProcess = false;
    }

    /***
     * pass the frame to the running task and start the upload once all tasks are done.
     *
     * @param frame ActionFrame
     */
    public void doAction(ActionFrame frame) {
        // The nine-shoot collector sees every frame, even after the task run has ended or been
        // stopped.
        nineShootManager.shootFaceFrame(frame);
        if (taskService != null) {
            if (taskRunning) {
                taskService.action(frame);
                // A left count of 0 means every task has finished. taskRunning is cleared at once
                // so that later frames skip this branch and cannot start a second upload.
                int leftTaskCount = taskService.getLeftTaskCount();
                if (leftTaskCount == 0) {
                    taskRunning = false;
                    uploadInProcess = true;
                    // Message 5 goes out before the quality check, whichever branch follows.
                    handler.sendEmptyMessage(5);
                    boolean hasSuitableImage = isHasSuitableImage();
                    if (hasSuitableImage) {
                        // The upload runs off the calling thread; uploadInProcess stays true until
                        // resetTask().
                        new Thread(new UploadFaceInfoRunnable(this)).start();
                    } else {
                        // With no quality frame at or above the minimum, no request is built and
                        // message 4 is sent instead.
                        handler.sendEmptyMessage(4);
                    }
                }
            }
        }
    }

    /***
     * build and submit the request uploading the face info.
     */
    public void uploadFaceInfo() {
        if (rpcService != null) {
            // A new request replaces gwRequest, which retryUpload resends. It uses invoke type
            // NORMAL, with images taken from the finished task's frames.
            gwRequest = new FaceRpcGwRequest();
            gwRequest.faceRpcChannel = FaceRpcChannel.PB;
            gwRequest.publicKey = loadPublicKey(remoteConfig);
            // callBack is used without a check, so this must not run after destroy().
            gwRequest.bisBehavLog = buildBehavLog(callBack.getUserVerifyInfo(),InvokeType.NORMAL);
            gwRequest.bisFaceUploadContent = getFaceUploadContent(callBack.getUserVerifyInfo());
            rpcService.addGwRequest(gwRequest);
        }
    }

    /**
     * get the face upload image content
     *
     * @param callBack UserVerifyInfo face upload callback
     * @return BisFaceUploadContent
     */

    public BisFaceUploadContent getFaceUploadContent(UserVerifyInfo callBack) {
        // Token stays 0 when no verify info is given.
        int token = 0;
        if (callBack != null) {
            String bistoken = callBack.bistoken;
            token = StringUtil.getInt(bistoken, 6);
        }
        BisFaceUploadContent bisFaceUploadContent = new BisFaceUploadContent();
        // All lists start empty and panoImage starts blank, so every field is non-null unless a
        // build below fails.
        bisFaceUploadContent.panoImage = new BisFaceImage();
        bisFaceUploadContent.monitorImages = new ArrayList<BisFaceImage>();
        bisFaceUploadContent.aliveImages = new ArrayList<BisFaceImage>();
        bisFaceUploadContent.actionImages = new ArrayList<BisFaceImage>();
        // Only the first ActionTask is read; the break at the end of its block skips any later
        // tasks.
        Vector<SubTask> subTasks = taskService.getTasks();
        for (SubTask subTask : subTasks) {
            if (subTask instanceof ActionTask) {
                ActionTask actionTask = (ActionTask) subTask;
                FaceFrame qualityFrame = actionTask.getQualityFrame();
                FaceFrame actionFrame = actionTask.getActionFrame();
                FaceFrame poseFrame = actionTask.getPoseFrame();
                // The pose image is added only for AlipayDetectTask, and it goes into actionImages
                // ahead of the live image.
                if (subTask instanceof AlipayDetectTask) {
                    if (remoteConfig.getColl().isUploadPoseOkPic()) {
                        if (poseFrame != null) {
                            BioLog.i("aliveImage===pose");
                            BisFaceImage faceImage = buildFaceImage(poseFrame, token);
                            if (faceImage != null) {
                                bisFaceUploadContent.actionImages.add(faceImage);
                            }
                        }
                    }
                }
                if (remoteConfig.getColl().isUploadBigPic()) {
                    if (qualityFrame != null) {
                        BioLog.i("aliveImage===pano");
                        // Pano image: full size (smaller=false), quality 80, size 640. A failed
                        // encode stores null here, replacing the blank default.
                        bisFaceUploadContent.panoImage = buildFaceImageWithRange(qualityFrame, false, 80, 640, token);
                    }
                }
                if (remoteConfig.getColl().isUploadBestPic()) {
                    if (qualityFrame != null) {
                        BioLog.i("aliveImage===quality");
                        // Best image: smaller, quality 100, size 200, built from the same quality
                        // frame as the pano.
                        BisFaceImage faceImage = buildFaceImageWithRange(qualityFrame, true, 100, 200, token);
                        if (faceImage != null) {
                            bisFaceUploadContent.aliveImages.add(faceImage);
                        }
                    }
                }
                if (remoteConfig.getColl().isUploadLivePic()) {
                    if (actionFrame != null) {
                        BioLog.i("aliveImage===action");
                        // Live image from the action frame: smaller, quality 70, size 200.
                        BisFaceImage faceImage = buildFaceImageWithRange(actionFrame, true, 70, 200, token);
                        if (faceImage != null) {
                            bisFaceUploadContent.actionImages.add(faceImage);
                        }
                    }
                }
                break;
            }
        }
        return bisFaceUploadContent;
    }

    /**
     * get the nine shoot images as monitor images
     *
     * @param verifyInfo UserVerifyInfo the user verify info for upload with image
     * @return BisFaceUploadContent
     */
    public BisFaceUploadContent getMineShoot(UserVerifyInfo verifyInfo) {
        int token = 0;
        if (verifyInfo != null) {
            token = StringUtil.getInt(verifyInfo.bistoken, 6);
        }
        BisFaceUploadContent bisFaceUploadContent = new BisFaceUploadContent();
        bisFaceUploadContent.panoImage = new BisFaceImage();
        // The pano image is sent with empty content; only monitorImages are filled below.
        bisFaceUploadContent.panoImage.content = "";
        bisFaceUploadContent.monitorImages = new ArrayList<BisFaceImage>();
        bisFaceUploadContent.aliveImages = new ArrayList<BisFaceImage>();
        bisFaceUploadContent.actionImages = new ArrayList<BisFaceImage>();
        if (nineShootManager != null) {
            // Iterating a CopyOnWriteArrayList walks a snapshot, so frames that doAction adds
            // meanwhile neither appear nor cause a ConcurrentModificationException.
            CopyOnWriteArrayList<FaceFrame> shootList = (CopyOnWriteArrayList<FaceFrame>) nineShootManager.getShootList();
            for (FaceFrame frame : shootList) {
                if (frame != null) {
                    // Each shot frame is encoded at full size, quality 80, size 320, in shoot-list
                    // order.
                    BisFaceImage faceImage = buildFaceImageWithRange(frame, false, 80, 320, token);
                    BioLog.i("aliveImage===monitor");
                    if (faceImage != null) {
                        bisFaceUploadContent.monitorImages.add(faceImage);
                    }
                }
            }
        }
        return bisFaceUploadContent;
    }

    /**
     * 获取公钥
     * 公钥 内置在assets 文件夹下
     */
    final String loadPublicKey(FaceRemoteConfig remoteConfig) {
        String publicKey = "";
        try {
            String PublicKey = "PublicKey:";
            BioLog.i(PublicKey + remoteConfig.getEnv());
            // Env 0 picks the bid-log-key-public.key asset; any other env value picks the _t
            // variant.
            if (remoteConfig != null && remoteConfig.getEnv() == 0) {
                byte[] publicKeyAsBytes = FileUtil.getAssetsData(context, "bid-log-key-public.key");
                publicKey = new String(publicKeyAsBytes);
            } else {
                byte[] publicKeyAsBytes = FileUtil.getAssetsData(context, "bid-log-key-public_t.key");
                publicKey = new String(publicKeyAsBytes);
            }
        } catch (IllegalStateException e) {
            BioLog.e(e.toString());
        } catch (IllegalArgumentException e) {
            BioLog.e(e.toString());
        }
        return publicKey;
    }

    /**
     * 判断是否上传
     * p<minQuality 则不上传
     */

    public boolean isHasSuitableImage() {
        // Called from both doAction and retryUpload, and each call writes its record events again.
        boolean hasSuitableImage = false;
        Vector<String> imageScoreList = new Vector<String>();
        Vector<SubTask> subTasks = taskService.getTasks();
        for (SubTask subTask : subTasks) {
            BioLog.i("SubTask:");
            if (subTask instanceof ActionTask) {
                ActionTask actionTask = (ActionTask) subTask;
                FaceFrame qualityFrame = actionTask.getQualityFrame();
                // A task passes when its quality frame is at least the upload minimum, e.g.
                // quality 75 against minimum 70. The first passing task records the big-picture
                // and upload-start events, stamps the upload start time and ends the scan.
                if (qualityFrame != null && qualityFrame.getFaceQuality() >= remoteConfig.getUpload().getMinquality()) {
                    hasSuitableImage = true;
                    Map<String, String> faceParam = FaceFrameUtil.getFaceParam(qualityFrame);
                    recordService.write(RecordExtAction.RECORD_BIG_PIC_SLICE, faceParam);
                    HashMap<String, String> param = new HashMap<String, String>();
                    param.put("vidcnt", actionTask.getVidcnt() + "");
                    param.put("faceQuality", qualityFrame.getFaceQuality() + "");
                    recordService.write(RecordExtAction.RECORD_UPLOAD_START, param);
                    TimeRecord.getInstance().setUploadStartTime(System.currentTimeMillis());
                    break;
                } else {
                    if (qualityFrame != null) {
                        // Scores of failing quality frames are kept for the record written when
                        // nothing passes; tasks without a quality frame add nothing.
                        imageScoreList.add(qualityFrame.getFaceQuality() + "");
                    }
                }
            }
        }
        //避免正常上传的打印
        if (!hasSuitableImage) {
            Map params = new HashMap();
            // picscore is the Vector's toString, so two failing frames give a bracketed,
            // comma-separated list of two scores.
            params.put("picscore", imageScoreList.toString());
            recordService.write(RecordExtAction.RECORD_UPLOAD_AVARRIABLE, params);
        }
        return hasSuitableImage;
    }

    /**
     * 重置任务管理器
     */
    public void resetTask(ActionMode actionMode) {
        ActionTask alipayDetectTask;
        // Old tasks are destroyed while the task service still holds them, then cleared, so each
        // reset leaves one new task registered.
        destroyTask();
        taskService.clearTask();
        switch (actionMode) {
            case ONLYFACE:
                alipayDetectTask = new SelectFaceTask(serviceManager,faceCircle, handler, remoteConfig);
                break;
            case SELFFACE:
                alipayDetectTask = new AlipayDetectTask(serviceManager, faceCircle, handler, remoteConfig);
                break;
            case FPPFACE:
                alipayDetectTask = new YSDetectTask(serviceManager, faceCircle, handler, remoteConfig);
                break;
            default:
                alipayDetectTask = null;
                break;
        }
        taskService.addTask(alipayDetectTask);
        taskService.initAndBegin();
        // Setting taskRunning last re-enables frame delivery in doAction for the new task.
        taskRunning = true;
    }

    /**
     * 销毁当前任务
     */
    public void destroyTask() {
        Vector<SubTask> subTasks = taskService.getTasks();
        for (SubTask subTask : subTasks) {
            // Every registered sub-task is cast to BaseTask. Tasks stay registered here; resetTask
            // and destroy clear them afterwards.
            BaseTask baseTask = (BaseTask) subTask;
            baseTask.destroy();
        }
    }

    /**
     * 销毁
     */
    public void destroy() {
        // Tasks are destroyed while taskService is still set. Methods such as doAction, stopTask
        // and destroyTask use fields cleared here, so this is the final call.
        destroyTask();
        if (taskService != null) {
            taskService.clearTask();
            taskService = null;
        }
        serviceManager = null;
        faceCircle = null;
        rpcService = null;
        handler = null;
        remoteConfig = null;
        context = null;
        appDescription = null;
        callBack = null;
        if (nineShootManager != null) {
            // The collector is destroyed before its reference is dropped.
            nineShootManager.destroy();
            nineShootManager = null;
        }
        recordService = null;
    }

    public void stopTask() {
        // Clearing taskRunning first keeps doAction from feeding frames to tasks being stopped.
        // Unlike resetTask, the tasks stay registered.
        taskRunning = false;
        Vector<SubTask> subTasks = taskService.getTasks();
        for (SubTask subTask : subTasks) {
            BaseTask baseTask = (BaseTask) subTask;
            baseTask.stop();
        }
    }

    /**
     * True from the moment the last task finishes in doAction until the next resetTask().
     */
    public boolean isInUploadProcess() {
        return uploadInProcess;
    }

    public void uploadNineShoot() {
        // Guard makes the nine-shoot path run at most once per TaskManager.
        if (uploadStarted) {
            return;
        }
        uploadStarted = true;
        // Fields are copied into a fresh object, so later reassignment in the caller's verify info
        // does not reach the nine-shoot request. Without a callBack every field keeps its default.
        nineShootVerifyInfo = new UserVerifyInfo();
        if (callBack != null) {
            nineShootVerifyInfo.actid =callBack.getUserVerifyInfo().actid;
            nineShootVerifyInfo.apdid =callBack.getUserVerifyInfo().apdid;
            nineShootVerifyInfo.appid =callBack.getUserVerifyInfo().appid;
            nineShootVerifyInfo.behid =callBack.getUserVerifyInfo().behid;
            nineShootVerifyInfo.bistoken =callBack.getUserVerifyInfo().bistoken;
            nineShootVerifyInfo.sceid =callBack.getUserVerifyInfo().sceid;
            nineShootVerifyInfo.userid =callBack.getUserVerifyInfo().userid;
            nineShootVerifyInfo.verifyid = callBack.getUserVerifyInfo().verifyid;
            nineShootVerifyInfo.vtoken =callBack.getUserVerifyInfo().vtoken;
        }
        // Work continues on a new thread with a TaskRunnable holding this manager.
        new Thread(new TaskRunnable(this)).start();
    }

    public int getRetryTime() {
        return retryTime;
    }

    /**
     * 失败后上传
     */
    public void retryUpload() {
        // The quality check runs again before resending, and it writes its record events again.
        boolean hasSuitableImage = isHasSuitableImage();
        if (!hasSuitableImage) {
            handler.sendEmptyMessage(4);
        } else {
            // Resends whichever request was built last, by uploadFaceInfo or sendNineShootRequest,
            // unchanged except for the channel; with no earlier request nothing is sent.
            if (rpcService != null && gwRequest != null) {
                gwRequest.faceRpcChannel = FaceRpcChannel.PB;
                rpcService.addGwRequest(gwRequest);
            }
        }
    }

    /**
     * 判断当前重试次数是否小于限制次数
     */
    public boolean isPassRetryTime() {

        // E.g. a retry limit of 2 gives true for retry counts 0 and 1, and false from 2 on.
        return retryTime < remoteConfig.getColl().getRetry();

    }
}
