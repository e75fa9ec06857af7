package quanovex.biz.bullsandcows;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Drives the screens as a player would: taps, waits, and follows the started activities. */
final class Screens {
    static final int[] KEYS = {R.id.keybtn0, R.id.keybtn1, R.id.keybtn2, R.id.keybtn3, R.id.keybtn4,
            R.id.keybtn5, R.id.keybtn6, R.id.keybtn7, R.id.keybtn8, R.id.keybtn9};

    private static final List<ShadowMediaPlayer> sounds = new ArrayList<>();

    private Screens() {
    }

    /**
     * Background tasks run at once, the game screen's sound service is bound as on a device, and
     * the sounds it plays are kept.
     */
    static void prepare() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        sounds.clear();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        final MediaPlayerService service = Robolectric.setupService(MediaPlayerService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MediaPlayerService.class), service.onBind(null));
    }

    /** The sounds the app created a player for. */
    static List<ShadowMediaPlayer> sounds() {
        return sounds;
    }

    static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static void type(Activity activity, byte[] digits) {
        for (byte digit : digits) {
            tap(activity, KEYS[digit]);
        }
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the screen the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) {
        try {
            final Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
