/*
 * Provides static helpers: an MD5 hex digest of a string, a click counter that compares against an
 * integer threshold read from a string resource, and a one-time build of asset image URLs. The
 * latter two share static state in Constants and Images, so every caller sees the same count and
 * URL arrays.
 */
package util;

import android.content.Context;

import com.doublenine.apps.shri.krishna.gif.R;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import ui.Constants;
import ui.Images;

public class Utils {

    /**
     * A null input throws NullPointerException from getBytes, which is not caught; otherwise the
     * result is 32 lowercase hex characters.
     */
    public static final String md5(final String s) {

        String hash = null;

        try {

            final MessageDigest digest = MessageDigest.getInstance("MD5");

            digest.update(s.getBytes(StandardCharsets.UTF_8));

            final byte messageDigest[] = digest.digest();

            final StringBuilder hexString = new StringBuilder();

            for (byte aMessageDigest : messageDigest) {

                // Masking with 0xFF turns a signed byte such as -1 into 255, giving "ff" instead
                // of "ffffffff".
                String h = Integer.toHexString(0xFF & aMessageDigest);

                // Pads single digits so byte 0x0A becomes "0a" and every byte contributes exactly
                // two characters.
                while (h.length() < 2) {
                    h = "0" + h;
                }

                hexString.append(h);

            }

            hash = hexString.toString();

        } catch (final NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // Falls back to the input when MD5 is unavailable
        return hash != null ? hash : s;
    }

    // Counts a click and reports whether it hits the configured interstitial threshold
    public static boolean showAd(final Context context) {

        // A non-numeric resource throws NumberFormatException, and a threshold of zero makes the
        // modulo below throw ArithmeticException.
        final int threshold = Integer.parseInt(context.getString(R.string.int_threshold));

        Constants.clicks++;

        // With threshold 3, clicks 1 and 2 return false and click 3 returns true.
        return Constants.clicks % threshold == 0;
    }

    // Builds the asset URLs once; all three URL arrays share the same list
    public static void loadImages(final Context context) {

        String album = context.getString(R.string.album);
        String contentType = context.getString(R.string.content_type);
        int count = context.getResources().getInteger(R.integer.count);

        // Once filled, later calls keep the first list.
        if (Images.originalUrls == null || Images.originalUrls.length == 0) {
            final String[] thumbUrls = new String[count];

            for (int i = 0; i < count; i++) {
                thumbUrls[i] = "file:///android_asset/" + album + "/image_" + i + "." + contentType;
            }

            Images.imageThumbUrls = thumbUrls;
            Images.imageUrls = thumbUrls;
            Images.originalUrls = thumbUrls;
        }
    }
}
