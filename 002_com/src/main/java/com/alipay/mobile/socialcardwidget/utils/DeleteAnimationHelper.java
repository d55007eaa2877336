/*
 * Runs the removal animation for one card whose data is split over several list rows.
 * startDeleteOperation looks up the card's row indices in SplitDataList and gathers the visible
 * ListView children whose source-index tag falls in that range. It starts a
 * DeleteCollapseAnimation on the tallest of them, marks each for re-inflation, and posts itself on
 * the Handler as a fallback timer. onAnimationEnd reports the card through
 * DeleteAnimationEndCallback and resets the per-operation fields. While the card is pending,
 * relayoutIfDeleteView lets the list swap in hidden dividers for the card's rows when some of them
 * were off screen.
 */
package com.alipay.mobile.socialcardwidget.utils;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.ListView;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.recyclabilitylist.converter.SplitDataList;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.mist.BaseMistCardView;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.cardview.ListDivider;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

import java.util.ArrayList;
import java.util.List;

/**
 * 删除动画里面的辅助，用于删除BaseCard动画
 * 
 */
public class DeleteAnimationHelper implements AnimationListener, Runnable {
	/**
	 * 删除动画结束的回调接口，用于外部在动画结束的时候做适当的业务处理
	 * 
	 */
	public interface DeleteAnimationEndCallback {

		/**
		 * 当动画结束的时候，调用回调，外部刷新UI或者不作处理
		 */
		void onDeleteAnimationDone(BaseCard deleteCard);

	}

	/**
	 * Only the first and last entries are compared, so the indices must ascend. Example: with [4,
	 * 5, 6], 5 is in range and 7 is not. A null array gives false; an empty one throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static boolean isIndexInRange(int index, int[] cardCellsIndices) {
		boolean indexInRange = false;
		if ((cardCellsIndices != null) && (index >= cardCellsIndices[0])
				&& (index <= cardCellsIndices[cardCellsIndices.length - 1])) {
			indexInRange = true;
		}
		return indexInRange;
	}

	/**
	 * deletingCard, endCallback and runningAnimation describe the operation whose callback has not
	 * fired yet; onAnimationEnd clears all three.
	 */
	private BaseCard deletingCard;

	private DeleteAnimationEndCallback endCallback;

	private Handler handler;

	/**
	 * pendingDeleteCard and splitDataList are set only once an animation has started. Together
	 * with allItemsInView they drive relayoutIfDeleteView.
	 */
	private BaseCard pendingDeleteCard;;

	private Animation runningAnimation;

	private SplitDataList splitDataList;

	/**
	 * True when every row of the card was a visible child at start; in that case no hidden divider
	 * is handed out.
	 */
	private boolean allItemsInView;

	public DeleteAnimationHelper(Handler handler) {
		this.handler = handler;
	}

	/**
	 * Reached from the animation, from the timeout in run(), or directly. Clearing endCallback
	 * afterwards means the callback fires at most once per operation. An animation other than the
	 * running one belongs to an earlier operation and is ignored.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		if (animation != null && animation != runningAnimation) {
			return;
		}

		// 当动画结束的时候，调用回调，外部刷新UI或者不作处理
		SocialLogger.info("cawd", "删除结束");
		// Cleared first, so relayoutIfDeleteView stops swapping rows even when there is no
		// callback to run.
		pendingDeleteCard = null;

		if (this.endCallback != null) {
			// The fallback timer is cancelled before the callback, so run cannot end the same
			// operation a second time.
			handler.removeCallbacks(this);
			this.endCallback.onDeleteAnimationDone(deletingCard);
		}

		deletingCard = null;
		endCallback = null;
		runningAnimation = null;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	/**
	 * 辅助布局的时候将一部分View隐藏起来，用来实现删卡片动画
	 */
	public View relayoutIfDeleteView(Context context, int viewIndex) {

		// 判断一下当前是否需要初始化一个隐藏的看不到的占位ListDivider
		if ((pendingDeleteCard != null) && (splitDataList != null) && !allItemsInView && (context != null)
				&& isIndexInRange(viewIndex, splitDataList.getSplitIndex(pendingDeleteCard))) {
			// An invisible ListDivider marked for inflation takes the place of that row. A null
			// return tells the caller to build the view as usual.
			ListDivider listDivider = new ListDivider(context);
			listDivider.setNeedInflate(true);
			return listDivider;
		}

		return null;
	}

	@Override
	public void run() {

		// 删除的时候如果系统排队，导致结束删除监听没能触发，就在这里触发一次结束
		if (this.endCallback != null) {
			SocialLogger.info("cawd", "删除强制触发结束");
			this.onAnimationEnd(null);
		}

	}

	/**
	 * 开始删除动画流程
	 */
	public void startDeleteOperation(ListView homeLifestyleListView, SplitDataList splitDataList, BaseCard deleteCard,
			DeleteAnimationEndCallback cb) {
		try {
			// 初始化
			// A delete still running ends here, so its callback fires; its animation is ignored
			// from now on.
			if (this.endCallback != null) {
				this.onAnimationEnd(null);
			}
			// Cleared before the lookup, so if it returns null or throws, relayoutIfDeleteView
			// hands out nothing for an older card.
			this.pendingDeleteCard = null;
			this.splitDataList = null;

			// Uses the parameter, not the field just nulled.
			int[] cardCellsIndices = splitDataList.getSplitIndex(deleteCard);
			// 空指针, 不处理
			if (cardCellsIndices == null) {
				// Nothing has been stored yet, so cb is never called for a card with no indices.
				return;
			}

			this.deletingCard = deleteCard;
			this.endCallback = cb;

			List<View> deleteViewList = new ArrayList<View>(cardCellsIndices.length);
			List<Integer> deleteViewHeightList = new ArrayList<Integer>(cardCellsIndices.length);
			int maxViewHeight = 0;
			View maxHeightView = null;

			// 找到当前要删除的这些View
			for (int screenIndex = 0; screenIndex < homeLifestyleListView.getChildCount(); screenIndex++) {
				View viewItem = homeLifestyleListView.getChildAt(screenIndex);

				Object tag = viewItem.getTag(R.id.view_source_index);
				// A non-numeric tag makes parseInt throw. The catch block then ends the operation,
				// and cb still fires because it is already stored.
				int viewSourceIndex = tag == null ? -1 : Integer.parseInt(tag.toString());

				if (viewSourceIndex < 0) {
					continue;
				}
				// 如果index已经大于最大值，直接跳出循环
				if (viewSourceIndex > cardCellsIndices[cardCellsIndices.length - 1]) {
					// Stops at the first child past the card's last index, which relies on
					// children being ordered by ascending source index.
					break;
				}

				// 找到这张卡片源头占用的所有的在View树内的View，把他们收集起来，保存高度
				if (isIndexInRange(viewSourceIndex, cardCellsIndices)) {
					deleteViewList.add(viewItem);

					int measuredHeight = viewItem.getMeasuredHeight();
					deleteViewHeightList.add(measuredHeight);

					// 找到要删除的组件里面最高的那个，用来做移动之后的高度减少动画
					if (measuredHeight > maxViewHeight) {
						maxHeightView = viewItem;
						maxViewHeight = measuredHeight;
					}
				}

			}

			// Example: a card split over 3 rows with only 2 visible gives false, so
			// relayoutIfDeleteView swaps out its rows.
			allItemsInView = deleteViewList.size() == cardCellsIndices.length;

			if (!deleteViewList.isEmpty()) {
				// 如果找不到最高组件，那么就随便用一个
				if (maxHeightView == null) {
					// maxHeightView stays null only when every collected height is 0.
					maxHeightView = deleteViewList.get(0);
				}

				Animation anim = new DeleteCollapseAnimation(this, deleteViewList, deleteViewHeightList);
				anim.setAnimationListener(this);
				// Recorded before the animation starts, so onAnimationEnd accepts its end event
				// and ignores animations from earlier operations.
				runningAnimation = anim;
				anim.setDuration(320);
				anim.setFillAfter(false);
				anim.setRepeatCount(0);

				// 提前先将删除标志置位
				pendingDeleteCard = deleteCard;
				this.splitDataList = splitDataList;
				maxHeightView.startAnimation(anim);

				boolean setDeleteTag = true;

				for (View deleteView : deleteViewList) {
					SocialLogger.info("cawd", "触发删除" + deleteView.getClass().getSimpleName());

					if (deleteView instanceof BaseCardView) {
						((BaseCardView) deleteView).setNeedInflate(setDeleteTag);
					} else if (deleteView instanceof BaseMistCardView) {
						((BaseMistCardView) deleteView).setNeedInflate(setDeleteTag);
					} else {
						deleteView.setTag(R.id.delete_card_tag, setDeleteTag);
					}

				}

				// 删除的时候考虑到动画阻塞，所以在跑结束回调之前，提前开始跑一个倒计时，如果超限了就强制触发这个动画结束
				handler.postDelayed(this, 320 + 15);
			} else {
				SocialLogger.info("cawd", "要删除的view不在屏幕内, 直接删除");
				// No row is on screen, so the callback fires synchronously inside this call.
				this.onAnimationEnd(null);
			}

		} catch (Exception excp) {
			SocialLogger.error("cawd", excp);
			// Any exception still ends the operation, firing cb if it was already stored.
			this.onAnimationEnd(null);
		}
	}
}
