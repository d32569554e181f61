/*
 * Avatar view that crops the incoming bitmap to a square with rounded corners, using the layout
 * width for both sides. It then draws that square over a rounded rectangle the size of the layout
 * width and height, filled with the image's average color. The corner radius comes from the
 * avatar_corner dimension and is read once at construction. The intermediate rounded bitmap is
 * recycled after the shaded copy is drawn, so the returned drawable keeps only the final bitmap.
 */
package com.ixteza.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.ixteza.app.R;

public class MPBAvatarView extends AbstractAvatarView {

  /**
   * Radius in pixels, used both for the image mask and for the tinted background rectangle.
   */
  private int cornerRadius;

  public MPBAvatarView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  public MPBAvatarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public MPBAvatarView(Context context) {
    super(context);
    init();
  }

  private void init() {
    cornerRadius = getResources().getDimensionPixelSize(R.dimen.avatar_corner);
  }

  @Override
  protected Drawable getDrawableToDisplay(final Bitmap drawableToBitmap,
      final ViewGroup.LayoutParams layoutParams) {
    // Uses layoutParams.width for both sides, so the layout must give a positive pixel width;
    // wrap_content and match_parent are negative constants.
    Bitmap roundedCornerBitmap = getRoundedCornerBitmap(drawableToBitmap, layoutParams.width);
    Bitmap shaded = shade(roundedCornerBitmap, layoutParams.width, layoutParams.height);
    // Recycled only after shade has copied it into its own output; recycling it earlier would
    // leave shade drawing from a recycled bitmap.
    roundedCornerBitmap.recycle();
    return new BitmapDrawable(getResources(), shaded);
  }

  /**
   * size is used for both sides. The source is stretched into that square whatever its
   * aspect ratio.
   */
  public Bitmap getRoundedCornerBitmap(Bitmap bitmap, int size) {

    Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);

    final int color = 0xff424242;
    final Paint paint = new Paint();
    final Rect rect = new Rect(0, 0, size, size);
    final RectF rectF = new RectF(rect);
    final float roundPx = cornerRadius;

    paint.setAntiAlias(true);
    canvas.drawARGB(0, 0, 0, 0);
    paint.setColor(color);
    // This opaque rounded shape acts as the mask, and its gray never shows because SRC_IN below
    // keeps only source pixels where the shape has alpha.
    canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

    // SRC_IN keeps the source bitmap only where the mask is already drawn, which cuts the corners
    // to the rounded shape.
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    canvas.drawBitmap(bitmap, null, rect, paint);

    return output;
  }

  private Bitmap shade(Bitmap rounded, final int width, final int height) {
    Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    // The average is taken from the rounded bitmap, so its transparent corners are among the
    // pixels that get blended.
    int avgColor = AbstractAvatarView.getAverageColor(rounded);
    final float roundPx = cornerRadius;
    Canvas canvas = new Canvas(output);

    final Paint bgPaint = new Paint();
    bgPaint.setAntiAlias(true);
    bgPaint.setColor(avgColor);
    final Paint fgPaint = new Paint();
    fgPaint.setAntiAlias(true);

    // bg
    RectF bgRectF = new RectF(0, 0, width, height);

    canvas.drawRoundRect(bgRectF, roundPx, roundPx, bgPaint);

    // fg
    canvas.drawBitmap(rounded, 0, 0, fgPaint);

    return output;
  }

}
