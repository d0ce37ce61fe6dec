/*
 * Adds an edit text that reports key events to an optional OnKeyListener, including deletions the
 * input method requests through deleteSurroundingText. onCreateInputConnection wraps the platform
 * connection in MyInputConnection. That wrapper turns qualifying deletions into DEL key presses
 * and passes every key event through sendKeyEvent. sendKeyEvent notifies the listener first and
 * then forwards the event, ignoring the listener's return value.
 */
package com.allalix.ui.verifyedittextlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 *  删除键监听EditText
 */
public class HelperEditText extends AppCompatEditText {
    /**
     * Null until setDeleteEventListener is called; while null, key events are only forwarded.
     */
    private View.OnKeyListener keyListener;

    public HelperEditText(Context context) {
        super(context);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return new MyInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    public void setDeleteEventListener(OnKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    private class MyInputConnection extends InputConnectionWrapper {

        public MyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {

            // 这些情况下改为发送删除键事件，以便监听器收到
            if (beforeLength == 1 || afterLength == 0 || beforeLength == 0) {
                // The key-up event is sent only if the key-down was accepted, because &&
                // short-circuits.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,
                        KeyEvent.KEYCODE_DEL));
            }

            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (keyListener != null) {
                // The listener's result is ignored, so it can observe events but not consume them.
                keyListener.onKey(HelperEditText.this, event.getKeyCode(), event);
            }
            return super.sendKeyEvent(event);
        }
    }

    public HelperEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HelperEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
