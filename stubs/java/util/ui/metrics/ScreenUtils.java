// Stand-in for a screen-metrics helper: converts dp to pixels with the display density.
package util.ui.metrics;

import android.content.Context;

public class ScreenUtils {
    public static class Dimens {
        public static int dpToPx(Context context, int dp) {
            return Math.round(dp * context.getResources().getDisplayMetrics().density);
        }
    }
}
