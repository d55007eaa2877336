/*
 * Dialog that renders a Mist template named in the data's "_config" object, binds the given JSON
 * to it, and lets an optional item resolver fill the same view. Close and acknowledge controls,
 * found by tag, each log a click with the shop id and dismiss the dialog. dismiss drops the
 * resolver and data, and the click handlers check for that before logging.
 */
package com.alipay.android.phone.o2o.comment.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.mist.O2OEnv;
import com.alipay.mobile.commonui.widget.APDialog;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.core.MistLayoutInflater;
import com.lorrezo.android.mist.core.MistViewBinder;

import java.util.HashMap;
import java.util.Map;

public class CommentCompareDialog extends APDialog {

  Env env;
  String compareTemplate;
  JSONObject mDataJson;
  public static final String CMP_CONTENT = "compare_dialog_content";

  IResolver mCommentItemResolver;

  public CommentCompareDialog(Context context, IResolver commentItemResolver, JSONObject dataJson) {
    super(context, R.style.dialog_comment_compare);
    mCommentItemResolver = commentItemResolver;
    // A missing "_config" object makes this line throw, so callers must supply it with a "dialog"
    // template name.
    compareTemplate = dataJson.getJSONObject("_config").getString("dialog");
    mDataJson = dataJson;
    env = new O2OEnv("com.alipay.android.phone.o2o.comment", "android-phone-wallet-o2ocomment",
        "O2O_CommentPage");
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // Clearing these after dismissal releases the resolver and data; the click handlers below test
    // mDataJson for null because of this.
    mCommentItemResolver = null;
    mDataJson = null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View rootView = MistLayoutInflater.from(getContext()).inflate(compareTemplate, null, false);
    setContentView(rootView);
    MistViewBinder.from().bind(env, rootView, mDataJson, null);
    if (mCommentItemResolver != null) {
      // The CMP_CONTENT flag exists only during this resolve call, which gets a TemplateContext
      // rooted at the dialog view and a null holder; removing it afterwards leaves the caller's
      // JSON without the key.
      mDataJson.put(CMP_CONTENT, true);
      mCommentItemResolver.resolve(new TemplateContext(null, null, mDataJson, rootView), null);
      mDataJson.remove(CMP_CONTENT);
    }
    View iconView = rootView.findViewWithTag("compare_close_icon");
    if (iconView != null) {
      iconView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Logging needs both a shop id and the "_close_spm" code; if either is empty the dialog
          // still closes, just without a log.
          if (mDataJson != null) {
            String shopId = mDataJson.getString("shopId");
            String spm = mDataJson.getString("_close_spm");
            if (!TextUtils.isEmpty(shopId) && !TextUtils.isEmpty(spm)) {
              Map<String, String> map = new HashMap<>();
              map.put("shopid", shopId);
              SpmMonitorWrap.behaviorClick(getContext(), spm, map);
            }
          }
          CommentCompareDialog.this.dismiss();
        }
      });
    }
    View existView = rootView.findViewWithTag("comment_dialog_know");
    if (existView != null) {
      existView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Works like the close icon but reads its spm code from "_know_spm".
          if (mDataJson != null) {
            String shopId = mDataJson.getString("shopId");
            String spm = mDataJson.getString("_know_spm");
            if (!TextUtils.isEmpty(shopId) && !TextUtils.isEmpty(spm)) {
              Map<String, String> map = new HashMap<>();
              map.put("shopid", shopId);
              SpmMonitorWrap.behaviorClick(getContext(), spm, map);
            }
          }
          CommentCompareDialog.this.dismiss();
        }
      });
    }

  }

  @Override
  public void show() {
    super.show();
  }

}
