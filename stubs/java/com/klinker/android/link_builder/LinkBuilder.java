// Small working replacement for link_builder's LinkBuilder: makes each link's text in a TextView clickable and coloured.
package com.klinker.android.link_builder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LinkBuilder {
    private final TextView textView;
    private final List<Link> links = new ArrayList<>();

    private LinkBuilder(TextView textView) {
        this.textView = textView;
    }

    public static LinkBuilder on(TextView textView) {
        return new LinkBuilder(textView);
    }

    public LinkBuilder addLinks(List<Link> links) {
        this.links.addAll(links);
        return this;
    }

    public CharSequence build() {
        SpannableString text = new SpannableString(textView.getText());
        String s = text.toString();
        for (Link link : links) {
            for (int i = s.indexOf(link.text); i >= 0; i = s.indexOf(link.text, i + link.text.length())) {
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (link.clickListener != null) link.clickListener.onClick(link.text);
                    }

                    @Override
                    public void updateDrawState(TextPaint paint) {
                        paint.setColor(link.textColor);
                        paint.setUnderlineText(link.underlined);
                    }
                }, i, i + link.text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(text);
        // Pressed links get no highlight here, because the platform LinkMovementMethod is used;
        // the library's own touch handling shades a link while it is held.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return text;
    }
}
