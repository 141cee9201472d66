/*
 * Robolectric checks over the app's generated resources: every R field is resolved back to its own
 * package, type and entry and loaded with the loader for its type, a few splash and dev server
 * values are pinned, and the app and splash themes are resolved to confirm which colors, styles
 * and drawables they pull in.
 */
package com.brivilix.tcqdramatizationaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.LayerDrawable;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

  private final Resources res = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void everyIdInRNamesItsOwnResourceAndLoads() throws Exception {
    int count = 0;
    // Walks every nested class of R, such as R.string or R.style, and every int field declared in
    // it.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        String name = type.getSimpleName() + "/" + field.getName();
        assertEquals(name, "com.brivilix.tcqdramatizationaudio", res.getResourcePackageName(id));
        assertEquals(name, type.getSimpleName(), res.getResourceTypeName(id));
        // Entry names may hold dots, as style names do, while R fields use underscores, so
        // Theme.App.SplashScreen matches Theme_App_SplashScreen.
        assertEquals(name, field.getName(), res.getResourceEntryName(id).replace('.', '_'));
        switch (type.getSimpleName()) {
          case "string":
            assertNotNull(name, res.getString(id));
            break;
          case "color":
            res.getColor(id, null);
            break;
          case "integer":
            res.getInteger(id);
            break;
          case "drawable":
          case "mipmap":
            assertNotNull(name, res.getDrawable(id, null));
            break;
          case "raw":
            try (InputStream in = res.openRawResource(id)) {
              // Reading one byte proves the raw resource opens; try-with-resources closes the
              // stream.
              in.read();
            }
            break;
          case "style":
            res.newTheme().applyStyle(id, true);
            break;
          default:
            // A resource type with no case above fails the test rather than being skipped.
            throw new AssertionError("unexpected resource type " + name);
        }
        count++;
      }
    }
    // The total must be updated whenever a resource is added or removed.
    assertEquals(399, count);
  }

  @Test
  public void splashAndDevServerValues() {
    assertEquals("contain", res.getString(R.string.expo_splash_screen_resize_mode));
    assertEquals("false", res.getString(R.string.expo_splash_screen_status_bar_translucent));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void themesJoinTheirParts() {
    Resources.Theme app = res.newTheme();
    app.applyStyle(R.style.AppTheme, true);
    TypedArray a = app.obtainStyledAttributes(new int[] {
        android.R.attr.colorPrimary, android.R.attr.colorPrimaryDark,
        android.R.attr.editTextStyle, android.R.attr.editTextBackground});
    assertEquals(res.getColor(R.color.colorPrimary, null), a.getColor(0, 0));
    assertEquals(res.getColor(R.color.colorPrimaryDark, null), a.getColor(1, 0));
    // editTextStyle and editTextBackground resolve to resource ids, not values, so getResourceId
    // is compared.
    assertEquals(R.style.ResetEditText, a.getResourceId(2, 0));
    assertEquals(R.drawable.rn_edit_text_material, a.getResourceId(3, 0));
    a.recycle();

    TypedArray edit = app.obtainStyledAttributes(R.style.ResetEditText, new int[] {android.R.attr.padding});
    // -1 is the fallback, so the assert fails if ResetEditText sets no padding at all rather than
    // passing on a default.
    assertEquals(0, edit.getDimensionPixelSize(0, -1));
    edit.recycle();

    Resources.Theme splash = res.newTheme();
    splash.applyStyle(R.style.Theme_App_SplashScreen, true);
    TypedArray s = splash.obtainStyledAttributes(new int[] {android.R.attr.windowBackground, android.R.attr.colorPrimary});
    assertEquals(R.drawable.splashscreen, s.getResourceId(0, 0));
    assertEquals(res.getColor(R.color.colorPrimary, null), s.getColor(1, 0));
    s.recycle();

    LayerDrawable layers = (LayerDrawable) res.getDrawable(R.drawable.splashscreen, null);
    assertEquals(2, layers.getNumberOfLayers());
  }
}
