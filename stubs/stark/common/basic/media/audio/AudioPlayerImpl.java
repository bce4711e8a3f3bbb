package stark.common.basic.media.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the maker's audio player: one MediaPlayer; reports play/pause changes and, from 0 at
 * the start, the play time every half second while playing.
 */
public class AudioPlayerImpl implements IAudioPlayer {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mPlayer;
    private IListener mListener;
    private final Runnable mTimeUpdater = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                if (mListener != null) {
                    mListener.onUpdatePlayTime(mPlayer.getCurrentPosition(), mPlayer.getDuration());
                }
                mHandler.postDelayed(this, 500);
            }
        }
    };

    @Override
    public void setListener(IListener listener) {
        mListener = listener;
    }

    @Override
    public void play(String path) {
        stop();
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(mp -> onChange(false));
        try {
            mPlayer.setDataSource(path);
            mPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            stop();
            return;
        }
        mPlayer.start();
        if (mListener != null) {
            mListener.onUpdatePlayTime(0, mPlayer.getDuration());
        }
        onChange(true);
    }

    @Override
    public void pause() {
        if (isPlaying()) {
            mPlayer.pause();
            onChange(false);
        }
    }

    @Override
    public void resume() {
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.start();
            onChange(true);
        }
    }

    @Override
    public void stop() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
            onChange(false);
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    private void onChange(boolean playing) {
        mHandler.removeCallbacks(mTimeUpdater);
        if (playing) {
            mHandler.postDelayed(mTimeUpdater, 500);
        }
        if (mListener != null) {
            mListener.onPlayChange(playing);
        }
    }
}
