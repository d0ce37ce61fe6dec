/*
 * Turns regex matches in a Spannable into link spans that open inside the app. addAllalixLinks
 * walks the matches and lets an optional MatchFilter veto each one. It then has makeUrl apply the
 * optional TransformFilter and force the scheme prefix, and attaches an AllalixUrlSpan over the
 * matched range. On tap the span starts WebViewActivity with the URL and a backMode flag, and it
 * draws in the paint's link colour without an underline.
 */
package com.allalix.hfs.utils;

import android.content.Intent;
import android.os.Parcel;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;

import com.allalix.hfs.h5.WebViewActivity;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AllalixLinkify extends Linkify{
    private static final void addUrlSpan(String url, int start, int end,Spannable spannable) {
        spannable.setSpan(new AllalixUrlSpan(url), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Adds a AllalixUrlSpan for every regex match that the match filter accepts. Returns true if
     * at least one span was added.
     */
    public static final boolean addAllalixLinks(Spannable s, Pattern p,
                                         String scheme,MatchFilter matchFilter, TransformFilter transformFilter) {
        // A null scheme becomes the empty prefix. regionMatches with length zero always succeeds,
        // so makeUrl then leaves the transformed text unchanged.
        if (scheme == null) scheme = "";
        // Locale.ROOT keeps the lowercasing independent of the device language.
        scheme = scheme.toLowerCase(Locale.ROOT);

        boolean hasMatches = false;
        Matcher m = p.matcher(s);

        // find resumes after the previous match, so the spans added by one call never overlap.
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            boolean allowed = true;

            if (matchFilter != null) {
                allowed = matchFilter.acceptMatch(s, start, end);
            }

            if (allowed) {
                String url = makeUrl(m.group(0), new String[] { scheme }, m,
                        transformFilter);

                addUrlSpan(url, start, end, s);
                hasMatches = true;
            }
        }

        return hasMatches;
    }

    private static final String makeUrl(String url, String[] prefixes,
                                        Matcher matcher, TransformFilter filter) {

        if (filter != null) {
            url = filter.transformUrl(matcher, url);
        }

        boolean hasPrefix = false;

        for (int i = 0; i < prefixes.length; i++) {
            if (url.regionMatches(true, 0, prefixes[i], 0,
                    prefixes[i].length())) {
                hasPrefix = true;

                // Fix capitalization if necessary

                if (!url.regionMatches(false, 0, prefixes[i], 0,
                        prefixes[i].length())) {
                    url = prefixes[i] + url.substring(prefixes[i].length());
                }

                break;
            }
        }

        if (!hasPrefix) {
            url = prefixes[0] + url;
        }

        return url;
    }

    public static class AllalixUrlSpan extends URLSpan {
        public AllalixUrlSpan(String url) {
            super(url);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(v.getContext(), WebViewActivity.class);
            intent.putExtra("url", getURL());
            intent.putExtra("backMode", true);
            v.getContext().startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }

        public AllalixUrlSpan(Parcel parcel) {
            super(parcel);
        }
    }
}
