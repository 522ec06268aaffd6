package com.android.sqwl.mvp.ui.fragment.dialog;

import android.support.v4.app.DialogFragment;

/**
 * Base of the app's dialog fragments (NoticeDialogFragment, ChoseCityDialogFragment). It keeps
 * DialogFragment's defaults: onCreateView returns null unless a subclass inflates its own view,
 * and the fragment shows as a dialog.
 */
public class BaseDialogFragment extends DialogFragment {
}
