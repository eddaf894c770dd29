/*
 * Builds the agreement dialog from its view binding and sizes its window to a fraction of the
 * screen width. The two hint texts are scanned for the agreement and privacy names, and each name
 * found gets a click that opens the article page. The agree and disagree buttons share one click
 * handler that forwards the tapped view. The init info is read only when a link is tapped, never
 * in the constructor.
 */
package com.belvira.nft.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.hs.redbox.R;
import com.hs.redbox.databinding.DialogUserAgreeBinding;
import com.braritec.android.basic.os.TextClickParam;
import com.braritec.android.basic.util.StringUtil;
import com.belvira.nft.bean.AppInitInfoBean;
import com.belvira.nft.interfaces.OnRoomMenuClickListener;
import com.belvira.nft.ui.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * First-launch agreement dialog. In the two hint texts the user-agreement and privacy-policy names
 * (the login_user_agreement and login_privacy_policy strings) open those articles, whose
 * addresses come from the init info; without init info, or with an article id of 0, they stay
 * plain text. tv_agree and tv_no_agree go to the menu click listener. Back and outside touches do
 * not close it.
 */
public class UserAgreeDialog extends Dialog {
    private Activity activity;
    /**
     * May be null; the link handlers check it, and its nested parts, at tap time.
     */
    private AppInitInfoBean bean;
    private DialogUserAgreeBinding mBinding;
    /**
     * Set after construction; clicks before that are dropped.
     */
    private OnRoomMenuClickListener listener;

    public UserAgreeDialog(Activity activity, AppInitInfoBean bean) {
        super(activity);
        this.activity = activity;
        this.bean = bean;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = DialogUserAgreeBinding.inflate(LayoutInflater.from(activity));
        setContentView(mBinding.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // At 1080 px screen width, the dialog is 918 px wide; its height follows the content.
            int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85f);
            getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        setAgreementLinks(mBinding.tvHintContentSecond);
        setAgreementLinks(mBinding.tvHintContentThird);

        // The handler reads the field on each click and passes the tapped view, so the receiver
        // tells agree from disagree by the view.
        View.OnClickListener menuClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.clickMenu(view);
                }
            }
        };
        mBinding.tvAgree.setOnClickListener(menuClick);
        mBinding.tvNoAgree.setOnClickListener(menuClick);
    }

    public void setMenuClickListener(OnRoomMenuClickListener listener) {
        this.listener = listener;
    }

    private void setAgreementLinks(TextView textView) {
        // A null text becomes "", which contains neither name, so the view is left unchanged.
        String text = textView.getText() == null ? "" : textView.getText().toString();
        String agreement = activity.getString(R.string.login_user_agreement);
        String privacy = activity.getString(R.string.login_privacy_policy);
        List<TextClickParam> params = new ArrayList<>(2);
        // Each name gets at most one entry, with the agreement first when both occur.
        if (text.contains(agreement)) {
            params.add(linkParam(agreement, true));
        }
        if (text.contains(privacy)) {
            params.add(linkParam(privacy, false));
        }
        // Views whose text holds neither name keep their plain text.
        if (!params.isEmpty()) {
            StringUtil.textHighlight(textView, text, params);
        }
    }

    private TextClickParam linkParam(final String keyword, final boolean isUserAgreement) {
        return new TextClickParam.Builder()
                .keyword(keyword)
                .color(Color.parseColor("#2C3546"))
                .underline(false)
                .OnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Any missing part of the init info, or an empty base address, makes the
                        // tap do nothing.
                        if (bean == null || bean.getConfigure() == null || bean.getArticle() == null
                                || TextUtils.isEmpty(bean.getConfigure().getArticle_full_text_h5_url())) {
                            return;
                        }
                        // The article id is appended as-is: base "X" with id 7 opens "X7", and the
                        // tapped keyword is passed along with it.
                        int articleId = isUserAgreement ? bean.getArticle().getUser_agreement() : bean.getArticle().getPrivacy_policy();
                        if (articleId != 0) {
                            WebActivity.startWebActivity(activity, bean.getConfigure().getArticle_full_text_h5_url() + articleId, keyword);
                        }
                    }
                }).build();
    }
}
