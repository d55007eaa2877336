/*
 * Describes one emotion item: its ids, shortcut, package, GIF preview index, message app data,
 * local file path and target URL. Identity is loose: two items match when any one of several
 * identifiers agrees, and the constant hash below keeps hash-based collections consistent with
 * that rule.
 */
package com.alipay.mobilechat.biz.emotion.rpc.response;

import com.alipay.mobilechat.biz.emotion.rpc.ToString;

import java.io.Serializable;
import java.util.HashMap;

public class EmotionModelVO extends ToString implements Serializable {

    public String             emotionId;
    public String             emotionFid;
    public String             shortCut;
    public String             op;
    public int                resourceId;
    public String             packageId;
    public boolean            hasGif;
    public int                gifPreviewIndex;
    public HashMap            messageAppInfo;
    public String             localPath;
    public String				 gotoUrl;

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // This is an exact class check, so a subclass instance never equals a plain
        // EmotionModelVO, even when their ids match.
        if (getClass() != obj.getClass()) {
            return false;
        }

        EmotionModelVO that = (EmotionModelVO) obj;
        // The first agreeing key wins. It tries the same non-null emotionId, then the same
        // non-null emotionFid, then the same non-null localPath, but only when this item has no
        // emotionFid. For example, ids a and b with both fids f still compare equal.
        if (emotionId != null && emotionId.equals(that.emotionId)
            || emotionFid != null && emotionFid.equals(that.emotionFid)
            || emotionFid == null && localPath != null && localPath.equals(that.localPath)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Equality may rest on any one of several identifiers, so a constant hash is the only
     * value that stays consistent with {@link #equals(Object)}.
     *
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        return 0;
    }

}
