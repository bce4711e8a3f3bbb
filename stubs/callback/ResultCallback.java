package callback;

/**
 * Stand-in: the result of a StkResApi request, delivered on the main thread.
 */
public interface ResultCallback<T> {

    void onResult(boolean success, String msg, T data);
}
