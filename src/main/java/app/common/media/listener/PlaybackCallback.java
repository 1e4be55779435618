package app.common.media.listener;

/**
 * What the live player reports to its screen: stream state, and the controller's events it relays.
 */
public interface PlaybackCallback {

    default void onPlayStart() {
    }

    default void onPlayStopped() {
    }

    default void onPlayError() {
    }

    /** 卡顿 */
    default void onPlayLag() {
    }

    default void onBarrageChanged(boolean enable) {
    }

    default void onLockChanged(boolean locked) {
    }

    default void onLandscapeChanged(boolean landscape) {
    }

    default void onMessageSubmitted(String message) {
    }
}
