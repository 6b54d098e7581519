// Stand-in for Unity's UnityPlayer, which the game's Unity build brings.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    /**
     * Only this field exists here, and only tests assign it.
     */
    public static Activity currentActivity;
}
