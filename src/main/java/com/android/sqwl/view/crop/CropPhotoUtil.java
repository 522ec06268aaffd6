package com.android.sqwl.view.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Avatar crop: asks the system crop screen for a square picture (result to request code 3, bitmap
 * in extra "data") and saves the result where PersonDataActivity reads it.
 */
public class CropPhotoUtil {
    /**
     * Same relative folder PersonDataActivity reads head.jpg from.
     */
    private static final String PATH = "sdcard/myHead/";

    public static void cropPhoto(Uri uri, Activity activity) {
        // From Android 7 a file:// uri may not leave the app: hand it on through the FileProvider.
        if ("file".equals(uri.getScheme()) && Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(activity, "com.android.sqwl.fileprovider", new File(uri.getPath()));
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, 3);
    }

    public static void setPicToView(Bitmap bitmap) {
        File dir = new File(PATH);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "head.jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
