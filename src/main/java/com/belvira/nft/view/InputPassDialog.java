/*
 * A bottom dialog that either sets or checks a teenager-mode password through a code input. When
 * teenagerMode is 0, the user must type the code twice; a matching pair goes to the activity's
 * postTeenagerPassword and the dialog closes. For any other mode, a single entry goes to
 * deleteTeenagerPassword and the dialog closes. In that mode a "forget" row is also shown, and
 * tapping it reaches onClick.
 */
package com.belvira.nft.view;

import android.view.View;

import com.hs.redbox.R;
import com.hs.redbox.databinding.DialogInputPassBinding;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.belvira.nft.interfaces.OnRoomMenuClickListener;
import com.belvira.nft.ui.YoungModeActivity;

public class InputPassDialog extends BaseBottomDialog implements View.OnClickListener {

    private DialogInputPassBinding mBinding;
    private OnRoomMenuClickListener callback;
    private YoungModeActivity mActivity;
    private String firstCode;
    /**
     * Entry stage for the set-password flow: 1 while awaiting the first code, 2 while awaiting the
     * confirmation. It only moves from 1 to 2.
     */
    private int time;

    public InputPassDialog(YoungModeActivity mActivity, final int teenagerMode) {
        super(mActivity);
        this.mActivity = mActivity;
        time = 1;
        setContentView(R.layout.dialog_input_pass);
        mBinding = (DialogInputPassBinding) viewDataBinding;
        if (teenagerMode == 0) {
            mBinding.tvDialogTitle.setText("设置密码");
            mBinding.llyForget.setVisibility(View.GONE);
        } else {
            mBinding.tvDialogTitle.setText("输入密码");
            mBinding.llyForget.setVisibility(View.VISIBLE);
            // Only this branch registers the click handler, so onClick can fire only in
            // password-entry mode.
            mBinding.llyForget.setOnClickListener(this);
        }
        mBinding.edCode.setOnInputListener(new Code4EditText.OnInputListener() {
            @Override
            public void onSucess(String code) {
                LogUtils.d("InputPassDialog onSucess code:" + code);
                if (teenagerMode == 0) {
                    if (time == 1) {
                        time++;
                        // The first code is kept and the input cleared, so the next onSucess call
                        // is compared against it.
                        firstCode = code;
                        mBinding.tvDialogTitle.setText("请再次输入密码");
                        mBinding.edCode.clearCode();
                    } else if (time == 2) {
                        // For example, "1234" then "1234" saves the password; "1234" then "4321"
                        // shows the toast instead.
                        if (firstCode.equals(code)) {
                            mActivity.postTeenagerPassword(code);
                            dismiss();
                        } else {
                            // On a mismatch, time stays 2 and firstCode is kept, so each later
                            // entry is again compared with the first code until one matches.
                            ToastUtil.getInstance().showAsCenter("输入密码和原先密码不一致，请重新输入");
                        }
                    }
                } else {
                    // The entered code is passed on unchecked; this dialog does no verification of
                    // its own.
                    mActivity.deleteTeenagerPassword(code);
                    dismiss();
                }

            }

            @Override
            public void onInput() {
                LogUtils.d("InputPassDialog onInput");
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        // The callback is optional, but the dialog closes after the tap either way.
        if (callback != null) {
            callback.clickMenu(view);
        }
        dismiss();
    }

    public void setMenuClickListener(OnRoomMenuClickListener listener) {
        callback = listener;
    }

}
