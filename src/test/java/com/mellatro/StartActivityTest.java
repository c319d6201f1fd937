/*
 * Robolectric tests launch StartActivity and check what launch leaves behind: a signature-level
 * permission in the manifest, the loading view and its height, the stored icon preference, the
 * values written into MyGlobal's static fields, and the fullscreen flag. Each test builds its own
 * activity through launch(). A later test reads only the state that its own launches produce.
 */
package com.mellatro;

import static org.junit.Assert.*;

import android.content.pm.PermissionInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;

import com.mellatro.sat.Manifest;
import com.mellatro.sat.R;

import controlvariable.MyGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * setup() moves the activity through create, start, resume and visible, so views are laid out
     * and window flags are set before any assertion runs.
     */
    private static ActivityController<StartActivity> launch() {
        return Robolectric.buildActivity(StartActivity.class).setup();
    }

    private static int displayHeight(StartActivity activity) {
        return activity.getWindowManager().getDefaultDisplay().getHeight();
    }

    @Test
    public void manifestDeclaresTheAppsOwnPermission() throws Exception {
        PermissionInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        // The permission must belong to the app's own package and use signature protection, so
        // only apps signed with the same key can hold it.
        assertEquals("com.mellatro.sat", info.packageName);
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.getProtection());
    }

    @Test
    public void launchShowsLoadingLayoutAndStoresIcon() {
        StartActivity activity = launch().get();
        assertNotNull(activity.findViewById(R.id.llLoading));
        assertEquals(R.drawable.icon192,
                PreferenceManager.getDefaultSharedPreferences(activity).getInt("pref_icon", 0));
    }

    @Test
    public void launchSetsThisAppsGlobals() {
        launch();
        assertEquals("sat", MyGlobal.end_name);
        // Index 4 and index 30 are expected to be 0, the default for int array slots, which means
        // launch never assigns those slots.
        assertEquals(31, MyGlobal.cate_icon.length);
        assertEquals(R.drawable.feature4, MyGlobal.cate_icon[3]);
        assertEquals(0, MyGlobal.cate_icon[4]);
        assertEquals(R.drawable.large_cate1, MyGlobal.cate_icon[21]);
        assertEquals(R.drawable.large_cate6, MyGlobal.cate_icon[26]);
        assertEquals(0, MyGlobal.cate_icon[30]);
        assertEquals(6, MyGlobal.pack_list.length);
        assertEquals("805573", MyGlobal.flashcard_keyword[1]);
        assertEquals("1000 sparknote SAT", MyGlobal.flashcard_keyword_show[1]);
        assertEquals("188590", MyGlobal.flashcard_keyword[9]);
        assertEquals("SAT Prep 3", MyGlobal.flashcard_keyword_show[9]);
    }

    @Test
    public void startingShowsLoadingOverTheDisplayHeight() {
        StartActivity activity = launch().get();
        View loading = activity.findViewById(R.id.llLoading);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // With an offset of zero, Starting.start makes the view the full display height, and
        // setup's layout pass makes getHeight report it.
        assertEquals(displayHeight(activity), loading.getHeight());
    }

    @Test
    public void fullscreenFollowsThePreference() {
        int flags = launch().get().getWindow().getAttributes().flags;
        assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("fullscreen", false).commit();
        flags = launch().get().getWindow().getAttributes().flags;
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Test
    public void focusChangeFitsLoadingBelowTheBars() {
        StartActivity activity = launch().get();
        // If the offset is display minus content, say 800 minus 752, then Starting.start sets 800
        // - 48 = 752, the content height.
        activity.onWindowFocusChanged(true);
        int content = activity.findViewById(android.R.id.content).getHeight();
        assertTrue(content < displayHeight(activity));
        assertEquals(content, activity.findViewById(R.id.llLoading).getLayoutParams().height);
    }

    @Test
    public void stopFinishesTheActivity() {
        // The activity must call finish itself once it is stopped.
        assertTrue(launch().pause().stop().get().isFinishing());
    }
}
