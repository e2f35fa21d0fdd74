/*
 * Factories for TTVideoOption that differ only in muting; every call builds a new object, so
 * callers never share one.
 */
package cc.pelvevia.novel.ad;

import com.bytedance.msdk.api.TTVideoOption;

public class VideoOptionUtil {
    /** Feed videos play muted. */
    public static TTVideoOption getTTVideoOption() {
        return new TTVideoOption().setMuted(true);
    }

    /** Feed videos play with sound. */
    public static TTVideoOption getTTVideoOption2() {
        return new TTVideoOption().setMuted(false);
    }
}
