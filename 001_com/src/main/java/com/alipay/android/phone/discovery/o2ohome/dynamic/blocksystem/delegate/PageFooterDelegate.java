/*
 * Adapter delegate for the page footer row. It inflates the footer from the template named under
 * the "footer" config key and binds only the "_fromHomePage" flag into it. The template config
 * then picks the footer's click behaviour. goSearch builds the classify-page URL; both footer
 * click listeners call it, so both footer actions share one route to that page.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.CommonViewHolder;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageFooterData;
import com.alipay.android.phone.o2o.common.city.UserSelectCity;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.UrlCoderHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiBinder;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.HashMap;
import java.util.List;

public class PageFooterDelegate extends DynamicDelegate<List<IDelegateData>> {

    public PageFooterDelegate(TemplateModel model, int type) {
        super(model, type);
    }

    @Override
    public Class<? extends IDelegateData> getVerifiedClass() {
        return PageFooterData.class;
    }

    @Override
    public void onBindViewHolder(@NonNull List<IDelegateData> list, int position, @NonNull RecyclerView.ViewHolder holder) {
        final PageFooterData footerData = (PageFooterData) list.get(position);
        // Only _fromHomePage is passed to the binder; the footer's shared location data is read
        // only later, by FooterClickListener on a tap.
        JSONObject data = new JSONObject();
        data.put("_fromHomePage", footerData._fromHomePage);
        PutiBinder.from().bind(holder.itemView, data, new Actor(model));
        // "goMore" takes precedence over "goSearch" when both keys exist. With neither key, this
        // method attaches no click listener to the footer.
        if(model.templateConfig.containsKey("goMore")){//show goMore button
            // The goMore spm may be missing; FooterClickListener then skips the click report but
            // still navigates.
            String spm = model.templateConfig.getString("goMoreSpm");
            holder.itemView.setOnClickListener(new FooterClickListener(this,spm,footerData));
        }else if(model.templateConfig.containsKey("goSearch")){//go classify page
            holder.itemView.setOnClickListener(new FooterSearchClickListener(this));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The layout is inflated without attaching it to parent, since RecyclerView attaches item
        // views itself.
        String template = model.templateConfig.getString("footer");
        View footerView = PutiInflater.from(parent.getContext()).inflate(template, parent, false, "LORREZO@page_footer", new HashMap());
        return new CommonViewHolder(footerView);
    }

     /**
      * Builds the classify-page scheme URL in steps. The category display name is URL-encoded as
      * UTF-8. Then the current selected city's ad code is appended unencoded, followed by
      * navigationType=all. The finished string goes to AlipayUtils.executeUrl.
      */
     final void goSearch(){
        String url = "alipays://platformapi/startApp?appId=20000238&target=classify&categoryShowName=" + UrlCoderHelper.encoderUtf8("全部分类");
        String cityCode = UserSelectCity.getInstance().getCurAdCode();
        url = url + "&ext_adCode=" + cityCode;
        url = url + "&navigationType=all";
        AlipayUtils.executeUrl(url);
    }
}
