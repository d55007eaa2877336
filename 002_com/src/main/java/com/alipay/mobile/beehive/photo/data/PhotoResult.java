package com.alipay.mobile.beehive.photo.data;

import java.util.List;

/**
 * One page of photos loaded from a remote album: whether it worked, the photos, and the cursor of
 * the next page.
 */
public class PhotoResult {
    public boolean success;
    public List<PhotoItem> photoItems;
    public String nextCursor;
}
