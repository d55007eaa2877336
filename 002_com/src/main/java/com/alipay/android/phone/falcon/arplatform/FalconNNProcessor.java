package com.alipay.android.phone.falcon.arplatform;

import com.alipay.android.phone.falcon.arplatform.algorithm.FalconBaseEngine;
import com.alipay.android.phone.falcon.util.file.StringUtil;
import com.alipay.android.phone.falcon.util.log.LogUtil;
import com.alipay.android.phone.falcon.xmedia.XNNJNI;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Local neural-network classifier for uploaded frames (the flower engine). One frame is classified
 * at a time on its own thread; the label of the last frame is left in objectName.
 */
public class FalconNNProcessor {
    public static final String TAG = "FalconNNProcessor";
    /**
     * Engine name in the brain param's engine list and key of its model in the model map.
     */
    public static final String ENGINE_NAME_FLOWER = "Flower";
    public static final int NN_CLEAR = FalconBaseEngine.ALG_STATE_CLEAR;
    public static final int NN_INITSUCC = FalconBaseEngine.ALG_STATE_INIT_SUCCESS;
    public static final int NN_INITFAIL = FalconBaseEngine.ALG_STATE_INIT_FAIL;

    // The speed event is sent once per process, the failure event at most 10 times
    static boolean hasSeedRecSpeed = false;
    static int seedCount = 0;

    public int NNStatus = NN_CLEAR;
    public String objectName = "";
    long engine = 0;
    int count = 0;
    final AtomicBoolean stopRecognize = new AtomicBoolean(false);
    /**
     * True while no frame is being classified, so a new frame may start.
     */
    final AtomicBoolean recogFinish = new AtomicBoolean(true);
    private ExecutorService executor;

    public FalconNNProcessor() {
    }

    /**
     * Only runs from the clear state. The first model listed for the flower engine is loaded; a
     * missing model or a failed native init leaves NN_INITFAIL.
     */
    public synchronized void initAlgorithm(FalconBrainParam param) {
        if (NNStatus != NN_CLEAR) {
            return;
        }
        String modelPath = null;
        try {
            Map modelMap = param != null ? param.modelMap : null;
            Object models = modelMap != null ? modelMap.get(ENGINE_NAME_FLOWER) : null;
            if (models instanceof List && !((List) models).isEmpty()) {
                modelPath = (String) ((List) models).get(0);
            }
            if (modelPath != null) {
                engine = XNNJNI.xnn_init(StringUtil.convertUnicodeToAscii(modelPath));
            }
        } catch (Throwable e) {
            LogUtil.logError(TAG, e);
            engine = 0;
        }
        NNStatus = engine != 0 ? NN_INITSUCC : NN_INITFAIL;
        if (NNStatus == NN_INITSUCC) {
            stopRecognize.set(false);
            recogFinish.set(true);
            executor = Executors.newSingleThreadExecutor();
        }
        LogUtil.logInfo(TAG, "initAlgorithm model:" + modelPath + ",status:" + NNStatus);
    }

    /**
     * Queues one frame for classification. Dropped unless the engine is ready and the previous
     * frame has finished.
     */
    public synchronized void processFrame(int[] imgData, int imgWidth, int imgHeight, int yuvWidth, int yuvHeight) {
        if (NNStatus != NN_INITSUCC || executor == null || stopRecognize.get()) {
            return;
        }
        if (imgData == null || imgWidth <= 0 || imgHeight <= 0) {
            LogUtil.logError(TAG, "processFrame invalid image " + imgWidth + "x" + imgHeight);
            return;
        }
        if (!recogFinish.compareAndSet(true, false)) {
            return;
        }
        LogUtil.logInfo(TAG, "processFrame image:" + imgWidth + "x" + imgHeight + ",yuv:" + yuvWidth + "x" + yuvHeight);
        try {
            executor.execute(new FrameClassifyTask(this, imgData, imgWidth, imgHeight));
        } catch (Throwable e) {
            recogFinish.set(true);
            LogUtil.logError(TAG, e);
        }
    }

    /**
     * Stops recognition and frees the engine; the processor is back in the clear state.
     */
    public synchronized void releaseAlgorithm() {
        stopRecognize.set(true);
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
        if (engine != 0) {
            XNNJNI.xnn_release(engine);
            engine = 0;
        }
        NNStatus = NN_CLEAR;
        objectName = "";
        recogFinish.set(true);
        LogUtil.logInfo(TAG, "releaseAlgorithm");
    }

    /**
     * Reports a failed classification with its native return code.
     */
    void nnSeed(int retCode) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Falcon");
        behavor.setSeedID("a20.b2245.c4982.d14697");
        behavor.addExtParam("NNRunCode", Integer.toString(retCode));
        LoggerFactory.getBehavorLogger().event("exposure", behavor);
    }
}
