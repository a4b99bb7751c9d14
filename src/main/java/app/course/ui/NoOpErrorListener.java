/*
 * A shared, stateless MediaPlayer error listener whose false return leaves every error unhandled.
 */
package app.course.ui;

import android.media.MediaPlayer;

public final class NoOpErrorListener implements MediaPlayer.OnErrorListener {
    public static final NoOpErrorListener INSTANCE = new NoOpErrorListener();

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        return false;
    }
}
