/*
 * Binds one article card in a featured content list. The constructor finds the cover, the
 * source/author line and the read and like layouts by tag, and installs the click handler once.
 * refresh tags the root with a position-based SPM id and reports exposure. It then shows or hides
 * the three optional rows from the data and loads hrefUrl into the cover using the view's size.
 * newSpmTracker adds the content fields plus area type and code, so exposure and click events
 * carry the same extra parameters.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.AreaInfo;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolver;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlImageUrlBinder;

public class FeaturedContentItemResolver extends IntlResolver {
    @Override
    protected IntlResolverHolder createHolder(View root) {
        return new Holder(root);
    }

    @Override
    protected boolean bindInternal(IntlResolverHolder holder) {
        ((Holder) holder).refresh();
        return true;

    }

    private static class Holder extends IntlResolverHolder {
        private ImageView coverImage;
        private View sourceAuthorLine;
        private LinearLayout readLayout;
        private LinearLayout likeLayout;

        public Holder(View root) {
            super(root);
            coverImage = (ImageView) findViewWithTag("cover_image");
            sourceAuthorLine = findViewWithTag("source_author_line");
            readLayout = (LinearLayout) findViewWithTag("read_layout");
            likeLayout = (LinearLayout) findViewWithTag("like_layout");

            mRootView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // A tap before any data is bound is ignored.
                    if (mBizData == null) {
                        return;
                    }
                    AlipayUtils.executeUrl(mBizData.getString(Attrs.actionUrl));
                    // The URL is opened first and the click is logged afterwards. Both use the
                    // data bound at tap time.
                    newSpmTracker(buildSpmId()).click(v.getContext());
                }
            });
        }

        final String buildSpmId() {
            // The item at _itemIndex 2 is reported as position 3 on the c3801 seed.
            return IntlSpmTracker.buildSeedID__X$N("a108.b553.c3801", DynamicUtils.Json.getIntSafe(mBizData, Attrs._itemIndex) + 1);
        }

        @Override
        public IntlSpmTracker newSpmTracker(String spmId) {
            String areaType = null;
            String areaCode = null;
            // Area info sits in the data under "_areaInfo" as an AreaInfo object, not a string. If
            // another type is stored there, the cast throws ClassCastException.
            AreaInfo areaInfo = (AreaInfo) mBizData.get("_areaInfo");
            // If no area info is present, areaType and areaCode are passed to the tracker as null.
            if(areaInfo != null) {
                areaType = areaInfo.areaType;
                areaCode = areaInfo.areaCode;
            }
            IntlSpmTracker spmTracker = super.newSpmTracker(spmId);
            spmTracker.addExtParam("objectid", mBizData.getString(Attrs.objectId));
            spmTracker.addExtParam("cdpspacecode", mBizData.getString(Attrs.cdpSpaceCode));
            spmTracker.addExtParam("name", mBizData.getString(Attrs.name));
            spmTracker.addExtParam("author", mBizData.getString(Attrs.author));
            spmTracker.addExtParam("source", mBizData.getString(Attrs.source));
            spmTracker.addExtParam("actionUrl", mBizData.getString(Attrs.actionUrl));

            spmTracker.addExtParam("areaType", areaType);
            spmTracker.addExtParam("areaCode", areaCode);
            return spmTracker;
        }

        public void refresh() {
            String spmId = buildSpmId();
            setViewSpmTag(mRootView, spmId);
            newSpmTracker(spmId).exposure(mContext);

            String source = mBizData.getString(Attrs.source);
            String author = mBizData.getString(Attrs.author);
            // The line needs both source and author. If either is null or empty, the whole line is
            // hidden.
            if(TextUtils.isEmpty(source) || TextUtils.isEmpty(author)){
                sourceAuthorLine.setVisibility(View.GONE);
            } else {
                sourceAuthorLine.setVisibility(View.VISIBLE);
            }
            String readCount = mBizData.getString(Attrs.readCount);
            // An exact string "0" hides the row the same way a missing or empty count does. Any
            // other text, such as "12", shows it.
            if(TextUtils.isEmpty(readCount) || "0".equals(readCount)){
                readLayout.setVisibility(View.GONE);
            } else {
                readLayout.setVisibility(View.VISIBLE);

            }
            String likeCount = mBizData.getString(Attrs.likeCount);
            // The like row follows the same rule as the read row: it is hidden when the value is
            // empty or exactly "0".
            if(TextUtils.isEmpty(likeCount) || "0".equals(likeCount)){
                likeLayout.setVisibility(View.GONE);
            } else {
                likeLayout.setVisibility(View.VISIBLE);

            }
            IntlImageUrlBinder.newBinder()
                    .useViewSize()
                    .url(mBizData.getString(Attrs.hrefUrl))
                    .bizId("O2OIntl_home")
                    .bind(coverImage);
        }
    }

    private static class Attrs {
        public static final String actionUrl = "actionUrl";

        public static final String hrefUrl = "hrefUrl";

        // CDP运营的唯一标识
        public static final String cdpSpaceCode = "cdpSpaceCode";

        // cdp 中的 名称
        public static final String name = "name";

        // 内容信息的id
        public static final String objectId = "objectId";

        public static final String _itemIndex = "_itemIndex";
        // 作者
        public static final String author = "author";

        // 文章来源
        public static final String source = "source";

        // 阅读数
        public static final String readCount = "readCount";

        // 赞数
        public static final String likeCount = "likeCount";

        private static class Config {
            // 推荐频道
            public static final String item = "item";
        }
    }
}
