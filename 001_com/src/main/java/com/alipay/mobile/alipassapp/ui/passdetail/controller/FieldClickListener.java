/*
 * Handles a click on one pass field row. It logs clicks on table views, flags the controller as
 * withdrawn when the field key is "withdraw", and hands the url and field to the controller.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.controller;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.EinfoFields;
import com.alipay.mobile.alipassapp.ui.common.KbTableView;
import com.alipay.mobile.common.utils.StringUtils;

final class FieldClickListener implements View.OnClickListener {
	final PassDetailController	controller;
	final EinfoFields			fields;
	final String				url;

	FieldClickListener(PassDetailController controller, EinfoFields fields, String url) {
        this.controller = controller;
        this.fields = fields;
        this.url = url;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

	@Override
    public final void onClick(View v) {
        if (v instanceof KbTableView){
            KbTableView tv = (KbTableView) v;
            // The log code is the fixed prefix plus the controller's table code for this view,
            // sent with the row's left text.
            controller.logClick(
					"a5.b14.c19." + controller.getTableCode(tv),
					tv.getLeftText());
        }

        // The flag is set before handleFieldClick runs, so that call already sees withdrawn as
        // true; nothing here resets it.
        if (StringUtils.equals(fields.getKey(), "withdraw"))
			controller.withdrawn = true;

        controller.handleFieldClick(url, fields);
    }
}
