/*
 * Lets a TextView's ClickableSpans be reached and fired with arrow or D-pad keys and with touch.
 * Up and left move to the previous link, down and right to the next, and Enter or centre clicks;
 * all of these go through navigateLinks, which looks only at links in the visible lines and marks
 * the chosen link by setting the text selection. When no link fits, the call falls back to
 * ScrollingMovementMethod scrolling. Touch finds the span under the finger, paints a grey
 * highlight on press and calls onClick on release. getInstance returns one lazily created
 * instance, so the widgets using it share its highlight span.
 */
package com.allalix.ui;

import android.graphics.Color;
import android.text.Layout;
import android.text.NoCopySpan;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/*
 * Movement method that lets the user navigate between and click the
 * ClickableSpans of a text, highlighting a link while it is pressed.
 */
public class AllalixLinkMovementMethod extends ScrollingMovementMethod {

    private static final int ACTION_CLICK = 1;
    private static final int ACTION_PREVIOUS = 2;
    private static final int ACTION_NEXT = 3;
    /**
     * Zero-length marker set at offset 0 when focus arrives backwards, which tells navigateLinks
     * to start from the end; as a NoCopySpan it is not carried into copies of the text.
     */
    private static Object
        focusMarker = new NoCopySpan.Concrete();
    private static AllalixLinkMovementMethod instance;
    private final BackgroundColorSpan highlightSpan = new BackgroundColorSpan(Color.rgb(235, 235, 235));

    AllalixLinkMovementMethod() {
    }

    /**
     * Returns true only when it moved the selection to a link; a click returns false even after
     * firing, so the caller then also runs its superclass handling.
     */
    private boolean navigateLinks(int direction, TextView widget, Spannable buffer) {
        Layout layout = widget.getLayout();
        int padding = widget.getTotalPaddingTop() + widget.getTotalPaddingBottom();
        int areaTop = widget.getScrollY();
        // The visible range is the scroll offset plus the view height minus vertical padding,
        // converted to lines and then to character offsets; only links overlapping it are
        // candidates.
        int areaBot = areaTop + widget.getHeight() - padding;
        int lineTop = layout.getLineForVertical(areaTop);
        int lineBot = layout.getLineForVertical(areaBot);
        int spanTop = layout.getLineStart(lineTop);
        int spanBot = layout.getLineEnd(lineBot);

        // find all the span points within the viewport
        ClickableSpan[] spans = buffer.getSpans(spanTop, spanBot, ClickableSpan.class);

        // line:char the selection is at, or -1:-1 if no selection
        int selStart = Selection.getSelectionStart(buffer);
        int selEnd = Selection.getSelectionEnd(buffer);
        int selMin = Math.min(selStart, selEnd);
        int selMax = Math.max(selStart, selEnd);
        // No selection but the marker present means focus came from below, so the cursor is
        // treated as at the end and ACTION_PREVIOUS picks the last visible link.
        if (selMin < 0 && buffer.getSpanStart(focusMarker) >= 0) {
            selMin = selMax = buffer.length();
        }
        if (selMin > spanBot) {
            // focus is completely below the screen
            selMin = selMax = Integer.MAX_VALUE;
        }
        if (selMax < spanTop) {
            // focus is completely above the screen
            selMin = selMax = -1;
        }

        switch (direction) {
        case ACTION_CLICK:
            // A collapsed or absent selection means no link has been chosen with the keys yet.
            if (selMin == selMax) {
                // Nothing is selected. Bail on the click.
                return false;
            }

            ClickableSpan[] links = buffer.getSpans(selMin, selMax, ClickableSpan.class);
            // Fires only when exactly one span covers the selection; overlapping spans leave the
            // click unhandled.
            if (links.length == 1) {
                links[0].onClick(widget);
            }

            break;

        case ACTION_PREVIOUS:
            // select previous link
            int previousBestStart = -1, previousBestEnd = -1;
            for (int i = 0; i < spans.length; i++) {
                int end = buffer.getSpanEnd(spans[i]);
                // Keeps the link with the greatest end before the selection; with no selection
                // every visible link qualifies, so the last one wins. Example: links [2,5) and
                // [10,14) with [10,14) selected; end 5 < 14 qualifies and 14 does not, so [2,5) is
                // chosen.
                if ((end < selMax || selMin == selMax) && end > previousBestEnd) {
                    previousBestStart = buffer.getSpanStart(spans[i]);
                    previousBestEnd = end;
                }
            }

            if (previousBestStart >= 0) {
                // Anchor at the end and cursor at the start, the reverse of the order used for
                // ACTION_NEXT.
                Selection.setSelection(buffer, previousBestEnd, previousBestStart);
                return true;
            }
            break;

        case ACTION_NEXT:
            // select next link
            int nextBestStart = Integer.MAX_VALUE, nextBestEnd = Integer.MAX_VALUE;
            for (int i = 0; i < spans.length; i++) {
                int start = buffer.getSpanStart(spans[i]);
                // Mirror of the previous case: the smallest start after selMin, or the first
                // visible link when nothing is selected.
                if ((start > selMin || selMin == selMax) && start < nextBestStart) {
                    nextBestStart = start;
                    nextBestEnd = buffer.getSpanEnd(spans[i]);
                }
            }

            if (nextBestEnd < Integer.MAX_VALUE) {
                Selection.setSelection(buffer, nextBestStart, nextBestEnd);
                return true;
            }
            break;
        }

        return false;
    }

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new AllalixLinkMovementMethod();
        }
        return instance;
    }

    @Override
    protected boolean down(TextView widget, Spannable buffer) {
        if (navigateLinks(ACTION_NEXT, widget, buffer)) {
            return true;
        } else {
            return super.down(widget, buffer);
        }
    }

    @Override
    protected boolean handleMovementKey(TextView widget, Spannable buffer, int keyCode,
                                        int movementMetaState, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
            keyCode == KeyEvent.KEYCODE_ENTER) {
            if (KeyEvent.metaStateHasNoModifiers(movementMetaState)) {
                // Only the first key-down of a press fires, so holding the key does not repeat the
                // click.
                if (event.getAction() == KeyEvent.ACTION_DOWN &&
                    event.getRepeatCount() == 0 &&
                    navigateLinks(ACTION_CLICK, widget, buffer)) {
                    return true;
                }
            }
        }

        return super.handleMovementKey(widget, buffer, keyCode, movementMetaState, event);
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        Selection.removeSelection(text);
        text.removeSpan(focusMarker);
    }

    @Override
    protected boolean left(TextView widget, Spannable buffer) {
        if (navigateLinks(ACTION_PREVIOUS, widget, buffer)) {
            return true;
        }

        return super.left(widget, buffer);
    }

    @Override
    public void onTakeFocus(TextView view, Spannable text, int dir) {
        Selection.removeSelection(text);
        // Backward focus plants the marker; any other direction clears it, so navigation starts
        // from the top.
        if ((dir & View.FOCUS_BACKWARD) != 0) {
            text.setSpan(focusMarker, 0, 0, Spannable.SPAN_POINT_POINT);
        } else {
            text.removeSpan(focusMarker);
        }
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
            action == MotionEvent.ACTION_DOWN) {

            // Maps the touch point from view coordinates to layout coordinates by removing padding
            // and adding scroll, then to a line and a character offset.
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // A zero-length query returns the spans touching the offset; when there are several,
            // only the first is used.
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);

            if (links.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // Clicks on release, then removes the press highlight.
                    links[0].onClick(widget);

                    int tagSt = buffer.getSpanStart(links[0]);
                    int tagEnd = buffer.getSpanEnd(links[0]);
                    buffer.removeSpan(highlightSpan);
                } else if (action == MotionEvent.ACTION_DOWN) {

                    int selectionStart = Selection.getSelectionStart(buffer);
                    int selectionEnd = Selection.getSelectionEnd(buffer);
                    int tagSt = buffer.getSpanStart(links[0]);
                    int tagEnd = buffer.getSpanEnd(links[0]);
                    // Skips the highlight when the selection already covers exactly this link.
                    if (selectionStart != tagSt || selectionEnd != tagEnd) {
                        buffer.setSpan(highlightSpan, tagSt, tagEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    }
                }
                // Presses and releases on a link are consumed here and never reach the scroller.
                return true;
            } else {
                // Off a link, any leftover highlight is removed and down or up is not passed to
                // the superclass.
                buffer.removeSpan(highlightSpan);
                return false;
            }
        } else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
            // A cancelled or outside gesture gets no ACTION_UP, so the highlight is cleared here
            // instead.
            buffer.removeSpan(highlightSpan);
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    @Override
    protected boolean right(TextView widget, Spannable buffer) {
        if (navigateLinks(ACTION_NEXT, widget, buffer)) {
            return true;
        }

        return super.right(widget, buffer);
    }

    @Override
    protected boolean up(TextView widget, Spannable buffer) {
        if (navigateLinks(ACTION_PREVIOUS, widget, buffer)) {
            return true;
        }
        return super.up(widget, buffer);
    }

    @Override
    public boolean canSelectArbitrarily() {
        return true;
    }
}
