package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PopRankResolverTest {
    @Test
    public void aDoubleRankWithOneBoardShowsTheTitle() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(context);
        RelativeLayout title = new RelativeLayout(context);
        title.setTag("pop_eye_title");
        title.setVisibility(View.GONE);
        root.addView(title);
        LinearLayout container = new LinearLayout(context);
        container.setTag("pop_rank_container");
        root.addView(container);

        JSONObject data = JSON.parseObject("{\"personalRankNum\":\"DOUBLE\",\"borads\":[{\"boradType\":\"A\"}]}");
        PopRankResolver resolver = new PopRankResolver();
        IResolver.ResolverHolder holder = resolver.prepare(root, null);
        assertTrue(resolver.resolve(new TemplateContext(null, null, data, root), holder));
        assertEquals(View.VISIBLE, title.getVisibility());
    }
}
