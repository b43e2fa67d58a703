// Small working replacement for link_builder's Link: the text to match, its colour, underline and click action.
package com.klinker.android.link_builder;

public class Link {
    final String text;
    int textColor;
    boolean underlined = true;
    OnClickListener clickListener;

    public interface OnClickListener {
        void onClick(String clickedText);
    }

    public Link(String text) {
        this.text = text;
    }

    public Link setUnderlined(boolean underlined) {
        this.underlined = underlined;
        return this;
    }

    public Link setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public Link setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
