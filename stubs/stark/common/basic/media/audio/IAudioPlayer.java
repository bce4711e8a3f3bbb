package stark.common.basic.media.audio;

/** Stand-in for the maker's audio player interface. */
public interface IAudioPlayer {

    void setListener(IListener listener);

    void play(String path);

    void pause();

    void resume();

    void stop();

    boolean isPlaying();

    interface IListener {
        void onPlayChange(boolean isPlaying);

        void onUpdatePlayTime(int curMs, int durationMs);
    }
}
