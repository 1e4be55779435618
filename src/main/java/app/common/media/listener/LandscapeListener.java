package app.common.media.listener;

public interface LandscapeListener {
    void onLandscapeModeChanged(boolean landscape);
}
