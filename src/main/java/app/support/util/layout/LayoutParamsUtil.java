package app.support.util.layout;

import android.widget.RelativeLayout;

/**
 * Small builders for RelativeLayout params and strings.
 */
public final class LayoutParamsUtil {
    /** New RelativeLayout params of the given size with one rule added. */
    public static RelativeLayout.LayoutParams create(int width, int height, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        // Uses the single-argument addRule, which fits rules without an anchor view, such as
        // CENTER_IN_PARENT or ALIGN_PARENT_TOP.
        params.addRule(rule);
        return params;
    }

    /** A StringBuilder starting with the given text. */
    public static StringBuilder newBuilder(String start) { return new StringBuilder().append(start); }

    /** A StringBuilder starting with the two texts. */
    public static StringBuilder newBuilder(String first, String second) { return new StringBuilder().append(first).append(second); }

    /** Appends each part to the builder. */
    public static void append(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            // A null part is appended as "null" and an int as its digits. For example, concat("a",
            // null, 1) gives "anull1".
            builder.append(part);
        }
    }

    /** The parts joined into one string. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        append(builder, parts);
        return builder.toString();
    }
}
