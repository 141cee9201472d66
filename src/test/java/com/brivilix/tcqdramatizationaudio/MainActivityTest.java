/*
 * Robolectric test that resolves the package's launch intent, checks it targets MainActivity with
 * the splash theme declared in the manifest, then runs the lifecycle and checks the theme, resumed
 * state and title the activity ends up with after onCreate.
 */
package com.brivilix.tcqdramatizationaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void launcherOpensMainActivityInSplashThenAppTheme() throws Exception {
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("com.brivilix.tcqdramatizationaudio");
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch);
    MainActivity activity = controller.get();
    // Read before setup, so the theme seen is the manifest one, not the one onCreate sets.
    ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
    assertEquals(R.style.Theme_App_SplashScreen, info.getThemeResource());

    // setup drives create, start and resume; the setTheme call in onCreate must replace the splash
    // theme by the time it returns.
    controller.setup();
    assertTrue(activity.isResumed());
    assertEquals(R.style.AppTheme, activity.getThemeResId());
    assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
  }
}
