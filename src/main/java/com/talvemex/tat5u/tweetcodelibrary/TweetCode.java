/*
 * Shares a PNG file from Unity's current activity to an installed Twitter or Facebook app, or
 * opens that app's store page when none is found. Each method finds the activities that accept
 * image/png sends, pins the intent to the first whose class name holds the app's prefix, then
 * attaches the file.
 */
package com.talvemex.tat5u.tweetcodelibrary;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.util.List;

public class TweetCode {

    // ツイート(Tweet) or fb(Share)
    public static void TweetShare(String text,String path) {
        boolean flagInstallation = false;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");

        PackageManager pm = UnityPlayer.currentActivity.getPackageManager();
        // The query runs before any extras are added, so only the action and the image/png type
        // decide which activities match.
        List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        for (int i = 0; i < list.size(); ++i) {
            // パッケージにtwitter関連アプリの文字列が含まれるかどうかで判断
            if (list.get(i).activityInfo.name.contains("com.twitter")) {
                intent.setClassName(list.get(i).activityInfo.packageName, list.get(i).activityInfo.name);
                flagInstallation = true;
                break;
            }
        }
        if (flagInstallation) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(path)) );
            UnityPlayer.currentActivity.startActivity(intent);

        } else {
            // ダウンロードさせるページへ移動
            Uri uri = Uri.parse("market://details?id="+"com.twitter.android");
            // The market: URI needs an app that handles it, or startActivity throws
            // ActivityNotFoundException.
            Intent i =   new Intent(Intent.ACTION_VIEW, uri);
            UnityPlayer.currentActivity.startActivity(i);

        }
    }


    public static void FacebookShare(String path) {
        boolean flagInstallation = false;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");

        PackageManager pm = UnityPlayer.currentActivity.getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        for (int i = 0; i < list.size(); ++i) {
            // パッケージにfacebook関連アプリの文字列が含まれるかどうかで判断
            if (list.get(i).activityInfo.name.contains("com.facebook")) {
                intent.setClassName(list.get(i).activityInfo.packageName, list.get(i).activityInfo.name);
                flagInstallation = true;
                break;
            }
        }
        if (flagInstallation) {
            // Only the image is attached here; unlike the Twitter branch, no text extra is set.
            intent.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(path)) );
            UnityPlayer.currentActivity.startActivity(intent);

        } else {
            // ダウンロードさせるページへ移動
            Uri uri = Uri.parse("market://details?id="+"com.facebook.katana");
            Intent i =   new Intent(Intent.ACTION_VIEW, uri);
            UnityPlayer.currentActivity.startActivity(i);

        }
    }

}
