/*
 * Runs the library's share calls on a Robolectric activity so the intent they start can be seen
 * without a device. share() fakes the apps that answer an image/png send, points
 * UnityPlayer.currentActivity at that activity, calls TweetCode and returns what it started; run()
 * feeds share() from system properties and prints the result.
 */
package com.talvemex.tat5u.tweetcodelibrary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Plays Unity's part; README.md gives the commands.
@RunWith(RobolectricTestRunner.class)
public class ShareExample {

    /**
     * Each installed entry must read "package/activityClass"; an entry with no slash throws at the
     * split.
     */
    static Intent share(boolean facebook, String text, String path, String... installed) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before the share call so that code reading this static sees the test's activity.
        UnityPlayer.currentActivity = activity;
        for (String target : installed) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = target.split("/")[0];
            info.activityInfo.name = target.split("/")[1];
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/png"), info);
        }
        if (facebook) {
            TweetCode.FacebookShare(path);
        } else {
            TweetCode.TweetShare(text, path);
        }
        // Only the first started activity is returned, and it is null if none was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void run() {
        String installed = System.getProperty("installed", "");
        // With -Dshare=facebook FacebookShare runs and the text is unused; any other value runs
        // TweetShare.
        Intent intent = share("facebook".equals(System.getProperty("share")), System.getProperty("text"),
                System.getProperty("path", ""), installed.isEmpty() ? new String[0] : installed.split(","));
        System.out.println(intent + " " + intent.getData() + " " + intent.getExtras());
    }
}
