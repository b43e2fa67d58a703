// Stand-in for SourceSet's ShadowLayout: a plain FrameLayout (no shadow drawn).
package me.erwa.sourceset.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
