package com.alibaba.ais.vrplayer.ui.common;

import com.alibaba.ais.vrplayer.ui.math.advance.Ray;

/**
 * State shared by every node of the scene.
 */
public class Global {

    /**
     * The ray along the viewer's gaze; each node's focus check tests it against the node.
     */
    public static final Ray gazeRay = new Ray();
}
