package com.android.sqwl.view.crop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.android.sqwl.R;

/**
 * Bottom menu for the avatar: 从相册选择 (first listener), 拍照 (second listener), 取消.
 */
public class PhotoPopupWindow extends PopupWindow {

    public PhotoPopupWindow(Activity context, View.OnClickListener galleryListener, View.OnClickListener cameraListener) {
        super(LayoutInflater.from(context).inflate(R.layout.view_photo_popup, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        view.findViewById(R.id.view_photo_gallery).setOnClickListener(galleryListener);
        view.findViewById(R.id.view_photo_camera).setOnClickListener(cameraListener);
        view.findViewById(R.id.view_photo_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A background lets a tap outside or the back key close the menu.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
    }
}
