/*
 * Deletes a card with the same flow as the ListView helper, but for a RecyclerView backed by
 * RecyclerCardAdapter. startDeleteOperation gets the card's cell indices from the adapter and
 * collects the visible children whose source-index tag lies in that range, with their measured
 * heights. It then drives a 320 ms ValueAnimator from 0 to 1 whose updates go to a
 * RecyclerViewItemCollapseListener. It marks each collected view for re-inflation and posts itself
 * on the Handler, so run later ends the operation through onAnimationEnd. relayoutIfDeleteView
 * only answers whether a row index belongs to the pending card and leaves the replacement view to
 * the caller.
 */
package com.alipay.mobile.socialcardwidget.utils;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.adapter.RecyclerCardAdapter;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

import java.util.ArrayList;
import java.util.List;

/**
 * 删除动画辅助
 */
public final class RecyclerViewItemDeleteAnimationHelper
    implements AnimatorListener, Runnable {

  public interface DeleteAnimationEndCallback {

    void onDeleteAnimationDone(BaseCard deleteCard);
  }

  /**
   * pendingDeleteCard, cardAdapter and allItemsInView feed relayoutIfDeleteView. deletingCard,
   * endCallback and runningAnimator belong to the operation whose callback has not yet fired.
   */
  private final Handler handler;
  private BaseCard pendingDeleteCard;
  private boolean allItemsInView;
  private BaseCard deletingCard;
  private DeleteAnimationEndCallback endCallback;
  private RecyclerCardAdapter cardAdapter;
  private Animator runningAnimator;
  public RecyclerViewItemDeleteAnimationHelper(Handler handler) {
    this.handler = handler;
  }

  private static boolean isIndexInRange(
      int index,
      int[] cardCellsIndices
  ) {
    // Only the first and last entries are compared, so the indices must ascend. A null array gives
    // false; an empty array throws ArrayIndexOutOfBoundsException.
    return cardCellsIndices != null && index >= cardCellsIndices[0] && index <= cardCellsIndices[cardCellsIndices.length - 1];
  }

  /**
   * BaseCardView rows are told to re-inflate; any other view gets delete_card_tag set to true
   * instead.
   */
  public final void dirtyTheView(View view) {
    boolean requireInflate = true;
    if (view instanceof BaseCardView) {
      ((BaseCardView) view).setNeedInflate(requireInflate);
    } else {
      view.setTag(R.id.delete_card_tag, requireInflate);
    }
  }

  @Override
  public final void onAnimationCancel(Animator animator) {

  }

  /**
   * The animator in startDeleteOperation gets only an update listener. So this runs through run(),
   * from that listener, from the empty-screen branch, or from the catch block, and the callback
   * fires at most once. An animator other than the running one belongs to an earlier operation
   * and is ignored.
   */
  @Override
  public final void onAnimationEnd(Animator animator) {
    if (animator != null && animator != runningAnimator) {
      return;
    }
    SocialLogger.info("cawd", "删除结束");
    // Cleared first, so relayoutIfDeleteView returns false even when no callback is stored.
    pendingDeleteCard = null;

    if (endCallback != null) {
      // Cancels the pending fallback post so the operation cannot end twice.
      handler.removeCallbacks(this);
      endCallback.onDeleteAnimationDone(deletingCard);
    }

    deletingCard = null;
    endCallback = null;
    runningAnimator = null;
  }

  @Override
  public final void onAnimationRepeat(Animator animator) {

  }

  @Override
  public final void onAnimationStart(Animator animator) {

  }



  /**
   * Example: the pending card sits on cells 8 to 10 and only some were visible at start, so index
   * 9 yields true and 11 false. The answer is false whenever all of the card's cells were on
   * screen.
   */
  public final boolean relayoutIfDeleteView(Context context, int viewIndex) {
    return pendingDeleteCard != null
        && cardAdapter != null
        && !allItemsInView
        && context != null
        && isIndexInRange(viewIndex, cardAdapter.getCardCellsIndices(pendingDeleteCard));
  }

  @Override
  public final void run() {
      if (endCallback != null) {
        SocialLogger.info("cawd", "删除强制触发结束");
        onAnimationEnd(null);
      }

  }

  public final void startDeleteOperation(
      RecyclerView homeLifestyleListView,
      RecyclerCardAdapter cardAdapter,
      BaseCard deleteCard,
      DeleteAnimationEndCallback cb
  ) {
    try {
      // 初始化
      // A delete still running ends here, so its callback fires; its animator is ignored from
      // now on.
      if (endCallback != null) {
        onAnimationEnd(null);
      }
      this.pendingDeleteCard = null;
      // Both fields are cleared before the lookup, so a null result or an exception leaves
      // relayoutIfDeleteView returning false.
      this.cardAdapter = null;

      // Uses the parameter; the field was just cleared.
      int[] cardCellsIndices = cardAdapter.getCardCellsIndices(deleteCard);
      // 空指针, 不处理
      if (cardCellsIndices != null) {
        this.deletingCard = deleteCard;
        this.endCallback = cb;
        List deleteViewList = new ArrayList(cardCellsIndices.length);
        List deleteViewHeightList = new ArrayList(cardCellsIndices.length);
        // 找到当前要删除的这些View
        for (int screenIndex = 0; screenIndex < homeLifestyleListView.getChildCount(); ++screenIndex) {
          View viewItem = homeLifestyleListView.getChildAt(screenIndex);
          Object tag = viewItem.getTag(R.id.view_source_index);
          // A non-numeric tag throws. The catch block ends the operation, and cb fires because it
          // is already stored.
          int viewSourceIndex = tag == null ? -1 : Integer.parseInt(tag.toString());
          if (viewSourceIndex >= 0) {
            // 如果index已经大于最大值，直接跳出循环
            if (viewSourceIndex > cardCellsIndices[cardCellsIndices.length - 1]) {
              // Assumes children appear in ascending source-index order.
              break;
            }

            // 找到这张卡片源头占用的所有的在View树内的View，把他们收集起来，保存高度
            if (isIndexInRange(viewSourceIndex, cardCellsIndices)) {
              deleteViewList.add(viewItem);
              int measuredHeight = viewItem.getMeasuredHeight();
              deleteViewHeightList.add(measuredHeight);
            }
          }
        }

        // True only when every cell of the card is a visible child, for example 3 of 3.
        allItemsInView = deleteViewList.size() == cardCellsIndices.length;
        if (!deleteViewList.isEmpty()) {
          float[] fractions = new float[2];
          fractions[0] = 0.0F;
          fractions[1] = 1.0F;
          ValueAnimator animator = ValueAnimator.ofFloat(fractions);
          animator.addUpdateListener(new RecyclerViewItemCollapseListener(this, deleteViewList, deleteViewHeightList));
          animator.setDuration(320L);
          animator.setRepeatCount(0);
          // 提前先将删除标志置位
          pendingDeleteCard = deleteCard;
          this.cardAdapter = cardAdapter;
          // Set before start, so onAnimationEnd treats this animator as the current one.
          runningAnimator = animator;
          animator.start();
          for (View deleteView : (Iterable<View>)deleteViewList) {
            SocialLogger.info("cawd", "触发删除" + deleteView.getClass().getSimpleName());
            dirtyTheView(deleteView);
          }
          // Fallback timer, 15 ms past the 320 ms duration. run does nothing if the operation has
          // already ended.
          handler.postDelayed(this, 320L + 15L);
        } else {
          SocialLogger.info("cawd", "要删除的view不在屏幕内, 直接删除");
          // No visible row, so the callback fires within this call.
          this.onAnimationEnd(null);
        }
      }
    } catch (Exception excp) {
      SocialLogger.error("cawd", excp);
      this.onAnimationEnd(null);
    }
  }
}
