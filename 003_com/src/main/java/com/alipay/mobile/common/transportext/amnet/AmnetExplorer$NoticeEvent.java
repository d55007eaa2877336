/*
 * Base class for probe notice events. run drops an event whose link ID no longer matches the link,
 * cancels a link that belongs to a superseded probe group, and otherwise calls the subclass step
 * exe.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 通知事件
 */
@SuppressWarnings("unused")
abstract class AmnetExplorer$NoticeEvent extends AmnetExplorer$Event implements Runnable {

    /**
     * 构造函数
     *
     * @param link    链路对象
     * @param linkid  链路ID
     */
    public AmnetExplorer$NoticeEvent(AmnetExplorer$Link link, long linkid) {
        super(link, linkid);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 执行
     */
    protected abstract void exe();

    /**
     * 处理
     */
    @Override
    public void run() {

        AmnetExplorer$Link link = whose();
        if (identification() != link.identification()) {

            //链路ID不符时忽略即可
        }
        else {
            // This is an identity comparison: once treatRtt, treatError or a new execute clears or
            // replaces explorer, a late event stops its link instead of advancing it.
            if (link.group() != AmnetExplorer.explorer) {

                // 已不属于当前探测组则执行取消
                link.cancel();
            }
            else {
                exe();
            }
        }
    }
}
