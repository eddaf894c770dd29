/*
 * Shows the typed SMS code as a row of CODE_LENGTH rounded boxes, painting each digit into its own
 * box instead of drawing the EditText's own text. The constructor limits input to CODE_LENGTH
 * digits and pins the selection to the end, so the boxes fill left to right. A text watcher then
 * hands the whole code to the registered listeners once it is full. clearContent empties the text
 * for a retry, and onDraw repaints the boxes from the current text length.
 */
package com.belvira.nft.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry for the SMS code: digits only, drawn one per box. Once all CODE_LENGTH digits are typed,
 * every InputCompleteListener gets the code.
 */
public class MsmCodeEditText extends AppCompatEditText {
    /** Digits in an SMS code. */
    private static final int CODE_LENGTH = 6;
    private static final int BOX_COLOR = 0xFFCCCCCC;

    /**
     * Listeners are called in the order they were added; adding the same listener twice calls it
     * twice.
     */
    private final List<InputCompleteListener> inputCompleteListeners = new ArrayList<>();
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final float boxGap;
    private final float boxRadius;

    public MsmCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter trims longer input, so pasting "12345678" into the empty field leaves
        // "123456".
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        // With no background and no cursor, the boxes drawn in onDraw are the field's only visible
        // frame.
        setBackground(null);
        boxGap = dp(10);
        boxRadius = dp(6);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(dp(1));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires only while the text holds exactly CODE_LENGTH digits, so each edit
                // that brings it to full length notifies again, and deleting from full length does
                // not.
                if (s.length() == CODE_LENGTH) {
                    String code = s.toString();
                    // Iterating over a copy lets a listener add listeners during complete()
                    // without a ConcurrentModificationException.
                    for (InputCompleteListener listener : new ArrayList<>(inputCompleteListeners)) {
                        listener.complete(code);
                    }
                }
            }
        });
    }

    public void addInputCompleteListener(InputCompleteListener listener) {
        inputCompleteListeners.add(listener);
    }

    /**
     * Empties all boxes and takes the focus back for a new code.
     */
    public void clearContent() {
        setText("");
        requestFocus();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Digits are typed and deleted at the end only, so the boxes fill in order.
        Editable text = getText();
        // setSelection re-enters this method with both ends already at the length, so the check
        // stops it from looping.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so the widget's own text line is not painted and only the
        // boxes and their digits show.
        Editable text = getText();
        int length = text == null ? 0 : text.length();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The box side is the smaller of the per-box width and the height: content 360 wide with a
        // 30 px gap gives (360 - 150) / 6 = 35, and start then equals the left padding because 6 *
        // 35 + 150 fills the width.
        float size = Math.min((width - boxGap * (CODE_LENGTH - 1)) / CODE_LENGTH, height);
        float top = getPaddingTop() + (height - size) / 2f;
        float start = getPaddingLeft() + (width - (size * CODE_LENGTH + boxGap * (CODE_LENGTH - 1))) / 2f;

        TextPaint digitPaint = getPaint();
        digitPaint.setColor(getCurrentTextColor());
        Paint.FontMetrics fm = digitPaint.getFontMetrics();
        for (int i = 0; i < CODE_LENGTH; i++) {
            float left = start + i * (size + boxGap);
            box.set(left, top, left + size, top + size);
            // The box the next digit goes into is drawn in the text colour.
            boxPaint.setColor(i == length && isFocused() ? getCurrentTextColor() : BOX_COLOR);
            canvas.drawRoundRect(box, boxRadius, boxRadius, boxPaint);
            if (i < length) {
                String digit = String.valueOf(text.charAt(i));
                float x = box.centerX() - digitPaint.measureText(digit) / 2f;
                // Ascent is negative, so with ascent -40 and descent 10 the baseline sits 15 below
                // the box centre, which centres the glyph vertically.
                float y = box.centerY() - (fm.ascent + fm.descent) / 2f;
                canvas.drawText(digit, x, y, digitPaint);
            }
        }
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface InputCompleteListener {
        /**
         * @param content the full code, CODE_LENGTH digits
         */
        void complete(String content);
    }
}
