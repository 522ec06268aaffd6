/*
 * Subclass of the support library FileProvider that adds no behaviour.
 */
package com.android.sqwl.view;

import android.support.v4.content.FileProvider;

public class PicerProvider extends FileProvider {
    //想要使用FileProvider就必须要继承这个该类
}
