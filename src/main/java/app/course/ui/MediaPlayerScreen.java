/*
 * An abstract activity that builds its MediaPlayer in initView and starts playback once
 * asynchronous preparation ends. The surface callbacks attach the player's display when the
 * surface appears and detach it when the surface goes. onDestroy releases the player after the
 * superclass's teardown.
 */
package app.course.ui;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import java.io.IOException;

import base.BaseActivity;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

/**
 * Plays the "videoUrl" extra full screen through MediaPlayer. The screen closes when the media has
 * played; an error is left unhandled, so it closes then too.
 */
public abstract class MediaPlayerScreen extends BaseActivity implements SurfaceHolder.Callback {

    public MediaPlayer player;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_media_player);
        ((SurfaceView) findViewById(R.id.surface)).getHolder().addCallback(this);
        player = new MediaPlayer();
        player.setOnErrorListener(NoOpErrorListener.INSTANCE);
        player.setOnCompletionListener(mediaPlayer -> finish());
        // start runs only from the prepared callback, because starting before prepareAsync has
        // finished is an illegal state for MediaPlayer.
        player.setOnPreparedListener(MediaPlayer::start);
        try {
            player.setDataSource(getIntent().getStringExtra("videoUrl"));
            player.prepareAsync();
        } catch (IOException e) {
            // A url that cannot be set as the data source ends the screen at once, before any
            // surface is used.
            finish();
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // The display is dropped with the surface, so the player is never left drawing into a
        // destroyed surface.
        player.setDisplay(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
