/*
 * Shows a camera barcode scanner and hands the decoded text back to the activity that started it.
 * initViewsAndEvents preloads two short sounds into a SoundPool, gets the vibrator and registers a
 * completion listener on the ScannerView. A non-empty decode is returned under the extra
 * "scanResult" with result code SCANNIN_RESULT_CODE, and the activity finishes. An empty decode
 * only plays the error cue, and the scanner stays open. onPause and onResume forward to the
 * ScannerView so the camera follows the activity lifecycle.
 */
package com.android.sqwl.mvp.ui.activity;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.sqwl.R;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerView;

import java.util.HashMap;

/**
 * 扫描二维码页面
 */
public class ScanActivity extends BaseActivity {
    /**
     * Result code passed to setResult; SearchPieceActivity compares the returned resultCode
     * against this value before reading the extra.
     */
    public static final int SCANNIN_RESULT_CODE = 20000;

    @BindView(R.id.scan_view)
    ScannerView scannerView;
    /**
     * maxStreams is 1, so only one of the two cues can sound at a time.
     */
    protected SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
    /**
     * Key 1 holds the error sound ID and key 2 the success sound ID, both as returned by
     * SoundPool.load.
     */
    protected HashMap<Integer, Integer> soundMap = new HashMap<>();
    private Vibrator vibrator;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initViewsAndEvents() {
        soundMap.put(1, soundPool.load(this, R.raw.scan_wav_error, 1));
        soundMap.put(2, soundPool.load(this, R.raw.scanok, 1));
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);

        scannerView.setOnScannerCompletionListener(new OnScannerCompletionListener() {
            @Override
            public void OnScannerCompletion(Result result, ParsedResult parsedResult, Bitmap barcode) {
                String scanResult = result.getText();
                // An empty decode leaves the scanner open so the user can try again, and only
                // signals the failure.
                if (scanResult.equals("") || scanResult.equals(null)) {
                    showErrorSound();
                } else {
                    // The caller reads the text back under the key "scanResult".
                    setResult(SCANNIN_RESULT_CODE, new Intent().putExtra("scanResult", scanResult));
                    finish();
                    showOkSound();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        scannerView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        scannerView.onResume();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void requestData(int type) {
    }

    @OnClick(R.id.ll_back)
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }

    protected void showErrorSound() {
        if (soundMap != null && soundMap.size() > 0) {
            // Plays at full left and right volume with priority 0, no loop and normal rate, then
            // vibrates for 30 ms.
            soundPool.play(soundMap.get(1), 1, 1, 0, 0, 1);
            vibrator.vibrate(30);
        }
    }

    protected void showOkSound() {
        if (soundMap != null && soundMap.size() > 0) {
            soundPool.play(soundMap.get(2), 1, 1, 0, 0, 1);
            vibrator.vibrate(30);
        }
    }

}
