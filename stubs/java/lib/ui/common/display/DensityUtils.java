// Stand-in for a display helper: converts dp to pixels with the display density.
package lib.ui.common.display;

import android.content.Context;

public class DensityUtils {
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
