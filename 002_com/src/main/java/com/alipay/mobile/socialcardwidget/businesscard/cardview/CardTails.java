/*
 * Shows a card with a column of reusable tail cells, where only a reward entry from the template
 * JSON is bound. bindData hides every existing cell, then for a "rewardOperation" object takes the
 * first hidden cell, or creates and adds a new one, and binds it as a reward cell. Because cells
 * are always revealed from the front of the list after all have been hidden, the visible cells sit
 * before the hidden ones, and refreshView relies on this by stopping at the first hidden cell.
 * Clicks on a cell jump through the card router using the model's action. tailCells is created in
 * inflateLayout, which must run before any bind.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.view.View;

import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.common.CommonTailCell;
import com.alipay.mobile.socialcardwidget.businesscard.common.CommonTailCell.TailCellClickListener;
import com.alipay.mobile.socialcardwidget.businesscard.common.model.TailCellModel;
import com.alipay.mobile.socialcardwidget.businesscard.common.model.TailCellModel.MODEL_TYPE;
import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class CardTails extends BaseCardView implements TailCellClickListener {
    /**
     * tail cell内控件的集合
     */
    private List tailCells;

    public CardTails(Context context) {
        super(context);
    }

    /**
     * 获取一个可用的Tail Cell
     */
    private CommonTailCell getAvailableTailCell() {
        // The first cell that is not VISIBLE is reused. A new cell is created only when every cell
        // is showing, so the number of views grows to at most the largest number shown at once.
        CommonTailCell commonTailCell = null;
        if (tailCells != null && tailCells.size() > 0) {
            Iterator iC = tailCells.iterator();
            while (iC.hasNext()) {
                CommonTailCell cell = (CommonTailCell) iC.next();
                if (cell != null && cell.getVisibility() != View.VISIBLE) {
                    commonTailCell = cell;
                    break;
                }
            }
        }
        if (commonTailCell == null) {
            commonTailCell = new CommonTailCell(mContext);
            // The new cell goes both into the list, so it can be reused later, and into this
            // card's view hierarchy through add.
            tailCells.add(commonTailCell);
            add(commonTailCell);
        }
        commonTailCell.setVisibility(View.VISIBLE);
        return commonTailCell;
    }

    @Override
    protected void bindData(BaseCard cardBaseData, BaseMenuRouter cardRouter,
            CardDataChangedListener callback, RelationProcessor relationProcessor) {
        JSONObject dataObj = cardBaseData.getTemplateDataJsonObj();
        // Hiding every cell first means that cells bound for an earlier card disappear unless this
        // card's data binds them again.
        if (tailCells != null && tailCells.size() > 0) {
            Iterator iC = tailCells.iterator();
            while (iC.hasNext()) {
                CommonTailCell cell = (CommonTailCell) iC.next();
                if (cell != null) {
                    cell.setVisibility(View.GONE);
                }
            }
        }

        // Without a rewardOperation object no cell is shown, and the card shows only its
        // whole-card action.
        JSONObject rewardJson = dataObj.optJSONObject("rewardOperation");
        if (rewardJson != null) {
            CommonTailCell commonTailCell = getAvailableTailCell();
            commonTailCell.bindData(rewardJson, MODEL_TYPE.REWARD, this);
        }

        setWholeAction(dataObj.optString("action"));
    }

    @Override
    protected void refreshView() {
        if (tailCells != null && tailCells.size() > 0) {
            String bizType = null;
            if (mCardData != null) {
                bizType = mCardData.bizType;
            }
            Iterator iC = tailCells.iterator();
            while (iC.hasNext()) {
                CommonTailCell cell = (CommonTailCell) iC.next();
                if (cell != null && cell.getVisibility() == View.VISIBLE) {
                    cell.refreshView(getMultimediaImageService(), mImgCallback, bizType);
                } else {
                    // The loop stops at the first hidden cell, relying on visible cells coming
                    // before hidden ones in the list.
                    break;
                }
            }
        }
    }

    @Override
    protected void inflateLayout(Context context) {
        // The list starts empty, and cells are created only when bindData needs them.
        tailCells = new ArrayList();
    }

    @Override
    public void onCellClick(TailCellModel model) {
        // A null model is ignored, and any other model jumps to its mAction in the context of the
        // current card's data.
        if (model != null) {
            BaseCardRouter.jump(this.mCardData, model.mAction);
        }
    }

}
