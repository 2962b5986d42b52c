/*
 * Checks Utils under Robolectric: MD5 hex formatting, the ad cadence driven by the static click
 * counter, and image loading that fills shared URL arrays only once.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.doublenine.apps.shri.krishna.gif.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.Constants;
import ui.Images;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void md5GivesPaddedLowerCaseHex() {
        // The 00, 04 and 09 bytes check that each byte is written as two hex digits.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Utils.md5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Utils.md5("abc"));
    }

    @Test
    public void showAdOnEveryThresholdthClick() {
        final int threshold = Integer.parseInt(context.getString(R.string.int_threshold));
        // The counter is static and shared, so each run starts it from zero.
        Constants.clicks = 0;
        for (int click = 1; click <= 2 * threshold; click++) {
            // With threshold 3, clicks 1 to 6 expect false, false, true, false, false, true.
            assertEquals(click % threshold == 0, Utils.showAd(context));
        }
    }

    @Test
    public void loadImagesBuildsOpenableUrlsOnce() throws Exception {
        // Starts from an empty array so the first call has to fill it.
        Images.originalUrls = new String[0];
        Utils.loadImages(context);
        final String[] urls = Images.originalUrls;
        assertEquals(context.getResources().getInteger(R.integer.count), urls.length);
        for (String url : urls) {
            // Stripping the asset prefix and opening the rest proves each URL names an existing
            // asset, since open throws otherwise.
            context.getAssets().open(url.substring("file:///android_asset/".length())).close();
        }
        // A second call must keep the same array instance, shared by all three fields.
        Utils.loadImages(context);
        assertSame(urls, Images.originalUrls);
        assertSame(urls, Images.imageUrls);
        assertSame(urls, Images.imageThumbUrls);
    }
}
