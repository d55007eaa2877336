/*
 * Builds a travel question-and-answer card for a Mist template by filling a "content" container
 * with one inflated item view per question. prepare caches the card-level views in a Holder, and
 * resolve uses it to reload the card fields from the data and show the first two questions, or
 * hide the card parts when fewer than two exist. For each item it binds the question data, logs an
 * exposure, attaches click listeners, and sets the question title, answer text, shop and mall line
 * and counts. The three instance fields are rewritten by fetchData on each resolve, and the click
 * listeners read them only when a click happens, so they use values from the latest resolve.
 */
package com.lorrezo.android.o2ohome.resolver;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.services.O2oLifeCircleService;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobilecsa.common.service.rpc.model.CityInfo;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.core.MistLayoutInflater;
import com.lorrezo.android.mist.core.MistViewBinder;
import com.lorrezo.android.mist.core.internal.RUtils;

import java.util.HashMap;
import java.util.Map;

public class HomeTravelAnswerResolver implements IResolver {
    /**
     * Serves both as the minimum number of questions needed to show the card and as the exact
     * number of items drawn; any questions beyond the second are ignored.
     */
    public static final int MAX_SIZE = 2;
    String mCityId;
    String mMoreJumpUrl;
    private String mThemeId;

    /**
     * Overwrites a field only when its key holds a value of the expected type, so a missing or
     * mistyped key keeps the value from the previous resolve. "cityInfo" must be a CityInfo
     * instance; a plain JSON map under that key does not match.
     */
    private void fetchData(JSONObject data){
        if (data.get("cityInfo") instanceof CityInfo) {
            mCityId = ((CityInfo) data.get("cityInfo")).cityId;
        }
        if (data.get("jumpUrl") instanceof String) {
            mMoreJumpUrl = (String) data.get("jumpUrl");
        }
        if (data.get("themeId") instanceof String) {
            mThemeId = (String) data.get("themeId");
        }
    }

    /**
     * 设置店家、点赞、回答信息
     * @param holder
     * @param questionDTO
     * @param index
     */
    private void setBottomWrap(ItemHolder holder, JSONObject questionDTO,int index){
        String shopName = questionDTO.getString("shopName");
        String mall = questionDTO.getString("mall");
        // Joins shop and mall with one space only when both exist: "A" and "B" give "A B", and
        // only "B" gives "B".
        StringBuilder address = new StringBuilder();
        if(!TextUtils.isEmpty(shopName)){
            address.append(shopName);
        }
        if(!TextUtils.isEmpty(mall)){
            if(address.length() >0){
                address.append(" ");
            }
            address.append(mall);
        }
        holder.address.setText(address);
        // With neither name present the row is removed with GONE instead of showing an empty line.
        if(address.length()>0){
            holder.address.setVisibility(View.VISIBLE);
        }else {
            holder.address.setVisibility(View.GONE);
        }
        String likeNum = questionDTO.getString("likeNum");
        if(!TextUtils.isEmpty(likeNum)){
            holder.likeNum.setVisibility(View.VISIBLE);
            // The count arrives as a string and gets a text suffix, so "12" is shown as "12有用".
            holder.likeNum.setText(likeNum+"有用");
        }else {
           holder.likeNum.setVisibility(View.GONE);
        }
        String answerNum = questionDTO.getString("answerNum");
        if(!TextUtils.isEmpty(answerNum)){
            holder.answerNum.setVisibility(View.VISIBLE);
            holder.answerNum.setText(answerNum+"个回答");
        }else {
            holder.answerNum.setVisibility(View.GONE);
        }
        // Index 1 is the second and last item drawn, so its divider is made INVISIBLE; unlike
        // GONE, this keeps its space so both items stay the same height.
        if(index == 1){
            holder.dividerLine.setVisibility(View.INVISIBLE);
        }else {
            holder.dividerLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置回答内容
     * @param context
     * @param questionDTO
     * @param holder
     */
    private void setDesc(final TemplateContext context, JSONObject questionDTO, ItemHolder holder){
        // The first of the three spaces is covered by the icon span over range [0,1), and the
        // other two leave a gap between the icon and the answer text.
        String prefix = "   ";
        String answerDesc = questionDTO.getString("answerDesc");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                prefix).append(answerDesc);
        Context ctx = context.rootView.getContext();
        Drawable tradeMarkImageDrawable = ctx.getResources().getDrawable(
                RUtils.getResource(context.env, ctx, "@drawable/headline_answer_icon"));
        // A span draws its drawable using its bounds, so the bounds must be set; the fixed 32×16
        // dp size also becomes the span width through getSize returning rect.right.
        tradeMarkImageDrawable.setBounds(0, 0, CommonUtils.dp2Px(32.0f), CommonUtils.dp2Px(16.0f));// 需要设置后才起作用
        spannableStringBuilder.setSpan(new VerticalImageSpan(
                tradeMarkImageDrawable), 0, 1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.desc.setText(spannableStringBuilder);
    }

    /**
     * 分别设置条目、更多、去回答点击事件
     * @param rootView
     * @param questionDTO
     * @param holder
     * @param index
     */
    private void setItemClick(View rootView,JSONObject questionDTO,final Holder holder,final int index){
        // The go-answer listener casts this context to Activity, so the item view must be inflated
        // from an Activity context.
        final Context context = rootView.getContext();
        final String questionId = questionDTO.getString("questionId");
        rootView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Map<String,String> params = new HashMap<String, String>();
                params.put("cityId", mCityId);
                params.put("objectid", questionId);
                // The event code is numbered from one per item: index 0 logs "a13.b42.c6931.1" and
                // index 1 logs "a13.b42.c6931.2", matching the codes used in setSpmExpose.
                SpmMonitorWrap.behaviorClick(context,"a13.b42.c6931."+(index+1),params);
                // mMoreJumpUrl is read when the click happens, so it is the URL from the latest
                // resolve.
                AlipayUtils.executeUrl(mMoreJumpUrl);
            }
        });
        // goAnswer and more belong to the card-level holder, so each pass of the item loop
        // replaces their listeners, and the last pass leaves the listeners in place.
        holder.goAnswer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                O2oLifeCircleService service = (O2oLifeCircleService) AlipayUtils
                        .getExtServiceByInterface(O2oLifeCircleService.class);
                // When the service cannot be found, the click does nothing and no click event is
                // logged.
                if(service == null){
                    return;
                }
                Map<String, String> params = new HashMap<String, String>();
                params.put("cityId", mCityId);
                SpmMonitorWrap.behaviorClick(context, "a13.b42.c6931.d11970", params);
                service.showQuestionEntranceViewForTravelPage((Activity)context, null);
            }
        });
        holder.more.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("cityId", mCityId);
                SpmMonitorWrap.behaviorClick(context, "a13.b42.c6931.d11971", params);
                AlipayUtils.executeUrl(mMoreJumpUrl);
            }
        });


    }

    /**
     * Builds the title the same way as setDesc, but sizes the icon to its intrinsic dimensions
     * instead of a fixed dp size.
     */
    private void setQuestion(TemplateContext context, JSONObject questionDTO, ItemHolder holder){
        String prefix = "   ";
        String path = questionDTO.getString("questionTitle");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                prefix).append(path);
        Context ctx = context.rootView.getContext();
        Drawable tradeMarkImageDrawable = ctx.getResources().getDrawable(
                RUtils.getResource(context.env, ctx, "@drawable/headline_question_icon"));
        tradeMarkImageDrawable.setBounds(0, 0,
                tradeMarkImageDrawable.getIntrinsicWidth(),
                tradeMarkImageDrawable.getIntrinsicHeight());// 需要设置后才起作用
        spannableStringBuilder.setSpan(new VerticalImageSpan(
                tradeMarkImageDrawable), 0, 1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.question.setText(spannableStringBuilder);
    }

    /**
     * Logs one exposure per drawn item with the same per-index code that its click uses, tagged
     * with the question id and the current city.
     */
    private void setSpmExpose(View rootview,JSONObject questionDTO,int index){
        String questionId = questionDTO.getString("questionId");
        Context context = rootview.getContext();
        Map<String,String> params = new HashMap<String, String>();
        params.put("cityId", mCityId);
        params.put("objectid", questionId);
        SpmMonitorWrap.behaviorExpose(context,"a13.b42.c6931."+(index+1),params);
    }

    @Override
    public ResolverHolder prepare(View rootView, Object data) {
        return new Holder(rootView);
    }

    @Override
    public boolean resolve(TemplateContext context, ResolverHolder holder) {
        Holder h = (Holder) holder;
        View contentView = context.rootView.findViewWithTag("content");
        LinearLayout content = (LinearLayout) contentView;
        // Clearing first stops a repeated resolve from adding a second set of items below the old
        // ones.
        content.removeAllViews();
        JSONObject data = (JSONObject) context.data;
        // The fields must be loaded before the exposure and listener code below reads mCityId,
        // mThemeId and mMoreJumpUrl.
        fetchData(data);
        JSONObject jsonConfig = data.getJSONObject("_config");
        // The "item" entry names the template used to inflate each question row.
        String itemInt = jsonConfig.getString("item");
        JSONArray jsonArray = data.getJSONArray("questions");
        // A null array or one with fewer than two entries takes the hide branch.
        boolean hasTwo = jsonArray!=null && jsonArray.size()>=MAX_SIZE;
        if(hasTwo){
            h.titleContent.setVisibility(View.VISIBLE);
            h.content.setVisibility(View.VISIBLE);
            h.more.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Map<String,String> params = new HashMap<String, String>();
            params.put("cityId", mCityId);
            params.put("objectid", mThemeId);
            // One card-level exposure is logged per resolve, keyed by the theme id instead of a
            // question id.
            SpmMonitorWrap.behaviorExpose(h.content.getContext(), "a13.b42.c6931", params);
            for (int i = 0; i < MAX_SIZE; i++) {
                JSONObject questionDTO = jsonArray.getJSONObject(i);
                // The view is inflated without attaching it to the container, then added with
                // width MATCH_PARENT and height WRAP_CONTENT.
                View v = MistLayoutInflater.from(context.rootView.getContext()).
                        inflate(itemInt, content, false, "LORREZO@home_travel_answer_item");
                content.addView(v,layoutParams);
                // Binding runs before the setters below, so any view they also fill ends up with
                // the setters' text and visibility.
                MistViewBinder.from().bind(context.env, context.model, questionDTO, v, null);
                ItemHolder itemHolder = new ItemHolder(v);
                //SPM曝光
                setSpmExpose(v,questionDTO,i);
                //SPM点击
                setItemClick(v,questionDTO,h,i);
                //问题
                setQuestion(context,questionDTO,itemHolder);
                //回答内容
                setDesc(context,questionDTO,itemHolder);
                //中间
                setBottomWrap(itemHolder,questionDTO,i);
            }
        }else{
            // All three card-level parts are hidden together.
            h.titleContent.setVisibility(View.GONE);
            h.content.setVisibility(View.GONE);
            h.more.setVisibility(View.GONE);
        }
        return true;
    }


    /**
     * Card-level views cached once by prepare and reused by each resolve.
     */
    public static class Holder extends ResolverHolder {
        public LinearLayout content;
        public View titleContent;
        public View more;
        public View goAnswer;


        public Holder(View rootView) {
            titleContent = rootView
                    .findViewWithTag("title_content");
            content = (LinearLayout) rootView.findViewWithTag("content");
            more = rootView.findViewWithTag("more");
            goAnswer = rootView.findViewWithTag("travel_go_answer");
        }

    }//end holder

    /**
     * Item-level views, looked up again for each newly inflated item on every resolve.
     */
    public class ItemHolder {
        public View dividerLine;
        public TextView desc;
        public TextView likeNum;
        public TextView question;
        public TextView address;
        public TextView answerNum;

        public ItemHolder(View rootView){
            dividerLine = rootView.findViewWithTag("answer_divider_line");
            desc = (TextView) rootView.findViewWithTag("desc");
            likeNum = (TextView) rootView.findViewWithTag("likeNum");
            address = (TextView) rootView.findViewWithTag("address");
            answerNum = (TextView) rootView.findViewWithTag("answerNum");
            question = (TextView) rootView.findViewWithTag("question");
        }
    }

    /**
     * Image span that centres its drawable vertically in the line, instead of placing it on the
     * text baseline.
     */
    public class VerticalImageSpan extends ImageSpan {

        public VerticalImageSpan(Drawable drawable) {
            super(drawable);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end,
                float x, int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            canvas.save();
            // Offsets the drawable by half of the leftover line height: with top 0, bottom 60 and
            // a drawable 40 high, transY = (60−0−40)/2+0 = 10. It uses bounds.bottom as the
            // drawable height, which holds because both callers set bounds starting at 0.
            int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end,
                FontMetricsInt fm) {
            Drawable drawable = getDrawable();
            Rect rect = drawable.getBounds();
            if (fm != null) {
                FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;
                // Spreads the line metrics evenly around the drawable's middle: with drHeight 48
                // and fontHeight 40, top = 24−10 = 14 and bottom = 24+10 = 34, so ascent is −34
                // and descent is 14, a span of 48 that matches the icon height.
                int top = drHeight / 2 - fontHeight / 4;
                int bottom = drHeight / 2 + fontHeight / 4;
                fm.ascent = -bottom;
                fm.top = -bottom;
                fm.bottom = top;
                fm.descent = top;
            }
            // The span width is rect.right, which equals the drawable width because both callers
            // set left to 0.
            return rect.right;
        }
    }
}
