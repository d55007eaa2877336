package com.alipay.mobile.recyclabilitylist.templatemanager;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.recyclabilitylist.model.BaseCardModelWrapper;
import com.alipay.mobile.recyclabilitylist.model.ICard;
import com.alipay.mobile.recyclabilitylist.template.NativeTemplateEntity;

/**
 * A source of card templates (native, mist or fallback): says whether it knows a template and
 * builds the view of a whole card or of one split row of it.
 */
public interface ITemplateManager {

    boolean supportTheTemplate(String templateId, String direction);

    View generateTemplateView(Activity activity, ICard card, View recycledView, Bundle templateData, Object[] oldTemplateViewStacks);

    View generateSplitTemplateView(Activity activity, BaseCardModelWrapper model, View recycledView, Bundle templateData, Object[] oldTemplateViewStacks);

    NativeTemplateEntity getNativeTemplateEntity(String templateId, String direction, Object params);
}
