/*
 * Fills a headline "question" card with a title, a tips line and up to two question titles, and
 * logs its exposure and clicks. resolve first picks pageId from the host context and resets the
 * exposure flag, then fills the tips, the questions and the click handling. setQuestionTips
 * applies the space info returned at once through setCdp, then applies it again when the async
 * callback arrives on the main thread. setCdp sets hasWinning, which the exposure and click logs
 * later read as their "tag" value. The exposure is logged at most once per resolve, and only from
 * the success callback.
 */
package com.lorrezo.android.o2ohome.resolver;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSingleSpaceInfoCallBack;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.HeadlineActivity;
import com.alipay.android.phone.o2o.o2ocommon.services.O2oLifeCircleService;
import com.alipay.android.phone.o2o.o2ocommon.ui.CityHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.core.internal.RUtils;

import java.util.HashMap;
import java.util.Map;

public class HeadLineQuestionResolver implements IResolver {
    /**
     * Set only by setCdp and kept across resolves, so logs use the outcome of the latest space
     * info applied.
     */
    boolean hasWinning = false;
    String pageId;
    /**
     * Cleared at the start of every resolve and set after the first exposure, so repeated success
     * callbacks in one pass log nothing more.
     */
    private boolean hasSpmExpose = false;//避免重绘引起的多次曝光

    /**
     * Null info, an empty object list or blank content in the first object all count as no prize
     * and get the fixed invitation texts. Otherwise the first object's content becomes the tips
     * text in the highlight color. Only index 0 is ever read.
     */
    final void setCdp(SpaceInfo spaceInfo, final Holder holder) {
        if (spaceInfo == null || spaceInfo.spaceObjectList == null || spaceInfo.spaceObjectList.size() <= 0 ||
                StringUtils.isBlank(spaceInfo.spaceObjectList.get(0).content)) {
            // 无奖
            hasWinning = false;
            holder.questionTitle.setText("邀你来答题");
            holder.questionTips.setText("帮助小伙伴解答问题");
            holder.questionTips.setTextColor(0xFF888888);
        } else {
            // 有奖
            hasWinning = true;
            holder.questionTitle.setText("有奖答题");
            holder.questionTips.setText(spaceInfo.spaceObjectList.get(0).content);
            holder.questionTips.setTextColor(0xFFFF5800);
        }
    }

    /**
     * 动态设置文案
     */
    private void setQuestionTips(final Holder holder, final JSONObject data) {
        // If the service is unavailable, the title and tips keep whatever text the layout already
        // had and no exposure is logged.
        O2oLifeCircleService O2oLifeCircleService = (O2oLifeCircleService) AlipayUtils.getExtServiceByInterface(com.alipay.android.phone.o2o.o2ocommon.services.O2oLifeCircleService.class);
        if(O2oLifeCircleService != null ){
            // The call returns a SpaceInfo right away and also reports through the callback, so
            // setCdp may run twice; the later call overwrites the texts.
            SpaceInfo spaceInfo = O2oLifeCircleService.requestQuestionCdpInfo("LORREZO_QUESTION_NOTICE", new IAdGetSingleSpaceInfoCallBack() {
                @Override
                public void onFail() {
                    // Posting to the main looper keeps the view updates on the UI thread whatever
                    // thread reports the failure.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            setCdp(null, holder);
                        }
                    });
                }

                @Override
                public void onSuccess(final SpaceInfo spaceInfo) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            setCdp(spaceInfo, holder);
                            // Runs after setCdp so the exposure's tag matches the freshly applied
                            // hasWinning.
                            spmExposeItem(holder, data);
                        }
                    });
                }
            });
            // A null immediate result shows the no-prize texts until the callback replaces them.
            setCdp(spaceInfo, holder);
        }
    }

    final void spmExposeItem(Holder holder, JSONObject data) {
        if (hasSpmExpose) {
            // 避免重绘引起的多次曝光
            return;
        }
        Map<String, String> prama = new HashMap<String, String>();
        prama.put("tag",hasWinning?"有奖":"无奖");
        prama.put("cityId",CityHelper.getHomeDistrictCode());
        // The trace id comes from the card data, so an exposure and its data source can be
        // matched.
        prama.put("rid",data.getString("_traceId"));
        // Uses the same spm string as spmItem, so exposures and clicks share one point; a null
        // pageId is formatted as "null".
        SpmMonitorWrap.behaviorExpose(holder.questionItem.getContext(), String.format("%s.c300.d12018", pageId), prama);

        hasSpmExpose = true;
    }

    private void setQuestion(TemplateContext context, JSONObject data, Holder holder) {
        boolean hasQuestion = false;
        // A null or empty list hides both question rows and skips the icon lookup.
        JSONArray array = data.getJSONObject("ext").getJSONArray("questions");
        if (array!= null && array.size() > 0) {
            hasQuestion = true;
        }

        if (!hasQuestion) {
            holder.question1.setVisibility(View.GONE);
            holder.question2.setVisibility(View.GONE);
            return;
        }

        Drawable d = context.rootView.getContext().getResources().getDrawable(RUtils.getResource(context.env, context.rootView.getContext(), "@drawable/headline_question_icon"));
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // A single span and drawable are shared by both rows, since they show the same icon.
        ImageSpan span = new VerticalImageSpan(d);

        // The leading three spaces reserve the icon position: the span covers only index 0 and the
        // other two spaces separate the icon from the title.
        SpannableStringBuilder builder = new SpannableStringBuilder(
                "   ").append(((JSONObject) array.get(0)).getString("title"));
        builder.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.question1.setText(builder);
        holder.question1.setVisibility(View.VISIBLE);

        // The list may hold more entries, but only the first two titles are shown.
        if (array.size() > 1) {
            builder = new SpannableStringBuilder(
                    "   ").append(((JSONObject) array.get(1)).getString("title"));
            builder.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.question2.setText(builder);
            holder.question2.setVisibility(View.VISIBLE);
        } else {
            holder.question2.setVisibility(View.GONE);
        }
    }

    private void spmItem(final Holder holder) {
        // 生成及设置spm点位
        SpmMonitorWrap.setViewSpmTag(String.format("%s.c300.d12018", pageId), holder.questionItem);
        // Each resolve installs a new listener that replaces the old one, so a click reads the
        // current pageId and hasWinning.
        holder.questionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeat taps are dropped before logging, so a double tap neither logs twice
                // nor opens the page twice.
                if (CommonUtils.isFastClick()) {
                    return;
                }
                Map<String, String> prama = new HashMap<String, String>();
                prama.put("tag",hasWinning?"有奖":"无奖");
                prama.put("cityId",CityHelper.getHomeDistrictCode());
                SpmMonitorWrap.behaviorClick(holder.questionItem.getContext(), String.format("%s.c300.d12018", pageId), prama);

                AlipayUtils.executeUrl("alipays://platformapi/startapp?appId=20001115&target=searchQuestion");
            }
        });
    }

    @Override
    public ResolverHolder prepare(View view, Object data) {
        // The view lookups happen once here; resolve reuses the holder on every later call.
        return new Holder(view);
    }

    @Override
    public boolean resolve(TemplateContext context, ResolverHolder holder) {
        // The host activity takes precedence over the product id checks. If no branch matches,
        // pageId keeps its previous value, which is null before the first match.
        if (context.rootView.getContext() instanceof HeadlineActivity) {
            pageId = "a13.b1681";
        } else if (LoggerFactory.getLogContext() != null && StringUtils.contains(LoggerFactory.getLogContext().getProductId(), "Android-container")) {
            pageId = "a13.b42";
        } else if (LoggerFactory.getLogContext() != null && StringUtils.equals(LoggerFactory.getLogContext().getProductId(), "LORREZO_APP_ANDROID")) {
            pageId = "a13.b4184";
        }
        // Reset before the async request starts, so this pass's success callback can log a new
        // exposure.
        hasSpmExpose = false;

        JSONObject data = (JSONObject) context.data;
        Holder questionHolder = (Holder) holder;
        // Runs first so the immediate result sets hasWinning before the click handler is attached.
        setQuestionTips(questionHolder, data);
        setQuestion(context, data, questionHolder);
        spmItem(questionHolder);
        return false;
    }

    public static class Holder extends ResolverHolder {
        public TextView questionTitle;
        public TextView question1;
        public TextView question2;
        public TextView questionTips;
        public LinearLayout questionItem;
        public Holder(View rootView) {
            // findViewWithTag returns null for a missing tag, and later setText or setVisibility
            // calls on that field would then throw.
            questionTitle = (TextView) rootView.findViewWithTag("headline_question_title");
            question1 = (TextView) rootView.findViewWithTag("headline_question1");
            question2 = (TextView) rootView.findViewWithTag("headline_question2");
            questionTips = (TextView) rootView.findViewWithTag("headline_question_tips");
            questionItem = (LinearLayout) rootView.findViewWithTag("headline_question_item");
        }
    }

    /**
     * Centers the icon vertically in the line and narrows the line metrics around it, instead of
     * aligning it to the baseline.
     */
    public class VerticalImageSpan extends ImageSpan {

        public VerticalImageSpan(Drawable d) {
            super(d);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            canvas.save();
            // Offsets the drawable by half the spare line height: with top 0, bottom 60 and a
            // 40-pixel-high icon, it is drawn 10 pixels down.
            canvas.translate(x, top + (bottom - top - b.getBounds().bottom) / 2);//居中绘制
            b.draw(canvas);
            canvas.restore();
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Drawable b = getDrawable();
            Rect rect = b.getBounds();
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                Integer fontHeight = fmPaint.bottom - fmPaint.top;
                Integer drHeight = rect.bottom - rect.top;
                // Centers a band half the font height tall on the icon's midpoint: a 40-pixel icon
                // with a 32-pixel font gives top 12 and bottom 28, so ascent becomes -28 and
                // descent 12.
                Integer top = (drHeight / 2) - (fontHeight / 4);
                Integer bottom = (drHeight / 2) + (fontHeight / 4);
                fm.ascent = -bottom;
                fm.top = -bottom;
                fm.bottom = top;
                fm.descent = top;
            }
            // The span's width is the drawable's right bound, which setBounds in setQuestion set
            // to its intrinsic width.
            return rect.right;
        }
    }
}
