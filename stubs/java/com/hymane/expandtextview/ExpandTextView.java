// Small working replacement for the ExpandTextView widget: a title over a text that a tap expands or collapses.
package com.hymane.expandtextview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExpandTextView extends LinearLayout {
    private static final int COLLAPSED_LINES = 3;
    private final TextView titleView;
    private final TextView contentView;
    private int animationDuration;
    private boolean expanded;

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        contentView = new TextView(context);
        contentView.setMaxLines(COLLAPSED_LINES);
        addView(titleView);
        addView(contentView);
        setOnClickListener(v -> {
            expanded = !expanded;
            contentView.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        });
    }

    public void setIndicateImage(Drawable drawable) {
        titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    public int getAnimationDuration() {
        return animationDuration;
    }

    /**
     * Only stored, and expanding is instant here; the library animates over this duration.
     */
    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setContent(String content) {
        contentView.setText(content);
    }
}
