/*
 * Robolectric tests of MyApplication1's sound playback through its static mediaPlayer field. They
 * use ShadowMediaPlayer with a registered 1 s clip and the main looper's fake clock to move past
 * each clip's end.
 */
package com.lanteto.adoptmepetsfakecall.Applications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** Jobs 7 and 8: a sound played once, and one looped until stopped (each 1 s long). */
@RunWith(RobolectricTestRunner.class)
public class SoundTest {
    private static final int SOUND = 7;
    private MyApplication1 app;

    @Before
    public void registerSound() {
        app = (MyApplication1) RuntimeEnvironment.getApplication();
        // Registers the android.resource URI of resource 7 with a 1000 ms duration and no
        // preparation delay, so the shadow player can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + SOUND),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void soundPlaysOnceAndItsPlayerIsReleased() {
        app.playSound(app, SOUND);
        assertTrue(MyApplication1.mediaPlayer.isPlaying());
        // Two seconds of looper time pass the 1 s clip's end, after which the test expects the
        // player released and the field cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(MyApplication1.mediaPlayer);
        app.stopSound();
    }

    @Test
    public void loopedSoundStartsAgainUntilStopped() {
        app.playSoundLooped(app, SOUND);
        MediaPlayer first = MyApplication1.mediaPlayer;
        // 1500 ms passes one end of the clip, so a new, playing player is expected in the field.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        MediaPlayer second = MyApplication1.mediaPlayer;
        assertNotSame(first, second);
        assertTrue(second.isPlaying());

        app.stopSound();
        // Five seconds would cover several more loops; the field must keep the same player, now in
        // END, the state a released player reaches.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(second, MyApplication1.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
    }

    @Test
    public void loopedSoundEndsWhenAnotherSoundStarts() {
        app.playSoundLooped(app, SOUND);
        app.playSound(app, SOUND);
        app.stopSound();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(MyApplication1.mediaPlayer).getState());
    }
}
