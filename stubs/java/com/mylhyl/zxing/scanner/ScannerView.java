// Stand-in for the zxing scanner library (com.mylhyl.zxing.scanner): the camera is a device, so
// this view stands in for it. Pictures are handed to decodePicture(Bitmap) instead of coming from
// the camera preview; they are decoded with zxing core and reported as the camera scan would be.
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public class ScannerView extends RelativeLayout {
    private final MultiFormatReader mReader = new MultiFormatReader();
    private OnScannerCompletionListener mScannerCompletionListener;
    /**
     * Like the camera preview, decoding runs only between onResume and onPause.
     */
    private boolean mScanning;

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        mReader.setHints(hints);
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        mScannerCompletionListener = listener;
    }

    public void onResume() {
        mScanning = true;
    }

    public void onPause() {
        mScanning = false;
    }

    /**
     * Scans one picture, as the camera scans one preview frame: when a code is found it is
     * reported to the listener; when none is found nothing is reported and scanning goes on.
     *
     * @return true when a code was found and reported
     */
    public boolean decodePicture(Bitmap picture) {
        if (!mScanning || picture == null) {
            return false;
        }
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Result rawResult;
        try {
            rawResult = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return false;
        } finally {
            mReader.reset();
        }
        if (mScannerCompletionListener != null) {
            mScannerCompletionListener.OnScannerCompletion(rawResult,
                    ResultParser.parseResult(rawResult), picture);
        }
        return true;
    }
}
