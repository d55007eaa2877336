package com.ant.multimedia.encode;

import java.io.File;
import java.util.UUID;

/**
 * The settings of one recording session: its id, the id of its video, the muxer that writes the
 * video and the file it is written to. A subclass fills them in.
 */
public class SessionConfig {
    protected UUID mUUID;
    protected String mVideoId;
    protected AndroidMuxer mMuxer;
    protected File mOutputFile;
}
