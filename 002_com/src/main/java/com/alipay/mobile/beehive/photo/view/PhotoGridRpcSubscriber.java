/*
 * Handles the RPC that loads a RemotePhotoGridView's photos. onStart sets the view's isLoading
 * flag. onFinishEnd clears it and ends the pull-to-refresh. Success stores the next cursor and the
 * returned items, then refreshes the adapter. Exceptions and failures show a network error only
 * when the view has no items yet. Success and failure payloads are cast to PhotoResult, so the RPC
 * must deliver that type.
 */
package com.alipay.mobile.beehive.photo.view;

import com.alipay.mobile.beehive.photo.data.PhotoResult;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.beehive.rpc.RpcUiProcessor;

final class PhotoGridRpcSubscriber extends RpcSubscriber {
    final RemotePhotoGridView view;

    PhotoGridRpcSubscriber(RemotePhotoGridView remotePhotoGridView, Object obj) {
        super(obj);
        view = remotePhotoGridView;
    }

    /**
     * Existing items keep the error page hidden, so a failed refresh leaves the current grid
     * showing; a null list and an empty list both count as no data.
     */
    private void showNetworkErrorIfEmpty() {
        if (getRpcUiProcessor() != null
                && (view.mPhotoItems == null || view.mPhotoItems.isEmpty())) {
            RpcUiProcessor rpcUiProcessor = getRpcUiProcessor();
            CustomConfirmBackPressListener customConfirmBackPressListener = new CustomConfirmBackPressListener(
                    this, rpcUiProcessor);
            rpcUiProcessor.showNetworkError(null, null, customConfirmBackPressListener);
        }
    }

    @Override
    protected final void onException(Exception exception, RpcTask rpcTask) {
        super.onException(exception, rpcTask);
        showNetworkErrorIfEmpty();
    }

    @Override
    protected final void onFail(Object obj) {
        // A payload of any other type throws ClassCastException at this cast.
        super.onFail((PhotoResult) obj);
        showNetworkErrorIfEmpty();
    }

    @Override
    protected final void onFinishEnd() {
        this.view.mPullRefreshView.refreshFinished();
        this.view.isLoading = false;
    }

    @Override
    protected final void onStart() {
        super.onStart();
        this.view.isLoading = true;
    }

    @Override
    protected final void onSuccess(Object obj) {
        PhotoResult photoResult = (PhotoResult) obj;
        this.view.mNextCursor = photoResult.nextCursor;
        // addLoadMockData runs on the returned list before that list becomes mPhotoItems and the
        // adapter's data.
        this.view.addLoadMockData(photoResult.photoItems);
        this.view.mPhotoItems = photoResult.photoItems;
        this.view.mGridAdapter.setData(this.view.mPhotoItems);
        // Redraws the grid after setData has swapped in the new list.
        this.view.mGridAdapter.notifyDataSetChanged();
        // Posting queues the follow-up on the UI handler, so it runs after this callback returns.
        this.view.mUIHandler.post(new OpenNewConversationListener(this));
    }
}
