package com.alipay.mobile.recyclabilitylist.converter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.alipay.mobile.recyclabilitylist.helper.TypeHelper;
import com.alipay.mobile.recyclabilitylist.model.ICard;
import com.alipay.mobile.recyclabilitylist.template.NativeTemplateEntity;
import com.alipay.mobile.recyclabilitylist.template.NativeTemplateMeta;
import com.alipay.mobile.recyclabilitylist.templatemanager.ITemplateManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Template "two" splits a card into two rows; any other template yields none. Card a (no rows)
 * stands before card b (two rows).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplitDataListTest {

    private static ICard card(final String id, final String templateId) {
        return (ICard) Proxy.newProxyInstance(ICard.class.getClassLoader(), new Class[]{ICard.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getUniqueId": case "toString": return id;
                        case "getTemplateId": return templateId;
                        case "equals": return proxy == args[0];
                        case "hashCode": return System.identityHashCode(proxy);
                        default: return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                });
    }

    private static SplitDataList listOf(ICard... cards) {
        ITemplateManager manager = (ITemplateManager) Proxy.newProxyInstance(ITemplateManager.class.getClassLoader(),
                new Class[]{ITemplateManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("supportTheTemplate")) {
                        return Boolean.TRUE;
                    }
                    if (method.getName().equals("getNativeTemplateEntity") && "two".equals(args[0])) {
                        NativeTemplateEntity entity = new NativeTemplateEntity();
                        entity.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.TOP, 1));
                        entity.addNativeTemplateMeta(new NativeTemplateMeta(TypeHelper.CardSplittingType.BOTTOM, 2));
                        return entity;
                    }
                    return null;
                });
        SplitDataList list = new SplitDataList(manager, manager, null);
        list.splitDataSource(new ArrayList(Arrays.asList(cards)));
        return list;
    }

    @Test
    public void aCardWithoutRowsIsNotTakenForTheNextCard() {
        ICard a = card("a", "none");
        SplitDataList list = listOf(a, card("b", "two"));

        assertNull(list.getItemByKey("a"));
    }

    @Test
    public void updatingACardToMoreRowsMovesTheNextCard() {
        ICard b = card("b", "two");
        SplitDataList list = listOf(card("a", "none"), b);

        list.updateCardData(card("a", "two"));

        assertSame(b, list.getItemByKey("b"));
        assertArrayEquals(new int[]{2, 3}, list.getSplitIndex(b));
    }
}
