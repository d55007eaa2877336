/*
 * Lays out a header banner whose image and text scale with screen width, shows a name from the
 * template data, and opens a jump URL when tapped. prepare builds a Holder that caches the banner
 * views, and resolve casts its holder argument to that Holder, so prepare must run first for the
 * same view.
 */
package com.lorrezo.android.o2ohome.resolver;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

public class TrvHeaderResolver implements IResolver {

    @Override
    public boolean resolve(TemplateContext templateContext, ResolverHolder holder) {
        // 解析模板数据
        final JSONObject data = (JSONObject) templateContext.data;
        final Holder trvHolder = (Holder)holder;

        // 更新图片高度
        int width = templateContext.rootView.getResources().getDisplayMetrics().widthPixels;
        // The banner keeps a 750:260 design ratio: on a 1080px-wide screen bgHeight is 374 and
        // bgScale about 1.44, giving text of about 51.8px and a top margin of 24px.
        int bgHeight = (int)(width * 1.0f * 260 / 750);
        float bgScale = bgHeight * 1.0f / 260;
        trvHolder.bg.getLayoutParams().height = bgHeight;

        SpmMonitorWrap.setViewSpmTag("a13.b42.c7772", templateContext.rootView);
        SpmMonitorWrap.setViewSpmTag("a13.b42.c7772.d13575", trvHolder.bg);

        trvHolder.welcomeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 36 * bgScale);
        trvHolder.welcomeText.setText(data.getString("name"));
        ((ViewGroup.MarginLayoutParams)trvHolder.textWrap.getLayoutParams()).topMargin = (int)(17 * bgScale);

        // An exposure event is sent on every resolve call, not once per view.
        SpmMonitorWrap.behaviorExpose(templateContext.rootView.getContext(), "a13.b42.c7772", null);

        templateContext.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpmMonitorWrap.behaviorClick(v.getContext(), "a13.b42.c7772.d13575");
                // jumpUrl is read from data at click time.
                AlipayUtils.executeUrl(data.getString("jumpUrl"));
            }
        });

        return true;
    }

    @Override
    public ResolverHolder prepare(View view, Object template) {
        // 持有TrvHeader常用的界面元素的指针
        return new Holder(view);
    }

    /***
     * 持有TrvHeader常用的界面元素的指针
     */
    public static class Holder extends ResolverHolder {
        public ImageView bg;
        public TextView welcomeText;
        public View textWrap;

        /**
         * Fields are null if the view has no child with the matching tag.
         */
        public Holder(View view) {
            bg = (ImageView)view.findViewWithTag("bg");
            welcomeText = (TextView)view.findViewWithTag("welcomeText");
            textWrap = view.findViewWithTag("textWrap");
        }
    }
}
