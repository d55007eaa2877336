package com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.resolver.promotions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.o2ointl.base.widget.fixedratio.FixedRatioFrameLayout;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A shop's promotion row is bound from its data: a row whose data carries a shop but no promotion
 * is shown with an empty name.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionsListItemResolverTest {
    @Test
    public void aRowWithoutAPromotionIsShownEmpty() {
        Context context = RuntimeEnvironment.getApplication();
        FixedRatioFrameLayout root = new FixedRatioFrameLayout(context);
        root.setTag("root_view");
        root.addView(tagged(new FrameLayout(context), "middle_container"));
        root.addView(tagged(new FrameLayout(context), "collect_container"));
        root.addView(tagged(new TextView(context), "action_desc"));
        TextView name = (TextView) tagged(new TextView(context), "name");
        root.addView(name);
        root.addView(tagged(new TextView(context), "valid_time"));
        root.addView(tagged(new ImageView(context), "logo_image"));
        root.addView(tagged(new View(context), "get_voucher_loading"));

        JSONObject data = JSON.parseObject("{\"_itemIndex\":0,\"shopInfo\":{\"shopId\":\"2015\"}}");
        PromotionsListItemResolver resolver = new PromotionsListItemResolver();
        IResolver.ResolverHolder holder = resolver.prepare(root, null);
        assertTrue(resolver.resolve(new TemplateContext(new Env(), null, data, root), holder));
        assertEquals(View.VISIBLE, root.getVisibility());
        assertEquals("", name.getText().toString());
    }

    private static View tagged(View view, String tag) {
        view.setTag(tag);
        return view;
    }
}
