package app.common.media.listener;

import com.dranorix.lib_media.vod.bean.VideoSharpnessBean;

/**
 * What the player controllers report to the player: each player overrides the events it acts on.
 */
public interface PlayEventListener {

    /** 直播播放/暂停 */
    default void onPlayToggled(boolean playing) {
    }

    /** 点播播放/暂停 */
    default void onPlayPauseToggled(boolean isPlaying) {
    }

    /** 拖动进度中, percentage in 0..1 */
    default void onSeeking(float percentage) {
    }

    /** 拖动进度结束, percentage in 0..1 */
    default void onSeekEnd(float percentage) {
    }

    default void onRateChanged(float rate) {
    }

    /** 点播切换清晰度 */
    default void onSharpnessChanged(VideoSharpnessBean bean) {
    }

    /** 直播切换清晰度 */
    default void onSharpnessSelected(VideoSharpnessBean bean) {
    }

    default void onLandscapeChanged(boolean landscape) {
    }

    default void onLockChanged(boolean locked) {
    }

    default void onBarrageChanged(boolean enable) {
    }

    default void onMessageSubmitted(String message) {
    }

    default void onRefresh() {
    }

    default void onVolumeChanged(float delta) {
    }

    default void onBrightnessChanged(float delta) {
    }

    default void onProgressChanged(float delta) {
    }
}
