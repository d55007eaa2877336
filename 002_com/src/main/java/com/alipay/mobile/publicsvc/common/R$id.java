package com.alipay.mobile.publicsvc.common;

/**
 * View ids. Values do not follow name order, so refer to them by name only.
 */
public final class R$id
{
    public static final int comment_widget_panel = 1141178368;
    public static final int divide_line = 1141178369;
    public static final int feed_detail_comment_edit = 1141178370;
    public static final int feed_detail_comment_emotion = 1141178371;
    public static final int feed_detail_comment_emotion_container = 1141178373;
    public static final int feed_detail_comment_submit = 1141178372;
}
