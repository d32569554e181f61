/*
 * Base image view for avatars that reworks every non-null drawable before showing it.
 * setImageDrawable turns the drawable into a bitmap and hands it, with the current layout params,
 * to the subclass's getDrawableToDisplay. The returned drawable is shown and faded in from
 * transparent to opaque. Null, and drawables that cannot become a bitmap, are shown as given with
 * no fade. getAverageColor lets subclasses derive a tint from an image.
 */
package com.ixteza.app.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

public abstract class AbstractAvatarView extends ImageView {

  /**
   * Stored and exposed to subclasses through isUseShadow; the base drawing path here never reads
   * it.
   */
  private boolean useShadow = false;

  protected boolean isUseShadow() {
    return useShadow;
  }

  public void setUseShadow(boolean useShadow) {
    this.useShadow = useShadow;
  }

  /**
   * Fade-in length in milliseconds, passed to ObjectAnimator.setDuration.
   */
  public static final int APPEAR_ANIMATION_DURATION = 300;

  public AbstractAvatarView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  public AbstractAvatarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public AbstractAvatarView(Context context) {
    super(context);
    init(context);
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
    boolean needAnimate = false;

    if (null != drawable) {
      Bitmap drawableAsBitmap = drawableToBitmap(drawable);
      if (null != drawableAsBitmap) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Layout params are passed on exactly as getLayoutParams returns them, so the subclass
        // alone decides how to size the result from them.
        drawable = getDrawableToDisplay(drawableAsBitmap, layoutParams);
        needAnimate = true;
      }

    }
    // Runs after the conversion, so the base ImageView holds the processed drawable rather than
    // the one the caller passed.
    super.setImageDrawable(drawable);

    if (needAnimate) {
      // Animates the view's own alpha, so each converted image starts fully transparent and
      // reaches full opacity after 300 ms.
      ObjectAnimator anim = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
      anim.setDuration(APPEAR_ANIMATION_DURATION);
      anim.start();
    }
  }

  protected abstract Drawable getDrawableToDisplay(final Bitmap drawableToBitmap,
      final ViewGroup.LayoutParams layoutParams);

  /**
   * Called from each constructor, before any subclass constructor body runs, so an override cannot
   * rely on subclass fields being set yet.
   */
  protected void init(Context context) {
    setScaleType(ScaleType.FIT_XY);
  }

  /**
   * A BitmapDrawable yields the bitmap it wraps. Any other drawable is drawn onto a new ARGB_8888
   * bitmap at its intrinsic size; one without an intrinsic size, such as a color, yields null.
   */
  private static Bitmap drawableToBitmap(Drawable drawable) {
    Bitmap bitmap;

    if (drawable instanceof BitmapDrawable) {
      bitmap = ((BitmapDrawable) drawable).getBitmap();
    } else if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
      bitmap = null;
    } else {
      bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
          Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      drawable.draw(canvas);
    }

    return bitmap;
  }

  protected static int getAverageColor(final Bitmap bitmap) {
    // Scaling down to one pixel with filtering blends the image's pixels, and that pixel's ARGB
    // value serves as an approximate average color.
    Bitmap onePixelBitmap = Bitmap.createScaledBitmap(bitmap, 1, 1, true);

    return onePixelBitmap.getPixel(0, 0);
  }


}
