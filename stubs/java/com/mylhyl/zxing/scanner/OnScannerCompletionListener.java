// Stand-in for the zxing scanner library (com.mylhyl.zxing.scanner): the callback a ScannerView
// reports a decoded code through.
package com.mylhyl.zxing.scanner;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public interface OnScannerCompletionListener {
    /**
     * @param rawResult    the decoded code
     * @param parsedResult its content parsed by type (text, URI, ...)
     * @param barcode      the picture the code was found in
     */
    void OnScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode);
}
