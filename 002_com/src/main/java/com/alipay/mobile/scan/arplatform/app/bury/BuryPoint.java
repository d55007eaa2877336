/*
 * Static entry point for behaviour tracking in the AR scan screens. Almost every method wraps its
 * arguments in a small Runnable tracker and passes it to BackgroundExecutor, so the logging call
 * runs off the caller's thread. Most methods do nothing while the new-user tutorial flag is set.
 * The ten that ignore the flag are logArRequest, logOpenUrl, logJsLog, cameraPreviewFormat,
 * exposeARBanner, exposeARTab, clickARBanner, logPerformance, clickIntroductionDialog and
 * exposeIntroductionDialog. exposeARTab is the only one that logs directly on the calling thread.
 */
package com.alipay.mobile.scan.arplatform.app.bury;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * BackgroundExecutor 是 AA 里面的一个类
 */
public class BuryPoint {

    /**
     * Extra-parameter key under which the tracker classes here attach the AR id.
     */
    public static final String ARID = "arid";
    public static final String ANIM_TYPE_3D = "3D";
    public static final String LifeId = "lifestyle_id";
    public static final String ARModeId = "modeid";
    /**
     * Process-wide flag shared by every caller; while it is true, each gated method returns
     * without queuing any tracker.
     */
    private static boolean isNewUserTutorial = false;

    /**
     * Setting this to true suppresses the gated events until it is set back to false.
     */
    public static void setIsNewUserGuide(boolean b) {
        isNewUserTutorial = b;
    }

    /**
     * Not gated by the tutorial flag, so requests are logged even during the tutorial.
     */
    public static void logArRequest(String source, String urls) {
        BackgroundExecutor.execute(new BehaviorRequestLogger(source, urls));
    }

    public static void logOpenUrl(String source, String urls) {
        BackgroundExecutor.execute(new BehaviorOpenUrlLogger(source, urls));
    }

    public static void logJsLog(String source, String trackId, String jsonLog) {
        BackgroundExecutor.execute(new JsLogger(source, trackId, jsonLog));
    }

    /**
     * Gated, as are the scan-end and render start/end methods below; the page object is passed
     * through to the tracker unchanged.
     */
    public static void logArScanStart(Object page) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new PageStartTracker(page));
        }
    }

    public static void logArScanEnd(Object page) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new PageEndTracker(page));
        }
    }

    public static void logArRenderStart(Object page) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new PageStartTrackerB(page));
        }
    }

    /**
     * The tracker constructor takes zoid, arId, page, an order that differs from this method's
     * parameters, so keep the two in step when editing.
     */
    public static void logArRenderEnd(Object page, String zoid, String arId) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new PageEndWithSourcesTracker(zoid, arId, page));
        }
    }

    public static void cancelVideoRecord(String arid) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new ArExposure2882dLogger(arid));
        }
    }

    public static void videoRecordSuccess(String arid) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new ArExposure2882Logger(arid));
        }
    }

    /**
     * The tracker takes lifestyleID, buttonTag, arId, a different order from this method's
     * parameters.
     */
    public static void clickLifeFollow(int buttonTag, String lifestyleID, String arId) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new ArModeClick9838Logger(lifestyleID, buttonTag, arId));
        }
    }

    /**
     * Same argument reordering as clickLifeFollow, with tag in the second position.
     */
    public static void showLifeFollowBar(int tag, String lifestyle_id, String arid) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new ArModeClickLogger(lifestyle_id, tag, arid));
        }
    }

    public static void clickShare(String arid) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new ShareClick(arid));
        }
    }

    public static void exposeShare(String arid) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new ShareExposure(arid));
        }
    }
    public static void exposeVideoShare(String arid) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new VideoShareExposure(arid));
        }
    }

    public static void screenCaptureSuccess(String arid) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new ArExposure2881Logger(arid));
        }
    }

    /**
     * Not gated; the int format is turned into a string by CameraPreviewFormatClick and sent as a
     * click.
     */
    public static void cameraPreviewFormat(int type){
        BackgroundExecutor.execute(new CameraPreviewFormatClick(type));
    }

    public static void showVideoRecordButton() {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new ArExposure2882bLogger());
        }
    }

    public static void clickVideoRecord(String arId) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new ArClick2882Logger(arId));
        }
    }

    public static void clickVideoPlay(String arId) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new ArClick6067Logger(arId));
        }
    }

    public static void stopVideoRecord(String arId) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new ArClick2882bLogger(arId));
        }
    }


    public static void notSupportArAnimation(String arid) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new ArExposure4070Logger(arid));
        }
    }

    /**
     * Logged through ArCodeRecognizeExposure as one exposure carrying the AR id.
     */
    public static void recognizeARCode(String arId) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new ArCodeRecognizeExposure(arId));
        }
    }

    public static void clickCancelInDownloadDialog(String arId) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new ArClick4068Logger(arId));
        }
    }

    /**
     * Not gated, unlike clickARTab; the banner exposure and click are always queued.
     */
    public static void exposeARBanner() {
        BackgroundExecutor.execute(new ArExposure4986Logger());
    }

    /**
     * Builds and sends the exposure inline on the caller's thread, with no tutorial check and no
     * extra parameters.
     */
    public static void exposeARTab() {
        Behavor tracker = new Behavor();
        tracker.setBehaviourPro("Scan");
        tracker.setSeedID("a161.b1641.c3041.d6079");
        LoggerFactory.getBehavorLogger().event("exposure", tracker);
    }

    public static void clickARBanner() {
        BackgroundExecutor.execute(new ArClick4986Logger());
    }

    public static void clickARTab() {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new ArClick3128Logger());
        }
    }

    public static void showScreenCaptureButton() {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new ArExposure2881Logger2());
        }
    }

    public static void clickCouponReceive(String arId) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new ArClick2883Logger(arId));
        }
    }

    public static void showCouponCard(String arId) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new ArExposure2883Logger(arId));
        }
    }

    public static void clickContinueInDownloadDialog(String arId) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new ArClick4069Logger(arId));
        }
    }

    public static void clickScreenCapture(String arId) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new ArClick2881Logger(arId));
        }
    }

    /**
     * Logged through ConfirmDownloadDialogExposure with the AR id under "arid".
     */
    public static void showConfirmDownloadDialog(String arId) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new ConfirmDownloadDialogExposure(arId));
        }
    }


    /**
     * The load and play animation methods all pass animType then arId, in the same order as their
     * parameters.
     */
    public static void loadAnimation(String animType, String arId) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new AnimationLoadExposure(animType, arId));
        }
    }

    public static void loadAnimationSuccess(String animType, String arId) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new ArExposure2885Logger(animType, arId));
        }
    }

    public static void loadAnimationFail(String animType, String arId) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new ArExposure2885dLogger(animType, arId));
        }
    }

    public static void playAnimation(String animType, String arId) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new ArSourceExposureLogger(animType, arId));
        }
    }

    public static void playAnimationSuccess(String animType, String arId) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new ArSourceExposure4064Logger(animType, arId));
        }
    }

    public static void playAnimationFail(String animType, String arId) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new ArSourceExposure4065Logger(animType, arId));
        }
    }

    /**
     * Not gated; the three durations go to PerformanceLogger as given.
     */
    public static void logPerformance(String type, long loadTime, long extractTime, long totalTime) {
        BackgroundExecutor.execute(new PerformanceLogger(type, loadTime, extractTime, totalTime));
    }

    /**
     * The value passed as scanSessionId is logged by IntroductionDialogClick under the "sources"
     * key.
     */
    public static void clickIntroductionDialog(String scanSessionId) {
        BackgroundExecutor.execute(new IntroductionDialogClick(scanSessionId));
    }


    /**
     * One call produces two exposure events, because CnnRecognizeExposure logs under two seed IDs.
     */
    public static void nativeCNNRecognize(String type, String source) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new CnnRecognizeExposure(type, source));
        }
    }

    public static void nativeCNNRecognizeClick(String type, String source) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new CnnRecognizeClick(type, source));
        }
    }

    /**
     * objectId and factorID are sent under the keys "objectId" and "FactorID"; the exposure
     * variant below uses the same keys.
     */
    public static void clickRecommendBanner(String objectId, String factorID) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new RecommendBannerClick(objectId, factorID));
        }
    }

    public static void exposeRecommendBanner(String objectId, String factorID) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new RecommendBannerExposure(objectId, factorID));
        }
    }

    /**
     * Not gated; factorID is logged by IntroductionDialogExposure under the "sources" key.
     */
    public static void exposeIntroductionDialog(String factorID) {
        BackgroundExecutor.execute(new IntroductionDialogExposure(factorID));
    }

    public static void clickFlower(String type, String source) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new ArClick3754Logger(type, source));
        }
    }

    public static void recognizeFlower(String type, String source) {
        if (!isNewUserTutorial) {
            BackgroundExecutor.execute(new ArExposure3754Logger(type, source));
        }
    }
}
