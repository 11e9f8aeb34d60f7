/*
 * A Switch whose gap between text and thumb is set in dp.
 */
package com.obtanex.zyad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * <p>描述：滑动开关（Switch 即 CompoundButton），文字与开关之间的间距可设
 */
public class SlideSwitch extends Switch {

    public SlideSwitch(Context context) {
        super(context);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 文字与开关的间距，单位 dp */
    public void setWithTextInterval(int interval) {
        // Converts dp to px, rounding half up. At density 2.75, 5 dp is 13.75 + 0.5 = 14.25, cast
        // to 14; 8 dp is 22.5, cast to 22.
        setSwitchPadding((int) (interval * getResources().getDisplayMetrics().density + 0.5f));
    }
}
