/*
 * Checks both share calls through ShareExample.share: each must open the app's store page when the
 * app's package offers only an unrelated activity, and must otherwise send the image to the app's
 * own activity.
 */
package com.talvemex.tat5u.tweetcodelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TweetCodeTest {

    @Test
    public void tweetShareSendsTextAndImageToTwitterElseOpensStore() {
        // Twitter's send must carry the text as well as the image.
        assertEquals("Hi", check(false, "com.twitter.android", "com.twitter").getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void facebookShareSendsImageAloneToFacebookElseOpensStore() {
        // Facebook's send must leave the text out, even though "Hi" is passed.
        assertFalse(check(true, "com.facebook.katana", "com.facebook").hasExtra(Intent.EXTRA_TEXT));
    }

    // The app's package with an activity class named outside it opens the store; its real activity gets the send.
    private static Intent check(boolean facebook, String app, String prefix) {
        assertEquals("market://details?id=" + app, ShareExample.share(facebook, "Hi", "/a.png", app + "/x.Share").getDataString());
        Intent send = ShareExample.share(facebook, "Hi", "/a.png", app + "/" + prefix + ".Composer");
        assertEquals(prefix + ".Composer", send.getComponent().getClassName());
        assertEquals(Uri.parse("file:///a.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        return send;
    }
}
