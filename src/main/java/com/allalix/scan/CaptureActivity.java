/*
 * Runs one scan session. onResume opens the camera once the preview surface exists, either at once
 * or later from surfaceCreated. Preview frames are requested one at a time and decoded as they
 * arrive; when a frame holds no code, the next one is requested through a main-thread post. The
 * decoding flag ties these steps together: it is set after the preview starts and cleared on pause
 * or on the first result. Both onPreviewFrame and the posted request check it, so no frame is
 * asked for once scanning has ended.
 */
package com.allalix.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.allalix.scan.android.ViewfinderView;
import com.allalix.scan.camera.CameraManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

/**
 * QR code scanner: camera preview with the viewfinder on top; preview frames are decoded with
 * ZXing until a code is read, which is returned to the caller as result code 1 with the text in
 * the extra "CaptureResult". Without a camera it says so and closes.
 */
@SuppressWarnings("deprecation")
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public static final String EXTRA_RESULT = "CaptureResult";
    public static final int RESULT_CODE_SCANNED = 1;

    private CameraManager cameraManager;
    private ViewfinderView viewfinderView;
    private SurfaceView surfaceView;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True between surfaceCreated and surfaceDestroyed; tells onResume whether the camera can
     * start at once.
     */
    private boolean hasSurface;
    /**
     * Set while frames should keep being requested and decoded.
     */
    private boolean decoding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        surfaceView = new SurfaceView(this);
        root.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        viewfinderView = new ViewfinderView(this, null);
        root.addView(viewfinderView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        cameraManager = new CameraManager(getApplication());
        viewfinderView.setCameraManager(cameraManager);
        // The viewfinder's torch switch. A camera that rejects the flash mode throws when its
        // parameters are set; that is swallowed, so the tap then does nothing.
        viewfinderView.setOnFlashLightStateChangeListener(isOn -> {
            try {
                cameraManager.setTorch(isOn);
            } catch (RuntimeException ignored) {
                // no torch on this camera
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = surfaceView.getHolder();
        if (hasSurface) {
            startCamera(holder);
        } else {
            // The surface is not ready yet, so surfaceCreated will start the camera.
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        // Cleared before the driver closes, so a frame or a posted request already under way is
        // dropped.
        decoding = false;
        cameraManager.closeDriver();
        // The pending callback is removed only if the surface never arrived; once it has, the
        // callback stays so surfaceDestroyed can still reset hasSurface.
        if (!hasSurface) {
            surfaceView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    private void startCamera(SurfaceHolder holder) {
        // Keeps a second open from happening when both onResume and surfaceCreated reach here.
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(holder);
            cameraManager.startPreview();
            // Set before the first request, so the frame callback does not return at once.
            decoding = true;
            cameraManager.requestPreviewFrame(this);
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            startCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames that arrive after a result or after onPause are ignored, and no further frame is
        // requested.
        if (!decoding) {
            return;
        }
        Point size = cameraManager.getPreviewSize();
        Result result = null;
        if (size != null && data != null) {
            try {
                // Decodes the whole preview frame, size.x by size.y from offset 0, rather than
                // only the framing rectangle.
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.x, size.y,
                        0, 0, size.x, size.y, false);
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException | IllegalArgumentException ignored) {
                // nothing readable in this frame
            } finally {
                // Reset after every attempt, found or not, because decodeWithState keeps its
                // readers between calls.
                reader.reset();
            }
        }
        if (result != null) {
            decoding = false;
            Intent intent = new Intent();
            intent.putExtra(EXTRA_RESULT, result.getText());
            setResult(RESULT_CODE_SCANNED, intent);
            finish();
        } else {
            // The next request is posted rather than made here and checks decoding again, since
            // the activity may have paused meanwhile.
            handler.post(() -> {
                if (decoding) {
                    cameraManager.requestPreviewFrame(this);
                }
            });
        }
    }
}
