package ui;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import app.files.ui.PlayerErrorListener;
import app.files.ui.PlayerPreparedListener;

import java.io.File;

/**
 * Plays file on a TextureView once its surface exists. The player goes into playerState, where the
 * preview's dispose action releases it; messageState gets "" once playing or why it cannot play.
 */
public final class VideoSurfaceListener implements TextureView.SurfaceTextureListener {
    public final L.c0_2 playerState;
    public final File file;
    public final L.c0_2 messageState;
    private MediaPlayer player;
    private Surface surface;

    public VideoSurfaceListener(L.c0_2 playerState, File file, L.c0_2 messageState) {
        this.playerState = playerState;
        this.file = file;
        this.messageState = messageState;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        MediaPlayer player = new MediaPlayer();
        this.player = player;
        playerState.setValue(player);
        PlayerErrorListener onError = new PlayerErrorListener(messageState);
        try {
            surface = new Surface(texture);
            player.setSurface(surface);
            player.setDataSource(file.getAbsolutePath());
            player.setOnPreparedListener(new PlayerPreparedListener(messageState));
            player.setOnErrorListener(onError);
            player.prepareAsync();
        } catch (Exception e) {
            onError.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) {
            player.release();
            player = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
