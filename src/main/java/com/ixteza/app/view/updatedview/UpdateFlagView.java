/*
 * Label that shows one of two texts: the neue_story string on a drawable background, or an
 * elapsed-time text on a transparent background. Handlers in this package pick one by calling
 * setAsNew or setAsVor. Construction inflates view_update_flag and binds its text and image
 * children, and showing text hides the image. makeVorLabel parses the update timestamp and counts
 * the minutes since then. It formats that count as minutes, hours or days through vor_pattern,
 * with a singular or plural unit.
 */
package com.ixteza.app.view.updatedview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixteza.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import static com.ixteza.app.util.TimeUtils.HOURS_IN_DAY;
import static com.ixteza.app.util.TimeUtils.MILLIS_IN_SECOND;
import static com.ixteza.app.util.TimeUtils.MINUTES_IN_HOUR;
import static com.ixteza.app.util.TimeUtils.SECONDS_IN_MINUTE;

public class UpdateFlagView extends FrameLayout {


  /**
   * The T and Z are matched as literal text, so the parsed time is read in the device's default
   * zone, not UTC; makeVorLabel corrects for this.
   */
  public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

  /**
   * Stripped before parsing so timestamps with a .000 millisecond part still fit DATE_FORMAT; any
   * other fraction stays and makes parsing fail.
   */
  public static final String REDUNDANT_PART = ".000";

  @InjectView(R.id.text) TextView textView;

  @InjectView(R.id.image) ImageView imageView;

  public UpdateFlagView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  public UpdateFlagView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public UpdateFlagView(Context context) {
    super(context);
    init(context);
  }

  private void init(Context context) {
    inflate(context, R.layout.view_update_flag, this);
    ButterKnife.inject(this);
  }

  /**
   * Package-private; reached through the handler from UpdateFlagFactory.makeNewHandler.
   */
  void setAsNew() {
    textView.setBackgroundResource(R.drawable.view_update_neu_bg);
    setText(getResources().getString(R.string.neue_story));
  }

  void setAsVor(final String updatedDate) {
    // Clears any background left by an earlier setAsNew on the same view.
    textView.setBackgroundColor(Color.TRANSPARENT);
    // makeVorLabel returns null when the date cannot be parsed, and the text view then shows empty
    // text.
    setText(makeVorLabel(getResources(), updatedDate));
  }


  private void setText(final CharSequence text) {
    makeTextVisible(true);
    textView.setText(text);
  }

  private void makeTextVisible(boolean visible) {
    // Text and image exclude each other: true shows the text and hides the image, false does the
    // reverse.
    textView.setVisibility(visible ? VISIBLE : GONE);
    imageView.setVisibility(visible ? GONE : VISIBLE);
  }


  // CHECKSTYLE:OFF
  private static String makeVorLabel(final Resources resources, final String updated) {
    // A new formatter on each call, since SimpleDateFormat keeps mutable state and is not
    // thread-safe.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.GERMAN);
    Date parsedDate;
    try {
      parsedDate = simpleDateFormat.parse(updated.replace(REDUNDANT_PART, ""));
    } catch (ParseException e) {
      return null;
    }

    Calendar currentCalendar = GregorianCalendar.getInstance();
    // Subtracting the zone and daylight saving offsets undoes parsing UTC text as local time. With
    // offset +1 h, "10:00Z" parses as 09:00 UTC. At 10:30 UTC that gives 10:30 - 1:00 - 9:00 = 30
    // minutes.
    int diffInMinutes =
        (int) ((currentCalendar.getTimeInMillis() - currentCalendar
            .get(GregorianCalendar.ZONE_OFFSET) - currentCalendar.get(GregorianCalendar.DST_OFFSET)
            - parsedDate.getTime()) / MILLIS_IN_SECOND / SECONDS_IN_MINUTE);
    // Integer division truncates: 59 minutes stay 0 hours, 125 minutes give 2 hours, and 47 hours
    // give 1 day.
    int diffInHours = diffInMinutes / MINUTES_IN_HOUR;
    int diffInDays = diffInHours / HOURS_IN_DAY;

    String result;
    // The unit is chosen by size: 45 minutes stays in minutes, 90 gives 1 hour, and 3000 minutes
    // is 50 hours, so 2 days. A future timestamp gives a negative count and also takes the minutes
    // branch.
    if (diffInMinutes < MINUTES_IN_HOUR) {
      result = makeVorValue(resources, diffInMinutes, R.string.minute_1, R.string.minutes);
    } else if (diffInHours < HOURS_IN_DAY) {
      result = makeVorValue(resources, diffInHours, R.string.hour_1, R.string.hours);
    } else {
      result = makeVorValue(resources, diffInDays, R.string.day_1, R.string.days);
    }

    return result;
  }

  // CHECKSTYLE:ON

  private static String makeVorValue(final Resources res, final int value, final int ifOne,
      final int otherwise) {
    // vor_pattern receives the number and the unit word as format arguments; the singular resource
    // is used only for exactly 1, so 0 and negative values take the plural.
    return res.getString(R.string.vor_pattern, value, res
        .getString((1 == value) ? ifOne : otherwise));
  }

  private static int getDigitResId(final int digit) {
    int result;

    switch (digit) {
      case 1:
        result = R.drawable.ic_launcher;
        break;
      case 2:
        result = R.drawable.ic_launcher;
        break;
      case 3:
        result = R.drawable.ic_launcher;
        break;
      case 4:
        result = R.drawable.ic_launcher;
        break;
      case 5:
        result = R.drawable.ic_launcher;
        break;
      case 6:
        result = R.drawable.ic_launcher;
        break;
      case 7:
        result = R.drawable.ic_launcher;
        break;
      case 8:
        result = R.drawable.ic_launcher;
        break;
      case 9:
        result = R.drawable.ic_launcher;
        break;
      default:
        result = R.drawable.ic_launcher;
        break;
    }

    return result;
  }





}
