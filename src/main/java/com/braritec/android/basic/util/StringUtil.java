/*
 * Builds one SpannableString from the text and attaches a ClickableSpan for each keyword match. It
 * then sets the result on the TextView together with LinkMovementMethod, which is what delivers
 * taps to the spans.
 */
package com.braritec.android.basic.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.braritec.android.basic.os.TextClickParam;

import java.util.List;

/**
 * Text helpers.
 */
public class StringUtil {

    /**
     * Shows text in tv with every occurrence of each param's keyword coloured (and underlined if
     * asked) and clickable through the param's listener.
     */
    public static void textHighlight(TextView tv, String text, List<TextClickParam> params) {
        // Null text is shown as an empty string; null params leave the text plain, with no spans.
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (params != null) {
            for (final TextClickParam param : params) {
                String keyword = param.getKeyword();
                // Empty keywords are skipped because indexOf of an empty string would keep
                // returning the same position and the loop would never end.
                if (TextUtils.isEmpty(keyword)) {
                    continue;
                }
                // For example, keyword "ab" in "abab" matches at 0 and then at 2. The search
                // resumes after each match, so matches of one keyword never overlap, but keywords
                // of different params may overlap and both spans then apply.
                int start = spannable.toString().indexOf(keyword);
                while (start >= 0) {
                    spannable.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (param.getOnClickListener() != null) {
                                param.getOnClickListener().onClick(widget);
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            // Colour and underline are read from param each time the span draws.
                            ds.setColor(param.getColor());
                            ds.setUnderlineText(param.isUnderline());
                        }
                    }, start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start = spannable.toString().indexOf(keyword, start + keyword.length());
                }
            }
        }
        tv.setText(spannable);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // The transparent colour removes the background that LinkMovementMethod otherwise shows on
        // a pressed span.
        tv.setHighlightColor(Color.TRANSPARENT);
    }
}
