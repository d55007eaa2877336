package com.alipay.android.phone.mobilesdk.permission.guide;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antui.dialog.AUImageDialog;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobileappcommon.biz.rpc.pginfo.model.PgTemplateInfoPB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows a non-cancellable image dialog that guides several permission categories at once. The
 * holder's main template supplies the title, text and picture, and its per-category templates
 * supply the buttons. Each category starts at result "0" in a map shared by the button and close
 * listeners. Right after showing, the guide is recorded as shown under one joined category key,
 * both in the service and in GuideHistory.
 */
final class GuideDialogTask implements Runnable {
    final GuideTemplateHolder templateHolder;

    final Activity activity;

    final String bizType;

    final PermissionGuideResult[] results;

    final PermissionGuideServiceImpl guideService;

    GuideDialogTask(PermissionGuideServiceImpl guideService, GuideTemplateHolder templateHolder, Activity activity, String bizType, PermissionGuideResult[] results) {
        this.guideService = guideService;
        this.templateHolder = templateHolder;
        this.activity = activity;
        this.bizType = bizType;
        this.results = results;
    }

    public final void run() {
        PgTemplateInfoPB template = this.templateHolder.template;
        SparseArray templates = this.templateHolder.templates;
        AUImageDialog dialog = AUImageDialog.getInstance(this.activity);
        dialog.setTitle(template.pgContentTitle);
        dialog.setSubTitle(template.pgContent);
        // With all three switches off, touches and the back key cannot dismiss the dialog; only
        // its buttons and close button end it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCanceledOnTouch(false);
        dialog.setCancelable(false);
        Context baseContext = LauncherApplicationAgent.getInstance().getBaseContext();
        ImageView logoImageView = dialog.getLogoImageView();
        String imgUrl = template.imgUrl;
        // Without an image the logo is hidden, and a non-empty pgActionContent
        // replaces the subtitle set above.
        if (TextUtils.isEmpty(imgUrl)) {
            logoImageView.setVisibility(View.GONE);
            String actionContent = template.pgActionContent;
            if (TextUtils.isEmpty(actionContent)) {
                LoggerFactory.getTraceLogger().warn("Permissions", "pgTemplateInfo.imgUrl && pgTemplateInfo.pgActionContent are all empty.");
            } else {
                dialog.setSubTitle(actionContent);
            }
        } else {
            // The logo is sized to 162x130 dp, converted to pixels with the base context's
            // density, before the multimedia service loads the image into it under the
            // "antbasic_permissions" tag.
            logoImageView.setBackgroundColor(0);
            logoImageView.getLayoutParams().height = DensityUtil.dip2px(baseContext, 130.0f);
            logoImageView.getLayoutParams().width = DensityUtil.dip2px(baseContext, 162.0f);
            ((MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName())).loadOriginalImage(imgUrl, logoImageView, null, null, "antbasic_permissions");
        }
        // Categories follow the SparseArray's key order; two templates with the same category
        // share one map entry.
        int size = templates.size();
        String[] categories = new String[size];
        HashMap categoryResults = new HashMap();
        for (int i = 0; i < size; i++) {
            categories[i] = ((PgTemplateInfoPB) templates.valueAt(i)).pgCategory;
            categoryResults.put(categories[i], "0");
        }
        String categoryKey = PermissionGuideServiceImpl.joinCategories(categories);
        // Titles are added in the same index order as the categories, so the button list lines up
        // with templates.valueAt(i).
        List buttonTitles = new ArrayList(size);
        int size2 = templates.size();
        for (int i2 = 0; i2 < size2; i2++) {
            buttonTitles.add(((PgTemplateInfoPB) templates.valueAt(i2)).pgContentPgSubTitle);
        }
        dialog.setButtonListInfo(buttonTitles, new ActivityJumper(this, templates, baseContext, categoryResults));
        // 0 is View.VISIBLE.
        dialog.setCloseButtonVisibility(0);
        dialog.setCloseBtnClickListener(new MultiCloseListener(this, categoryKey, categoryResults));
        dialog.showWithoutAnim();
        // The guide is marked and recorded as shown as soon as the dialog appears, whatever the
        // user chooses afterwards.
        this.guideService.markGuideShown(baseContext, this.bizType, new String[]{categoryKey});
        GuideHistory.record(this.bizType, categoryKey, template.mobilePgTemplateCode);
    }
}
