package app.common.media.listener;

/**
 * Receives a result, e.g. the PlayInfo built for each player event.
 */
public interface InfoCallback<T> {
    void onSuccess(T info);
}
