/*
 * Picks a card template manager from the host of each card's alert URI and asks it to build the
 * card view. The constructor creates the native, cdp and birdnest managers, registers the
 * TemplateUtils template names with the native manager and sets the log prefix. createCardView
 * reads the resourceId query parameter as the template identifier and sends it to the manager that
 * matches the host. Any other host goes to the optional custom template listener, or else an error
 * is reported and null is returned.
 */
package com.alipay.android.render.engine;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import com.alipay.android.render.engine.manager.BNCardTemplateManager;
import com.alipay.android.render.engine.manager.CDPCardTemplateManager;
import com.alipay.android.render.engine.manager.NativeCardTemplateManager;
import com.alipay.android.render.engine.model.BaseCardModel;
import com.alipay.android.render.engine.template.ICustomTemplateListener;
import com.alipay.android.render.engine.template.TemplateUtils;
import com.alipay.android.render.engine.utils.LoggerUtils;

/**
 * 卡片服务类，对外提供
 * 
 */
public class CardTemplateService {

    private NativeCardTemplateManager nativeManager = null;
    private CDPCardTemplateManager    cdpManager    = null;
    private BNCardTemplateManager     birdnestManager = null;

    /**
     * Used only for hosts other than native, cdp and birdnest; while it is null, such cards are
     * reported as unsupported.
     */
    private ICustomTemplateListener   templateListener;

    /**
     * 构造函数，创建各个类型模板的管理类
     * 
     * @param logPrefix
     *            日志前缀
     */
    public CardTemplateService(String logPrefix) {
        this.nativeManager = new NativeCardTemplateManager();

        this.cdpManager = new CDPCardTemplateManager();

        this.birdnestManager = new BNCardTemplateManager();

        // Only the native identifiers registered here pass containsCardType in createCardView; the
        // cdp and birdnest managers are checked through isNotEmpty instead.
        this.nativeManager.addCardTypes(TemplateUtils.getTemplateNames());

        LoggerUtils.setLogPrefix(logPrefix);
    }

    /**
     * 构建View的方法，依据传递的数据构建相应的界面
     * 
     * @param context
     *            当前Activity
     * @param parent
     *            父view
     * @param baseCard
     *            数据源
     * @return 卡片view，不支持的模板返回null
     */
    public View createCardView(Activity context, View parent, BaseCardModel baseCard) {
        View cardView = null;

        String alertUrl = baseCard.alert;
        Uri uri = Uri.parse(alertUrl);
        String host = uri.getHost();
        String viewIdentifier = uri.getQueryParameter("resourceId");

        if ("native".equals(host)) {
            if (nativeManager.containsCardType(viewIdentifier)) {
                cardView = nativeManager.getCardView(context, parent, baseCard, viewIdentifier);
            }
        } else if ("cdp".equals(host)) {
            if (cdpManager.isNotEmpty(viewIdentifier)) {
                cardView = cdpManager.getCardView(context, parent, baseCard, viewIdentifier);
            }
        } else if ("birdnest".equals(host)) {
            if (birdnestManager.isNotEmpty(viewIdentifier)) {
                cardView = birdnestManager.getCardView(context, parent, baseCard, viewIdentifier);
            }
        } else {//其余类型交给自定义模板的监听处理
            if (templateListener != null && templateListener.isCustomTemplate(viewIdentifier)) {
                cardView = templateListener.createCustomView(viewIdentifier);
            } else {
                LoggerUtils.reportBizError("CardTemplateService",
                    String.format("can not support templateType = %s, templateId = %s", host, viewIdentifier));
            }
        }

        // Null when the chosen manager rejects the identifier or nothing handles the host, so
        // callers must check it.
        return cardView;
    }
}
