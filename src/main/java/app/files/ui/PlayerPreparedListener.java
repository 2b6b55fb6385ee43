/*
 * Starts playback as soon as the MediaPlayer finishes preparing, then sets messageState to an
 * empty string, replacing any text it held.
 */
package app.files.ui;

import android.media.MediaPlayer;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final L.c0_2 messageState;

    public PlayerPreparedListener(L.c0_2 messageState) {
        this.messageState = messageState;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mp) {
        mp.start();
        this.messageState.setValue("");
    }
}
