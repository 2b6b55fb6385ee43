/*
 * Reports a playback error by putting a fixed message into messageState. Returning true marks the
 * error as handled, so MediaPlayer does not go on to call its completion listener.
 */
package app.files.ui;

import android.media.MediaPlayer;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final L.c0_2 messageState;

    public PlayerErrorListener(L.c0_2 messageState) {
        this.messageState = messageState;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        this.messageState.setValue("这台设备放不了这个视频（转换不受影响）");
        return true;
    }
}
