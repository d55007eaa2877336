package com.bellaza.inimage.paster;

import android.graphics.PointF;

/**
 * Told by PasterView what a touch did to its pasters. The return values are the listener's own;
 * PasterView does not read them.
 */
public interface PasterActionListener {
    /** A paster became the edited one (true) or none is edited any more (false). */
    boolean onEditStateChanged(boolean isInEdit);

    /** A touch went down outside every paster. */
    boolean onBackgroundTap();

    /** Every touch that goes down, before it is tested against the pasters. */
    boolean onPointTouched(PointF currentPoint);

    /** Another paster became the edited one. */
    boolean onPasterChanged(PasterItem currentPasterItem);

    boolean onPasterRemoved(PasterItem currentPasterItem);
}
