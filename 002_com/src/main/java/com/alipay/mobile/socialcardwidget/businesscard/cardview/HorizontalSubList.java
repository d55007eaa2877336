/*
 * Shows a horizontally scrolling list card whose items come from the template JSON. bindData picks
 * the JSON array and font config by template id, turns each object into an item whose fields and
 * type number depend on the template, and records in a bitmask which fields any item fills before
 * handing the items to the adapter. refreshView then notifies the adapter and restores the scroll
 * position kept in the card's processed data. inflateLayout must run first, since it creates the
 * adapter and the scroll listener that bindData writes to.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alipay.mobile.antui.basic.AUHorizontalListView;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.richtext.UiTagParser;
import com.alipay.mobile.socialcardwidget.richtext.UiTagParser.UiFontConfig;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HorizontalSubList extends BaseCardView implements AdapterView.OnItemClickListener {
	/**
	 * Bit flags OR-ed into visibleFlags; a set bit means at least one item has that field
	 * non-empty.
	 */
	private final int flagNone = 0;
	private final int flagTitle = 1;
    private final int flagDesc = 2;
    private final int flagImgTitle = 4;
    private final int flagImgDesc = 8;
    private final int flagSubDesc = 16;
    private final int flagDetailDesc = 32;
	
	Context context;
    private HorizontalScrollListener2 scrollListener;

    UiFontConfig fontConfig;
    AUHorizontalListView listView;
    /**
     * Reset to flagNone on each bind. Example: one item with a title and another with only a
     * subDesc give 1 | 16 = 17.
     */
    int visibleFlags = flagNone;
    HorizontalCardAdapter adapter;

    public HorizontalSubList(Context context) {
		super(context);
	}

	@Override
    protected void bindData(BaseCard model,BaseMenuRouter router, CardDataChangedListener listener, RelationProcessor processor) {
        // The scroll listener gets the current card first, so its later scroll events refer to
        // this bind's model.
        scrollListener.card = model;
        JSONObject params = model.getTemplateDataJsonObj();
        // Items are cleared first so that a rebind, or a template with no list, leaves none of the
        // previous card's entries.
        adapter.items.clear();
        adapter.bizCode= model.templateId;
        // The "desc" font config is the default; biz009, biz018 and biz021 replace it with the
        // config for "subDesc" or "artist".
        this.fontConfig = UiTagParser.getUiTag(params, "desc");
        JSONArray array = null;
        // Only five template ids map to an array; any other id leaves array null, so the adapter
        // stays empty.
        if ("biz009".equals(model.templateId) || "biz018".equals(model.templateId)) {
            array = params.optJSONArray("list");
            this.fontConfig = UiTagParser.getUiTag(params, "subDesc");
        } else if ("biz016".equals(model.templateId)||"biz017".equals(model.templateId)) {
            array = params.optJSONArray("infos");
        }else if ("biz021".equals(model.templateId)) {
            array = params.optJSONArray("list");
            this.fontConfig = UiTagParser.getUiTag(params, "artist");
        }
        visibleFlags = flagNone;
        if (array != null && array.length() > 0) {
            // Monitor strings are normalized to empty and copied into every item of this card.
            String dtLogMonitor = params.optString("dtLogMonitor");
            String bizLogMonitor = params.optString("bizLogMonitor");
            if (TextUtils.isEmpty(dtLogMonitor)) {
                dtLogMonitor = "";
            }
            if (TextUtils.isEmpty(bizLogMonitor)) {
                bizLogMonitor = "";
            }
            List<CardItem2> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    CardItem2 item = new CardItem2();
                    item.action = object.optString("action");
                    item.bottomAction = object.optString("bottomAction");
                    item.contentId = object.optString("contentId");
                    item.contentType = object.optString("contentType");
                    item.contentSource = object.optString("contentSource");
                    item.dtLogMonitor = dtLogMonitor;
                    item.bizLogMonitor = bizLogMonitor;
                    item.img = object.optString("img");
                    item.title = object.optString("title");
                    // Type numbers per template: biz009 0, biz016 1, biz017 2, biz018 3, biz021 4.
                    // The JSON "desc" key lands in detailDesc, desc or subDesc depending on the
                    // template.
                    if ("biz018".equals(model.templateId)) {
                        item.subDesc = object.optString("subDesc");
                        item.detailDesc = object.optString("desc");
                        item.type = 3;
                    } else if ("biz017".equals(model.templateId)) {
                        item.desc = object.optString("desc");
                        item.subDesc = object.optString("subDesc");
                        item.type = 2;
                    } else if ("biz009".equals(model.templateId)) {
                        item.imgTitle = object.optString("imgTitle");
                        item.imgDesc = object.optString("imgDesc");
                        item.subDesc = object.optString("subDesc");
                        item.detailDesc = object.optString("desc");
                        item.type = 0;
                    } else if ("biz016".equals(model.templateId)) {
                        item.subDesc = object.optString("desc");
                        item.type = 1;
                    } else if("biz021".equals(model.templateId)) {
                        // biz021 overrides the common title and img with songName and thumb.
                        item.type = 4;
                        item.title = object.optString("songName");
                        item.subDesc = object.optString("artist");
                        item.img = object.optString("thumb");
                    }
                    list.add(item);
                    // Flags are gathered only from entries that are JSON objects; other entries
                    // are skipped entirely.
                    if (!TextUtils.isEmpty(item.title)) {
                        visibleFlags |= flagTitle;
                    }
                    if (!TextUtils.isEmpty(item.desc)) {
                        visibleFlags |= flagDesc;
                    }
                    if (!TextUtils.isEmpty(item.imgTitle)) {
                        visibleFlags |= flagImgTitle;
                    }
                    if (!TextUtils.isEmpty(item.imgDesc)) {
                        visibleFlags |= flagImgDesc;
                    }
                    if (!TextUtils.isEmpty(item.subDesc)) {
                        visibleFlags |= flagSubDesc;
                    }
                    if (!TextUtils.isEmpty(item.detailDesc)) {
                        visibleFlags |= flagDetailDesc;
                    }
                }
            }
            // All parsed items are added in one step after the loop.
            adapter.items.addAll(list);
        }
        // The whole-card action is set even when the list is empty.
        setWholeAction(params.optString("action"));
	}

	@Override
	protected void inflateLayout(Context context) {
        this.context = context;
        inflate(context, R.layout.card_horizontal_sub_list, this);
        listView = (AUHorizontalListView) this.findViewById(R.id.horizontal_list);
        adapter=new HorizontalCardAdapter(this,this.context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setSelector(R.drawable.transparent);
        scrollListener = new HorizontalScrollListener2(this);
        listView.setOnScrollListener(scrollListener);

	}

	@Override
	protected void refreshView() {
        if (adapter != null) {
            // The adapter is refreshed before the position is restored, so the selection applies
            // to the new items.
            adapter.notifyDataSetChanged();
        }
        // 4: 滚动位置, 5: 偏移量
        if (mCardData.getProcessedData(4) == null) {
            // With no saved position the list starts at the first item with no offset.
            listView.setSelectionFromOffset(0, 0);
        } else {
            int position = 0;
            int offset = 0;
            // If a cast fails, the error is logged and whatever was read so far is used; e.g. a
            // valid position with a bad offset gives (position, 0).
            try {
                position = (Integer) mCardData.getProcessedData(4);
                if (mCardData.getProcessedData(5) != null) {
                    offset = (Integer) mCardData.getProcessedData(5);
                }
            } catch (Exception e) {
                SocialLogger.error("cawd", e);
            }
            listView.setSelectionFromOffset(position, offset);
        }
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {

	}
}
