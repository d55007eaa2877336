/*
 * Base activity for the scan pages that holds a registry of ValueModel controllers keyed by
 * GrayTorchKey. onCreate prepares the window and theme, discards restored fragment state,
 * registers the activity as a throttle interceptor, and builds the BuryAnt and ModelRegistry
 * before calling super.onCreate. Subclasses then drive each controller by key through the start,
 * dispatch, stop and query methods. onDestroy unregisters the interceptor and tears down every
 * model.
 */
package com.alipay.mobile.scan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.alipay.biz.bury.BuryAnt;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.base.scene.UserSceneService;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.performance.PerformanceSceneHelper;
import com.alipay.mobile.scan.ui.AnnouncementType;
import com.alipay.mobile.scan.util.ServiceLocator;
import com.alipay.phone.scancode.model.GrayTorchKey;
import com.alipay.phone.scancode.model.ModelRegistry;
import com.alipay.phone.scancode.model.ModelResult;
import com.alipay.phone.scancode.model.ValueModel;
import com.alipay.phone.scancode.model.ValueParameters;

import java.util.Set;

public abstract class BaseScanActivity extends BaseFragmentActivity implements UserSceneService.ThrottleInterceptor,
        AnnouncementType {

    /**
     * Created in onCreate and handed to the ModelRegistry, so the activity and its controllers
     * share one instance.
     */
    public BuryAnt buryAnt;

    private UserSceneService userSceneService;
    /**
     * Null until onCreate runs, and every controller method checks it, so calls made before then
     * are ignored.
     */
    private ModelRegistry controllers;

    public final void startController(GrayTorchKey key) {
        if (null != controllers) {
            ValueModel model = (ValueModel) controllers.models.get(key);
            if (model != null) {
                model.enable2();
            }
        }
    }

    /**
     * Parameters are forwarded only when the registry exists, parameters is non-null and a model
     * is registered for the key; otherwise the call is dropped.
     */
    public final void dispatchToController(GrayTorchKey key, ValueParameters parameters) {
        if (null != controllers) {
            ModelRegistry registry = controllers;
            if (parameters != null) {
                ValueModel model = (ValueModel) registry.models.get(key);
                if (model != null) {
                    model.addValueParameters2(parameters);
                }
            }
        }
    }

    public final void stopController(GrayTorchKey key) {
        if (null != controllers) {
            ValueModel model = (ValueModel) controllers.models.get(key);
            if (model != null) {
                model.disable2();
            }
        }
    }

    /**
     * Returns the model's current result, or null when onCreate has not run yet or no model is
     * registered for the key.
     */
    public final ModelResult queryController(GrayTorchKey key) {
        if (null != controllers) {
            ValueModel model = (ValueModel) controllers.models.get(key);
            if (model != null) {
                return model.getModelResult2();
            }
        }

        return null;
    }

    /**
     * Callback for the throttle interceptor registered with UserSceneService; this base always
     * answers false, and subclasses may override it.
     */
    public boolean handleThrottle() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 点亮屏幕并保持常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 关闭进入动画
        overridePendingTransition(0, 0);

        // SCAN_USE_V21值不为YES时，使用无标题栏主题
        ConfigService configService = (ConfigService)ServiceLocator.getInstance()
            .getExternalService(ConfigService.class.getName());
        // The no-title theme applies when the config service is missing or SCAN_USE_V21 is
        // anything other than exactly "YES", and it is set before super.onCreate so it takes
        // effect.
        if(configService == null || !TextUtils.equals(configService.getConfig("SCAN_USE_V21"), "YES")){
            Logger.d("BaseScanActivity", "onCreate(android.R.style.Theme_NoTitleBar)");
            setTheme(android.R.style.Theme_NoTitleBar);
        }

        // The removal has to come before super.onCreate, which is where saved fragments would be
        // restored from this bundle.
        if(savedInstanceState != null){
            Logger.w("MainCaptureActivity", "savedInstanceState not nul");
            // 删除掉系统自动保持的Fragment.
            savedInstanceState.remove("android:support:fragments");
        }

        userSceneService = (UserSceneService) ServiceLocator.getInstance().getService(UserSceneService.class.getName());
        if (null != userSceneService) {
            userSceneService.addThrottleInterceptor(this);
        }

        buryAnt = new BuryAnt();
        controllers = new ModelRegistry(buryAnt);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (null != userSceneService) {
            userSceneService.removeThrottleInterceptor(this);
        }

        ModelRegistry registry = controllers;
        // Each model is disabled before it is destroyed, and the map is cleared afterwards so a
        // later controller call cannot reach a torn-down model.
        for (GrayTorchKey key : (Set<GrayTorchKey>) registry.models.keySet()) {
            ValueModel model = (ValueModel) registry.models.get(key);
            if (model != null) {
                model.disable2();
                model.destroy2();
            }
        }
        registry.models.clear();

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The page-end log uses the same page id as the page-start log in onResume, so the two
        // pair up.
        TrackIntegrator.getInstance().logPageEndWithSpmId("a48.b136", this, "Scan", null);

        PerformanceSceneHelper.exitScan();

        super.onPause();
        Logger.d("BaseScanActivity", "onPause()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.d("BaseScanActivity", "onResume()");
        TrackIntegrator.getInstance().logPageStartWithSpmId("a48.b136", this);
    }
}
