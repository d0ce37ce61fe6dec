/*
 * Builds styled text by appending pieces to one SpannableStringBuilder, with a stack that tracks
 * open spans. pushSpan records where a span begins, popSpan closes the newest one at the current
 * end, and build closes any still open before returning the builder.
 */
package com.allalix.ui;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayDeque;
import java.util.Deque;

public class Truss {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private final Deque<Span> spanStack = new ArrayDeque<>();

    public Truss() {
    }

    public Truss appendText(String text) {
        builder.append(text);
        return this;
    }

    /**
     * Mark the end of a span and set it on the buffer.
     */
    public Truss popSpan() {
        // Closes spans last-in, first-out; with nothing pushed, ArrayDeque.removeLast throws.
        // Example: pushSpan(bold), appendText("Hi"), popSpan sets bold on [0,2).
        Span span = spanStack.removeLast();
        // With INCLUSIVE_EXCLUSIVE, text later inserted at the span's start joins it, and text
        // inserted at its end does not.
        builder.setSpan(span.span, span.start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }

    public Truss appendSequence(CharSequence seq) {
        builder.append(seq);
        return this;
    }

    public Truss appendChar(char c) {
        builder.append(c);
        return this;
    }

    public Truss appendInt(int i) {
        builder.append(String.valueOf(i));
        return this;
    }

    /**
     * Start marks the beginning of the span.
     */
    public Truss pushSpan(Object span) {
        spanStack.addLast(new Span(builder.length(), span));
        return this;
    }

    public CharSequence build() {
        while (!spanStack.isEmpty()) {
            popSpan();
        }
        // Returns the builder itself, so appends made on this Truss after build also change the
        // returned text.
        return builder;
    }

    private static final class Span {
        final int start;
        final Object span;

        public Span(int start, Object span) {
            this.start = start;
            this.span = span;
        }
    }

}
