/*
 * Holds four shared values set once in a static initializer when the class loads; the fields are
 * public and non-final, so any code can reassign them.
 */
package theme.colors;

import android.graphics.Color;

public final class ThemeColors {
    public static int darkSurfaceColor;
    public static int animDuration;
    public static int lightScrimColor;
    public static int darkScrimColor;

    static {
        ThemeColors.darkSurfaceColor = Color.parseColor("#121212");
        ThemeColors.animDuration = 300;
        ThemeColors.lightScrimColor = Color.parseColor("#55000000");
        ThemeColors.darkScrimColor = Color.parseColor("#7F000000");
    }
}
