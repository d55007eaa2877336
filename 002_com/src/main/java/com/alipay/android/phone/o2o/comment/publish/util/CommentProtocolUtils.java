/*
 * Runs the comment-publishing protocol flow through a single shared instance. queryProtocol asks
 * the server whether the user has signed and stores the answer under one key, both in shared
 * preferences and in the disk cache. showDialog shows a notice dialog that cannot be cancelled,
 * with a link to the protocol page in its message. Confirming starts a sync RPC unless the disk
 * cache already holds "true" for that key, and declining finishes the activity. Both RPC executors
 * are kept in fields so that onDestroy can detach their listeners.
 */
package com.alipay.android.phone.o2o.comment.publish.util;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.o2o.comment.publish.model.CommentProtocolQueryModel;
import com.alipay.android.phone.o2o.comment.publish.model.CommentProtocolRpcModel;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.kbcomment.common.service.rpc.response.comment.CommentUserDetailRpcResp;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class CommentProtocolUtils {

    CommentProtocolRpcModel mRpcModel = new CommentProtocolRpcModel();
    RpcExecutor mProtocolSyncExecutor;
    RpcExecutor mProtocolQueryExecutor;
    /**
     * Target of the link that showDialog inserts into the dialog message.
     */
    private String protocolUrl = "https://render.example/p/f/fd-jeqn9545/index.html";
    /**
     * One key shared by the preferences boolean and the disk-cache entry. The cache holds the text
     * "true" or "false", which the positive button compares ignoring case.
     */
    static String showedProtocolKey = "ShowedProtocolForPublish";
    private static CommentProtocolUtils instance;

    private CommentProtocolUtils() {
    }

    /**
     * Creates the instance lazily on the first call and returns the same object after that.
     * Executors set up by one caller are therefore replaced by the next caller's call.
     */
    public static CommentProtocolUtils getInstance() {
        if (instance == null) {
            instance = new CommentProtocolUtils();
        }
        return instance;
    }

    /**
     * Clears the listeners of both executors and nulls the fields. If neither executor was ever
     * created, this does nothing.
     */
    public void onDestroy() {
        if (mProtocolSyncExecutor != null) {
            mProtocolSyncExecutor.clearListener();
            mProtocolSyncExecutor = null;
        }
        if (mProtocolQueryExecutor != null) {
            mProtocolQueryExecutor.clearListener();
            mProtocolQueryExecutor = null;
        }
    }

    /**
     *  查询x商家评论的协议是否有签署过
     */
    public void queryProtocol(final APSharedPreferences aPSharedPreferences, final Activity activity) {
        // Each call replaces the previous query executor held in the field.
        mProtocolQueryExecutor = new RpcExecutor(new CommentProtocolQueryModel(), activity);
        mProtocolQueryExecutor.setNeedThrowFlowLimit(false);
        mProtocolQueryExecutor.setListener(new RpcExecutor.OnRpcRunnerListener() {

            @Override
            public void onSuccess(RpcExecutor rpcExecutor, Object data, boolean isCache) {
                // Only a response that carries a commentUser updates the stored state; any other
                // payload leaves preferences and cache as they were. Both values of signProtocol
                // are written, so a later false overwrites an earlier "true".
                if (data instanceof CommentUserDetailRpcResp && ((CommentUserDetailRpcResp)data).commentUser != null) {
                    if(((CommentUserDetailRpcResp)data).commentUser.signProtocol) {
                        aPSharedPreferences.putBoolean(showedProtocolKey, true);
                        aPSharedPreferences.commit();
                        DiskCacheHelper.writeToDisk("true", showedProtocolKey);
                    }else if(!((CommentUserDetailRpcResp)data).commentUser.signProtocol) {
                        aPSharedPreferences.putBoolean(showedProtocolKey, false);
                        aPSharedPreferences.commit();
                        DiskCacheHelper.writeToDisk("false", showedProtocolKey);
                    }
                }
            }

            @Override
            public void onGwException(RpcExecutor rpcExecutor, int rpcCode, String msg) {
                // Gateway errors are only logged, and onFailed does nothing, so the stored flag
                // keeps its previous value on any failure.
                LoggerFactory.getTraceLogger().warn("CommentProtocolUtils", msg);
            }

            @Override
            public void onFailed(RpcExecutor rpcExecutor, String taskId, String msg, boolean isCache) {

            }
        });
        mProtocolQueryExecutor.run();

    }

    public interface ExposeListener{
        /**
         * 弹出框展示时触发
         */
        void exposedOpenDialog(DialogInterface dialog);

        /**
         * 确认按钮点击后触发
         */
        void afterPositiveClick();
        /**
         * 取消按钮点击后触发
         */
        void afterNegativeClick();


    }

    /**
     * 展示签约协议申明的自定义弹出框
     */
    public AUNoticeDialog showDialog(final Activity activity, String title,
                                     final String msg, final ExposeListener listener, String okTip,
                                     String CancelTip) {
        // Stays null when the activity is missing or finishing, so callers must handle a null
        // return.
        AUNoticeDialog auNoticeDialog = null;
        if (activity != null && !activity.isFinishing()) {
            // The constructor receives the cancel label before the ok label.
            auNoticeDialog = new AUNoticeDialog(activity, title, msg, CancelTip,
                    okTip, true);
            auNoticeDialog.setPositiveListener(new AUNoticeDialog.OnClickPositiveListener() {

                @Override
                public void onClick() {
                    // Rapid repeated taps, and taps after the activity has started finishing, are
                    // dropped before the listener is called.
                    if (CommonUtils.isFastClick()) {
                        return;
                    }
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    if (listener != null) {
                        listener.afterPositiveClick();
                    }
                    // The sync RPC runs unless the cached flag reads "true", so a missing entry or
                    // "false" triggers it. Its executor is stored in the field so onDestroy can
                    // clear it.
                    String showedProtocolStr = (String)DiskCacheHelper.readFromCache(String.class, showedProtocolKey);
                    if (!"true".equalsIgnoreCase(showedProtocolStr)) {
                        mProtocolSyncExecutor = new RpcExecutor(new CommentProtocolRpcModel(), activity);
                        mProtocolSyncExecutor.setNeedThrowFlowLimit(false);
                        mProtocolSyncExecutor.run();
                    }
                }
            });

            auNoticeDialog.setNegativeListener(new AUNoticeDialog.OnClickNegativeListener() {
                @Override
                public void onClick() {
                    if (CommonUtils.isFastClick()) {
                        return;
                    }
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    if (listener != null) {
                        listener.afterNegativeClick();
                    }
                    // Declining ends the hosting activity, after the listener has run.
                    activity.finish();
                }
            });

            auNoticeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    if (listener != null) {
                        listener.exposedOpenDialog(dialog);
                    }
                }
            });

            auNoticeDialog.show();
            // Applied right after show. Together these block the back key and outside touches, so
            // the user must pick one of the two buttons.
            auNoticeDialog.setCancelable(false);
            auNoticeDialog.setCanceledOnTouchOutside(false);
            auNoticeDialog.getMsg().setVisibility(View.VISIBLE);

            // msg is used as a format string and its %s receives this fragment, e.g. "&nbsp;<a
            // href='...'>label</a>". Without a %s in msg the link is dropped, and a stray % in msg
            // makes String.format throw.
            StringBuilder sb = new StringBuilder();
            sb.append("&nbsp;");
            sb.append("<a href='").append(protocolUrl).append("'>")
                    .append(activity.getString(R.string.comment_protocol)).append("</a>");

            String text = sb.toString();
            auNoticeDialog.getMsg().setMovementMethod(new CommentLinkMovementMethod());
            // Html.fromHtml returns a Spanned, which is cast to Spannable so that span positions
            // can be read from it below.
            Spannable spannable = (Spannable) Html.fromHtml(String.format(msg, text));
            auNoticeDialog.getMsg().setText(spannable);

            CharSequence textView = auNoticeDialog.getMsg().getText();
            URLSpan[] urlSpans = spannable.getSpans(0, textView.length(), URLSpan.class);
            // Copies the text and removes every span, then reattaches each link at its original
            // start and end as a UrlSpan. Clicks then go through executeUrl with UrlSpan's
            // styling. Any other HTML styling is lost to clearSpans.
            SpannableStringBuilder ssb = new SpannableStringBuilder(textView);
            ssb.clearSpans();
            for (URLSpan urlSpan : urlSpans) {
                ssb.setSpan(new UrlSpan(urlSpan.getURL()), spannable.getSpanStart(urlSpan),
                        spannable.getSpanEnd(urlSpan), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            auNoticeDialog.getMsg().setText(ssb);
        }
        return auNoticeDialog;
    }

    /**
     * ClickableSpan的onClick事件是在ACTION_DOWN和ACTION_UP时触发的，
     * 由于响应事件是DOWN和UP共同决定的，于是我们直接重写LinkMovementMethod 的onTouchEvent就行了，
     * 当是DOWN时返回true intercept 事件，而最后在UP时执行ClickableSpan的onClick方法
     */
    static class CommentLinkMovementMethod extends LinkMovementMethod {
        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer,
                                    MotionEvent event) {

            // DOWN is consumed without calling super. UP, MOVE and CANCEL go to
            // LinkMovementMethod, which fires the span's onClick on UP.
            boolean flag = false;
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                flag = true;
            }else{
                flag = super.onTouchEvent(widget, buffer, event);
            }
            return flag;
        }
    }

    /**
     * Link span that passes its stored URL to executeUrl when clicked.
     */
    static class UrlSpan extends ClickableSpan {
        private String url;

        public UrlSpan(String url) {
            this.url = url;
        }
        @Override
        public void onClick(View view) {
            AlipayUtils.executeUrl(url);
        }


        @Override
        public void updateDrawState(TextPaint ds) {
            // Replaces the default link drawing without calling super: a fixed colour and no
            // underline.
            ds.setColor(Color.parseColor("#108ee9"));
            ds.setUnderlineText(false);
        }
    }

}
