package com.alipay.android.phone.mobilesdk.permission.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilesdk.permission.guide.dialog.PermissionGuideDialog;
import com.alipay.android.phone.mobilesdk.permission.guide.info.PermissionStatusChecker;
import com.alipay.android.phone.mobilesdk.permission.sdk.IPermissionGuideDelegator;
import com.alipay.android.phone.mobilesdk.permission.sdk.PGDelegatorResult;
import com.alipay.android.phone.mobilesdk.permission.sdk.PermissionGuideSdk;
import com.alipay.mobile.antui.dialog.AUImageDialog;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobileappcommon.biz.rpc.pginfo.model.PgTemplateInfoPB;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The permission guide: for a business scene and a list of permissions, it shows the guide
 * templates configured for the scene (config key "PermissionGuide_" + scene, a JSON object from
 * category to template) for the permissions not yet granted, one dialog after another through the
 * transaction pipeline, or all in one dialog, and reports what the user chose to the callback.
 */
public class PermissionGuideServiceImpl extends PermissionGuideService {
    private static final String TAG = "Permissions";
    private static final String CONFIG_PREFIX = "PermissionGuide_";
    /**
     * A guide of one scene and category is not shown again within this time.
     */
    private static final long GUIDE_INTERVAL = TimeUnit.DAYS.toMillis(1);

    final TransactionPipeline transactionPipeline = new TransactionPipeline();
    final ReportStore reportStore = new ReportStore();

    protected void onCreate(Bundle savedInstanceState) {
    }

    protected void onDestroy(Bundle savedInstanceState) {
        this.transactionPipeline.stop();
    }

    static String joinCategories(String[] categories) {
        return TextUtils.join("_", categories);
    }

    private static Context appContext() {
        return LauncherApplicationAgent.getInstance().getApplicationContext();
    }

    private static PermissionType typeOf(String permission) {
        if (permission == null) {
            return null;
        }
        try {
            return PermissionType.valueOf(permission.toUpperCase());
        } catch (IllegalArgumentException e) {
            LoggerFactory.getTraceLogger().warn(TAG, "unknown permission type: " + permission);
            return null;
        }
    }

    public PermissionStatus checkPermissionStatus(String permission) {
        return checkPermissionStatus(permission, true);
    }

    /**
     * With useDelegator, a delegator that cares about the permission answers for it.
     */
    public PermissionStatus checkPermissionStatus(String permission, boolean useDelegator) {
        PermissionType type = typeOf(permission);
        if (type == null) {
            return PermissionStatus.NOT_SURE;
        }
        if (useDelegator) {
            IPermissionGuideDelegator delegator = PermissionGuideSdk.findDelegator(type);
            if (delegator != null) {
                try {
                    return delegator.checkPermissionStatus(type);
                } catch (Throwable t) {
                    LoggerFactory.getTraceLogger().warn(TAG, t);
                }
            }
        }
        return checkStatus(type);
    }

    private static PermissionStatus checkStatus(PermissionType type) {
        Context context = appContext();
        switch (PermissionTypeSwitchMap2.$SwitchMap$com$alipay$android$phone$mobilesdk$permission$guide$PermissionType[type.ordinal()]) {
            case 1:
                return PermissionStatusChecker.getLocationServiceStatus(context);
            case 2:
                return PermissionStatusChecker.getSecondaryStatus();
            case 3:
                return PermissionStatusChecker.getContextStatus(context);
            case 4:
                return PermissionStatusChecker.getTertiaryStatus();
            case 5:
                return PermissionStatusChecker.getContactsPermission(context);
            case 6:
                return PermissionStatusChecker.getMicrophonePermission(context);
            case 7:
                return PermissionStatusChecker.getQuaternaryStatus();
            case 8:
                return PermissionStatusChecker.getStoredStatus();
            case 9:
                return PermissionStatusChecker.getCameraPermission(context);
            case 10:
                int lbs = PermissionStatusChecker.getLbsLocationPermission();
                if (lbs == 1) {
                    return PermissionStatus.GRANTED;
                }
                return lbs == 0 ? PermissionStatus.DENIED : PermissionStatus.NOT_SURE;
            default:
                return PermissionStatus.NOT_SURE;
        }
    }

    /**
     * The template of the scene for the permission, or null if the scene has none.
     */
    private PgTemplateInfoPB findTemplate(String bizType, PermissionType type) {
        try {
            ConfigService configService = (ConfigService) getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
            if (configService == null) {
                LoggerFactory.getTraceLogger().warn(TAG, "configService not found");
                return null;
            }
            String config = configService.getConfig(CONFIG_PREFIX + bizType);
            if (TextUtils.isEmpty(config)) {
                return null;
            }
            JSONObject templates = JSON.parseObject(config);
            String category = type.name().toLowerCase();
            JSONObject json = templates == null ? null : templates.getJSONObject(category);
            if (json == null) {
                return null;
            }
            PgTemplateInfoPB template = new PgTemplateInfoPB();
            template.pgCategory = category;
            template.mobilePgTemplateCode = json.getString("mobilePgTemplateCode");
            template.pgContentTitle = json.getString("pgContentTitle");
            template.pgContent = json.getString("pgContent");
            template.pgContentPgSubTitle = json.getString("pgContentPgSubTitle");
            template.pgActionContent = json.getString("pgActionContent");
            template.imgUrl = json.getString("imgUrl");
            template.mobileJumpPage = json.getInteger("mobileJumpPage");
            template.mobileTemplateconfigImgurl = json.getString("mobileTemplateconfigImgurl");
            return template;
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, "findTemplate", t);
            return null;
        }
    }

    /**
     * A guide is valid when the scene has a template for the permission, the permission is not
     * granted, and the guide was not shown within the interval (unless forced).
     */
    private PgTemplateInfoPB validTemplate(String bizType, PermissionType type, boolean force) {
        if (type == null || checkPermissionStatus(type.name(), true) == PermissionStatus.GRANTED) {
            return null;
        }
        PgTemplateInfoPB template = findTemplate(bizType, type);
        if (template == null) {
            return null;
        }
        if (!force && System.currentTimeMillis() - GuideHistory.lastShown(bizType, template.pgCategory) < GUIDE_INTERVAL) {
            return null;
        }
        return template;
    }

    public boolean[] isPermissionGuideValid(String bizType, PermissionType[] permissions) {
        boolean[] valid = new boolean[permissions == null ? 0 : permissions.length];
        for (int i = 0; i < valid.length; i++) {
            valid[i] = validTemplate(bizType, permissions[i], false) != null;
        }
        LoggerFactory.getTraceLogger().info(TAG, "isPermissionGuideValid(" + bizType + ", " + StringUtil.array2String(permissions) + ")");
        return valid;
    }

    public boolean startPermissionGuide(String bizType, PermissionType[] permissions, PermissionGuideCallback callback) {
        return startPermissionGuide(bizType, permissions, callback, false);
    }

    /**
     * Shows the guide on the top activity.
     */
    public boolean startPermissionGuide(String bizType, PermissionType[] permissions, PermissionGuideCallback callback, boolean force) {
        WeakReference<Activity> topActivity = getMicroApplicationContext().getTopActivity();
        if (topActivity == null || topActivity.get() == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "startPermissionGuide: no top activity");
            return false;
        }
        return startPermissionGuide(topActivity.get(), bizType, permissions, callback, force);
    }

    public boolean startPermissionGuide(Activity activity, String bizType, PermissionType[] permissions, PermissionGuideCallback callback) {
        return startPermissionGuide(activity, bizType, permissions, callback, false);
    }

    public boolean startPermissionGuide(Activity activity, String bizType, PermissionType[] permissions, PermissionGuideCallback callback, boolean force) {
        return startPermissionGuide(activity, bizType, permissions, callback, force, false);
    }

    /**
     * force shows a guide even if it was shown within the interval; combine puts the guides of
     * several permissions in one dialog, one button each. A delegator that cares about every
     * permission asked may replace the request. True if a session started.
     */
    public boolean startPermissionGuide(Activity activity, String bizType, PermissionType[] permissions, PermissionGuideCallback callback, boolean force, boolean combine) {
        if (activity == null || permissions == null || permissions.length == 0) {
            return false;
        }
        IPermissionGuideDelegator delegator = PermissionGuideSdk.findDelegator(permissions[0]);
        for (int i = 1; delegator != null && i < permissions.length; i++) {
            if (PermissionGuideSdk.findDelegator(permissions[i]) != delegator) {
                delegator = null;
            }
        }
        if (delegator != null) {
            PGDelegatorResult result = delegator.overridePermissionGuideBehavior(bizType, permissions, force);
            if (result != null) {
                LoggerFactory.getTraceLogger().info(TAG, "request overridden by " + delegator.getName());
                bizType = result.bizType;
                permissions = result.permissions;
                force = result.force;
            }
        }
        PermissionGuideResult[] results = new PermissionGuideResult[permissions.length];
        List<Runnable> steps = new ArrayList<Runnable>();
        GuideTemplateHolder holder = new GuideTemplateHolder();
        for (int i = 0; i < permissions.length; i++) {
            PgTemplateInfoPB template = validTemplate(bizType, permissions[i], force);
            if (template != null) {
                holder.templates.put(i, template);
                if (holder.template == null) {
                    holder.template = template;
                }
                steps.add(new GuideRequestTask(this, activity, bizType, permissions, i, results, template));
            }
        }
        if (steps.isEmpty()) {
            LoggerFactory.getTraceLogger().info(TAG, "startPermissionGuide(" + bizType + "): nothing to guide");
            return false;
        }
        if (combine && steps.size() > 1) {
            steps.clear();
            steps.add(new GuideSessionTask(this, activity, bizType, results, holder));
        }
        steps.add(new GuideResultNotifier(this, permissions, results, callback));
        boolean started = this.transactionPipeline.start(steps);
        LoggerFactory.getTraceLogger().info(TAG, "startPermissionGuide(" + bizType + ", " + StringUtil.array2String(permissions) + ")=" + started);
        return started;
    }

    /**
     * The settings page for a category: the location source settings for the location service,
     * the app's notification settings (Android O and later), or else the app's details page. Null
     * if no activity takes it.
     */
    Intent buildSettingsIntent(Context context, String category) {
        PermissionType type = typeOf(category);
        Intent intent;
        if (type == PermissionType.LBSSERVICE) {
            intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        } else if (type == PermissionType.NOTIFICATION && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        }
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            LoggerFactory.getTraceLogger().info(TAG, "no settings page for " + category);
            return null;
        }
        return intent;
    }

    private static void loadImage(String imgUrl, ImageView imageView) {
        MultimediaImageService imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
        if (imageService != null) {
            imageService.loadOriginalImage(imgUrl, imageView, null, null, "antbasic_permissions");
        }
    }

    /**
     * One permission's dialog. Its buttons record the result and advance the pipeline.
     */
    void showPermissionGuide(Activity activity, String bizType, PermissionType permission, PermissionGuideResult[] results, int index, PgTemplateInfoPB template) {
        if (activity.isFinishing()) {
            LoggerFactory.getTraceLogger().warn(TAG, "activity finishing, guide of " + permission + " skipped");
            this.transactionPipeline.nextTransaction();
            return;
        }
        AUImageDialog dialog = AUImageDialog.getInstance(activity);
        dialog.setTitle(template.pgContentTitle);
        dialog.setSubTitle(template.pgContent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCanceledOnTouch(false);
        dialog.setCancelable(false);
        ImageView logoImageView = dialog.getLogoImageView();
        if (TextUtils.isEmpty(template.imgUrl)) {
            logoImageView.setVisibility(View.GONE);
        } else {
            logoImageView.setVisibility(View.VISIBLE);
            loadImage(template.imgUrl, logoImageView);
        }
        dialog.setConfirmBtnText(template.pgContentPgSubTitle);
        GuideDialogState state = new GuideDialogState(this, activity, bizType, results, index, template);
        Intent intent = buildSettingsIntent(activity, template.pgCategory);
        if (intent != null) {
            dialog.setOnConfirmBtnClick(new JumpConfirmListener(state, intent, template.mobilePgTemplateCode, dialog));
        } else {
            dialog.setOnConfirmBtnClick(new ConfirmSingleListener(state, dialog, null, template.mobilePgTemplateCode));
        }
        dialog.setCloseButtonVisibility(View.VISIBLE);
        dialog.setCloseBtnClickListener(new CancelSingleListener(state, template.mobilePgTemplateCode));
        dialog.showWithoutAnim();
        markGuideShown(activity.getApplicationContext(), bizType, new String[]{template.pgCategory});
        GuideHistory.record(bizType, template.pgCategory, template.mobilePgTemplateCode);
    }

    /**
     * All the templates of the holder in one dialog.
     */
    void showCombinedGuide(Activity activity, String bizType, PermissionGuideResult[] results, GuideTemplateHolder templateHolder) {
        activity.runOnUiThread(new GuideDialogTask(this, templateHolder, activity, bizType, results));
    }

    /**
     * Records the shown categories in the report store, off the main thread.
     */
    void markGuideShown(Context context, String bizType, String[] categories) {
        new Thread(new ReportItemsRunnable(this, categories, bizType, System.currentTimeMillis(), context), "PermissionGuideReport").start();
    }

    /**
     * The jump page: a picture of the settings to change and a button that opens them. With a
     * loggerParams map (from a multi-template dialog) the outcome goes into the map; without it it
     * is logged at once under the scene.
     */
    static void openJumpPage(PermissionGuideServiceImpl service, Activity activity, String scene, PermissionGuideResult[] results, int index, String imgUrl, Intent intent, String templateId, java.util.HashMap loggerParams) {
        PermissionGuideDialog dialog = new PermissionGuideDialog(activity);
        if (!TextUtils.isEmpty(imgUrl)) {
            loadImage(imgUrl, dialog.getImageView());
        }
        dialog.setConfirmButton(activity.getString(android.R.string.ok), new ConfirmLaunchListener(service, results, index, activity, intent, loggerParams, scene, templateId, dialog));
        dialog.setCloseButtonListener(new CancelDialogListener(service, loggerParams, results, index, scene, templateId, dialog));
        dialog.show();
    }
}
