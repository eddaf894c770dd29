package com.braritec.android.ui.ui.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.braritec.android.ui.R;

/**
 * The plain loading dialog: a centred progress indicator. Back cancels it; touches outside do not.
 */
public class DefaultLoadingDialog extends Dialog {

    public DefaultLoadingDialog(Context context) {
        super(context, R.style.BasicDialog);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_dialog_default_loading);
    }
}
