/*
 * Rewinds the MediaPlayer to position 0 whenever playback completes, leaving it ready to play the
 * same clip again from the start.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.media.MediaPlayer;

class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
    final ActivityScanBase base;

    BeepCompletionListener(ActivityScanBase activityscanbase) {
        base = activityscanbase;
    }

    @Override
    public void onCompletion(MediaPlayer mediaplayer) {
        mediaplayer.seekTo(0);
    }
}
