/*
 * Builds the consent text once in onCreate: an intro, three bracketed links to the user licence,
 * the privacy policy and the children's privacy pages, then an outro. Each link starts
 * WebViewActivity with its URL, and its label as the title, and the dialog stays open underneath.
 * Only the agree and disagree buttons close the dialog; each dismisses it first and then calls the
 * listener if one was given.
 */
package com.allalix.hfs.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allalix.hfs.Constants;
import com.allalix.hfs.R;
import com.allalix.hfs.h5.WebViewActivity;

/**
 * The privacy consent shown before the app uses any personal data: the text links to the user
 * licence and the privacy policies (opened in the web view); the user agrees or disagrees, and
 * the listener hears which. The dialog cannot be dismissed otherwise.
 */
public class PrivacyDialog extends Dialog {

    public interface onClickAgreeListener {
        void onAgree();

        void onDisagree();
    }

    private final onClickAgreeListener listener;

    public PrivacyDialog(@NonNull Context context, onClickAgreeListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_dialog_privacy);
        // With both flags off, neither the back key nor a tap outside closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        TextView content = findViewById(R.id.tvPrivacyContent);
        SpannableStringBuilder text = new SpannableStringBuilder(getContext().getString(R.string.core_privacy_intro));
        appendLink(text, getContext().getString(R.string.core_user_license), Constants.userLicenseUrl);
        // The resulting text reads intro《licence》、《policy》、《children》outro, and the 、 separators
        // stay unlinked.
        text.append("、");
        appendLink(text, getContext().getString(R.string.core_privacy_policy), Constants.privacyPolicyUrl);
        text.append("、");
        appendLink(text, getContext().getString(R.string.core_children_privacy), Constants.childrenPrivacyUrl);
        text.append(getContext().getString(R.string.core_privacy_outro));
        content.setText(text);
        // Without LinkMovementMethod the ClickableSpans would receive no taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.tvPrivacyAgree).setOnClickListener(v -> {
            // dismiss runs before the listener, so the listener acts with the dialog already gone.
            dismiss();
            if (listener != null) {
                listener.onAgree();
            }
        });
        findViewById(R.id.tvPrivacyDisagree).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onDisagree();
            }
        });
    }

    private void appendLink(SpannableStringBuilder text, String label, final String url) {
        int start = text.length();
        // The span covers the 《》 brackets too, so tapping a bracket also opens the page.
        text.append("《").append(label).append("》");
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra(WebViewActivity.EXTRA_URL, url);
                // The label shown in the text becomes the page title.
                intent.putExtra(WebViewActivity.EXTRA_TITLE, label);
                getContext().startActivity(intent);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
