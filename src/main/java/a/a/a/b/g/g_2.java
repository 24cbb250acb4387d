package a.a.a.b.g;

/**
 * Helper behind the encoded string literals (AppUtil's getters, SchoolActivity). It decodes
 * nothing: c returns its argument unchanged, so the literals stay encoded. The helper's other
 * calls now go to app.api.ApiClient.
 */
public class g_2 {

    /** Returns s unchanged (no decoding). */
    public static String c(String s) {
        // Callers get the literal exactly as passed, and null comes back as null.
        return s;
    }
}
