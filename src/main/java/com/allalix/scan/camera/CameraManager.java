/*
 * Owns the single Camera behind synchronized methods. openDriver opens it and attaches the
 * surface; startPreview and stopPreview keep the previewing flag; requestPreviewFrame arms a
 * one-shot callback only while previewing, so each request yields at most one frame. closeDriver
 * stops the preview before releasing the camera. Once the camera is gone, every other call does
 * nothing or returns null. The framing rectangle is computed from the screen size on first use and
 * then kept.
 */
package com.allalix.scan.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Opens the back camera, runs its preview on a surface and hands preview frames out one at a
 * time; the framing rectangle is the square in the middle of the screen where codes are read.
 */
@SuppressWarnings("deprecation")
public class CameraManager {

    private final Context context;
    private Camera camera;
    private Rect framingRect;
    private boolean previewing;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Opens the first back-facing camera; null means there is none, which becomes an
            // IOException so callers have a single failure path.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
        }
        camera.setPreviewDisplay(holder);
        // Turns the shown preview a quarter turn for portrait; the frames handed to callbacks keep
        // the sensor's orientation.
        camera.setDisplayOrientation(90);
    }

    public synchronized void closeDriver() {
        stopPreview();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // Clears a pending one-shot callback so no frame is delivered after the stop.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /** the next preview frame goes to the callback */
    public synchronized void requestPreviewFrame(Camera.PreviewCallback callback) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(callback);
        }
    }

    public synchronized void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    public synchronized Point getPreviewSize() {
        if (camera == null) {
            return null;
        }
        // Width and height as the camera reports them, in sensor orientation.
        Camera.Size size = camera.getParameters().getPreviewSize();
        return new Point(size.width, size.height);
    }

    /** the scan square: 5/8 of the screen width, centred */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // On a 1080 x 1920 screen: side 675, left (1080 - 675) / 2 = 202, top (1920 - 675) / 3
            // = 415. The square is (202, 415, 877, 1090), a third of the way down rather than
            // centred vertically.
            int side = metrics.widthPixels * 5 / 8;
            int left = (metrics.widthPixels - side) / 2;
            int top = (metrics.heightPixels - side) / 3;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }
}
