/*
 * Holds one JSON media type with UTF-8 charset, parsed once and returned by json() on the single
 * instance.
 */
package request;

import okhttp3.MediaType;

/** The media types the app sends. */
public final class MediaTypes {
    public static final MediaTypes INSTANCE = new MediaTypes();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private MediaTypes() {
    }

    public MediaType json() {
        return JSON;
    }
}
