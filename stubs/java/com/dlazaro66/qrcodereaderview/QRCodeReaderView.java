// Stand-in for dlazaro66's QRCodeReaderView: the camera view that decodes QR codes. It opens no
// camera and decodes nothing itself; a decoded text with its points is handed in through
// onQRCodeDecoded, which passes it to the listener the way the library does for a decoded frame:
// only while the camera is started and decoding is enabled.
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

public class QRCodeReaderView extends View {

    public interface OnQRCodeReadListener {

        void onQRCodeRead(String text, PointF[] points);
    }

    private OnQRCodeReadListener onQRCodeReadListener;
    private boolean qrDecodingEnabled = true;
    private boolean cameraStarted = false;
    private long autofocusIntervalInMs;
    private boolean torchEnabled;
    private boolean backCamera = true;

    public QRCodeReaderView(Context context) {
        super(context);
    }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener onQRCodeReadListener) {
        this.onQRCodeReadListener = onQRCodeReadListener;
    }

    public void setQRDecodingEnabled(boolean qrDecodingEnabled) {
        this.qrDecodingEnabled = qrDecodingEnabled;
    }

    public void setAutofocusInterval(long autofocusIntervalInMs) {
        this.autofocusIntervalInMs = autofocusIntervalInMs;
    }

    public void setTorchEnabled(boolean enabled) {
        this.torchEnabled = enabled;
    }

    public void setBackCamera() {
        this.backCamera = true;
    }

    public void startCamera() {
        cameraStarted = true;
    }

    public void stopCamera() {
        cameraStarted = false;
    }

    /**
     * Hands a decoded QR text and its points to the listener. Returns false, delivering nothing,
     * when the camera is stopped, decoding is disabled or no listener is set.
     */
    public boolean onQRCodeDecoded(String text, PointF[] points) {
        if (!cameraStarted || !qrDecodingEnabled || onQRCodeReadListener == null) {
            return false;
        }
        onQRCodeReadListener.onQRCodeRead(text, points);
        return true;
    }
}
