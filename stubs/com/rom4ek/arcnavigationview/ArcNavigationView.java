// Stand-in for the ArcNavigationView library: a plain white drawer panel holding the rows from the layout.
package com.rom4ek.arcnavigationview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ArcNavigationView extends FrameLayout {

    public ArcNavigationView(Context context) {
        super(context);
        init();
    }

    public ArcNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // No arc is drawn, and a background set in the layout is kept over white.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }
}
