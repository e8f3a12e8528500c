/*
 * Combines unrelated roles. parseValue reads two numbers as percentages scaled into an o3.d_2, and
 * zza_3 returns an int taken from la_2.B. authenticate always returns null, so OkHttp makes no
 * retry with credentials. setVisibilityFlag writes visibility bits into View.mViewFlags by
 * reflection, looking the field up once and caching it in the static fields.
 */
package animation;

import android.graphics.Matrix;
import android.view.View;

import h9.la_2;

import java.lang.reflect.Field;

import n9.n0_2;
import n9.o0_2;
import n9.p0_2;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class ViewFlagsAccessor implements ValueParser, n0_2, Authenticator {
  /**
   * Set once by setVisibilityFlag; stays null when View has no such field.
   */
  public static Field viewFlagsField;
  public static boolean viewFlagsFieldResolved;

  public static final ViewFlagsAccessor primaryInstance = new ViewFlagsAccessor();
  public static final ViewFlagsAccessor secondaryInstance = new ViewFlagsAccessor();
  public static l2.a_2 interpolatorCache;
  public static final ViewFlagsAccessor tertiaryInstance = new ViewFlagsAccessor();

  @Override
  public Object parseValue(m3.c_2 reader, float scale) throws m3.b_2 {
    boolean isArray = reader.Q() == 1;
    if (isArray) {
      reader.b();
    }

    // Each value is divided by 100 and then multiplied by scale, so 50 and 200 at scale 2 give 1.0
    // and 4.0.
    float x = (float) reader.J();
    float y = (float) reader.J();

    // Entries after the first two are not used in the result.
    while (reader.x()) {
      reader.Y();
    }

    if (isArray) {
      reader.i();
    }

    return new o3.d_2(
        x / 100.0f * scale,
        y / 100.0f * scale);
  }

  @Override
  public Object zza_3() {
    o0_2 flagSource = p0_2.b;
    return (int) la_2.B.zza().b();
  }

  @Override
  public Request authenticate(Route route, Response response) {
    return null;
  }

  public void resetTransform(View view) {
    throw null;
  }

  public float getElevation(View view) {
    throw null;
  }

  public void applyShadow(com.google.android.material.shape.ShapePath canvas, float elevation, float startY, float endY) {
    throw null;
  }

  public void clearViewState(View view) {
    throw null;
  }

  public void setPadding(View view, int left, int top, int right, int bottom) {
    throw null;
  }

  public void setAlphaValue(View view, float alpha) {
    throw null;
  }

  public void setMatrixValue(View view, Matrix matrix) {
    throw null;
  }

  public void getMatrixValue(View view, Matrix outMatrix) {
    throw null;
  }

  // Writes the visibility bits of View.mViewFlags directly through reflection.
  public void setVisibilityFlag(View view, int visibility) {
    // The lookup runs at most once; a failed lookup is still marked resolved, so later calls
    // return at the null check.
    if (!viewFlagsFieldResolved) {
      try {
        viewFlagsField = View.class.getDeclaredField("mViewFlags");
        viewFlagsField.setAccessible(true);
      } catch (NoSuchFieldException ignored) {
      }
      viewFlagsFieldResolved = true;
    }
    if (viewFlagsField == null) {
      return;
    }
    try {
      int viewFlags = viewFlagsField.getInt(view);
      // ~0xC clears bits 2 and 3 before the OR, so visibility should only use those bits. For
      // example, flags 0x15 become 0x11, and visibility 0x8 gives 0x19.
      viewFlagsField.setInt(view, (viewFlags & ~0xC) | visibility);
    } catch (IllegalAccessException ignored) {
    }
  }
}
