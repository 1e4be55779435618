/*
 * Ties the camera's lifetime to the preview surface: it is opened and given to the base view when
 * the surface is created, and released when the surface is destroyed.
 */
package com.github.lanvetix.qrcode.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

public class LiveCameraView extends CameraPreviewView {

    private Camera camera;
    private FrameDecoder decoder;

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.camera = CameraOpener.open();
        // Set before super.surfaceCreated so the base class already holds the camera when it
        // handles the new surface.
        setCamera(this.camera);
        super.surfaceCreated(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        super.surfaceDestroyed(holder);
        if (this.decoder != null) {
            this.decoder.stop();
        }
        // Released last, once the base class and any decoder are done with it.
        this.camera.release();
    }
}
