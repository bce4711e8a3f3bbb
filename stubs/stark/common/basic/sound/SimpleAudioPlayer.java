package stark.common.basic.sound;

import android.media.MediaPlayer;

/** Stand-in for the maker's simple player: one MediaPlayer whose source a loader sets. */
public class SimpleAudioPlayer {

    private final MediaPlayer mPlayer = new MediaPlayer();
    private IListener mListener;

    public SimpleAudioPlayer() {
        mPlayer.setOnCompletionListener(mp -> {
            if (mListener != null) {
                mListener.onPlayEnd();
            }
        });
    }

    public void setListener(IListener listener) {
        mListener = listener;
    }

    public void play(ISourceLoader loader) {
        mPlayer.reset();
        loader.onLoadSource(mPlayer);
        try {
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            if (mListener != null) {
                mListener.onPlayErr();
            }
            return;
        }
        if (mListener != null) {
            mListener.onPlayStart();
        }
    }

    public void stop() {
        if (mPlayer.isPlaying()) {
            mPlayer.stop();
        }
    }

    public void release() {
        mPlayer.release();
    }

    public interface IListener {
        void onPlayStart();

        void onPlayEnd();

        void onPlayErr();
    }

    public interface ISourceLoader {
        void onLoadSource(MediaPlayer player);
    }
}
