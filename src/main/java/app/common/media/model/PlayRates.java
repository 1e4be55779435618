package app.common.media.model;

/**
 * 可选的播放倍速
 */
public final class PlayRates {
    public static final float[] RATES = {0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    private PlayRates() {
    }
}
