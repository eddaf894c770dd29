package com.braritec.android.ui.interfaces;

import android.content.DialogInterface;

/**
 * Told when a loading dialog of SSLoadingUtils is dismissed.
 */
public interface ISSDisminssListener {

    void onDismiss(DialogInterface dialog);
}
