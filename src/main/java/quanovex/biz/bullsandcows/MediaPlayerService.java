/*
 * Offers the end-of-game sound to a bound client. The client reaches this instance through
 * LocalBinder and calls playEndSound, which keeps at most one MediaPlayer alive and releases it on
 * completion or when the service is destroyed.
 */
package quanovex.biz.bullsandcows;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

/**
 * Bound by the game screen; plays the end-of-game sound.
 */
public class MediaPlayerService extends Service {

    public class LocalBinder extends Binder {
        MediaPlayerService getService() {
            return MediaPlayerService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void playEndSound(boolean won) {
        // Releases any sound still playing, so two sounds never overlap and the old player does
        // not leak.
        stopPlayer();
        player = MediaPlayer.create(this, won ? R.raw.sound_win : R.raw.sound_lose);
        // MediaPlayer.create returns null when it fails, and then nothing plays.
        if (player != null) {
            // Releasing on completion frees the player as soon as the sound ends.
            player.setOnCompletionListener(completed -> stopPlayer());
            player.start();
        }
    }

    private void stopPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        // Frees a sound still playing when the service goes away.
        stopPlayer();
        super.onDestroy();
    }
}
