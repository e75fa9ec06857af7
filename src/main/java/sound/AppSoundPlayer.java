/*
 * Manages audio focus for a screen on the music stream and turns focus events into start, stop or
 * pause calls on a listener. resume requests full focus and signals start only when the request is
 * granted. pause gives the focus back and always signals pause. Focus changes from the system map
 * a gain to start, a permanent loss to stop and any other change to pause.
 */
package sound;

import android.content.Context;
import android.media.AudioManager;

/**
 * Holds the audio focus for a screen while it is in front and tells the screen when sound may
 * play, must stop or must pause.
 */
public class AppSoundPlayer implements AudioManager.OnAudioFocusChangeListener {

    public interface AppSoundPlayerListener {
        void onSoundStart();

        void onSoundStop();

        void onSoundPause();
    }

    private final AudioManager audioManager;
    private final AppSoundPlayerListener listener;

    public AppSoundPlayer(Context context, AppSoundPlayerListener listener) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.listener = listener;
    }

    public void resume() {
        if (audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            listener.onSoundStart();
        }
    }

    public void pause() {
        audioManager.abandonAudioFocus(this);
        listener.onSoundPause();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            listener.onSoundStart();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            listener.onSoundStop();
        } else {
            // Covers every other code, such as the transient losses, which only pause.
            listener.onSoundPause();
        }
    }
}
