/*
 * Keeps a drawer item as plain data: a title resource, the Activity class to open, an inclusive
 * user-level range and a Bundle of boolean extras. Callers build an entry, may chain extra()
 * calls, keep the entries where isFor(level) is true, and open the screen with the Intent from
 * intent().
 */
package com.tallavia.sudlife.lite.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** One entry of the navigation drawer: a screen, the extras it reads, and the user levels that see it. */
public class DrawerEntry {

    public static final int ALL_LEVELS_MIN = 0;
    /**
     * The two-argument constructor uses 0 and 6, so such an entry shows for every level from 0
     * through 6.
     */
    public static final int ALL_LEVELS_MAX = 6;

    private final int titleRes;
    private final Class<? extends Activity> screen;
    private final int minLevel;
    private final int maxLevel;
    /**
     * One Bundle per entry, filled by extra() and copied into each Intent that intent() builds.
     */
    private final Bundle extras = new Bundle();

    public DrawerEntry(int titleRes, Class<? extends Activity> screen, int minLevel, int maxLevel) {
        this.titleRes = titleRes;
        this.screen = screen;
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
    }

    public DrawerEntry(int titleRes, Class<? extends Activity> screen) {
        this(titleRes, screen, ALL_LEVELS_MIN, ALL_LEVELS_MAX);
    }

    /**
     * Returns this so calls chain; putting the same key again replaces the earlier value.
     */
    public DrawerEntry extra(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    /**
     * Both bounds are inclusive: with 0..6, levels 0 and 6 pass while -1 and 7 fail.
     */
    public boolean isFor(int userLevel) {
        return userLevel >= minLevel && userLevel <= maxLevel;
    }

    public Intent intent(Context context) {
        return new Intent(context, screen).putExtras(extras);
    }

    public int getTitleRes() {
        return titleRes;
    }

    public Class<? extends Activity> getScreen() {
        return screen;
    }

    public int getMinLevel() {
        return minLevel;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public Bundle getExtras() {
        return extras;
    }
}
