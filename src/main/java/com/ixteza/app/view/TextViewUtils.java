/*
 * Static helpers that find a TextView by id under an Activity, a View or a Dialog, and optionally
 * set its text. Each setText overload calls the matching getTextView and sets either a string
 * resource id or a literal string. It then returns the TextView so the caller can keep working
 * with it. An id that names a widget of another type throws ClassCastException. A missing id
 * returns null from the getters and throws NullPointerException in the setters.
 */
package com.ixteza.app.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

public final class TextViewUtils {

  // ====================================================================================================
  // Constructor
  // ====================================================================================================
  private TextViewUtils() {}

  // ====================================================================================================
  // Setters
  // ====================================================================================================


  public static TextView setText(final Activity ac, final int textViewId, final int textId) {
    TextView textView = getTextView(ac, textViewId);
    textView.setText(textId);

    return textView;
  }

  /**
   * Used for literal text; a null string leaves the view showing empty text.
   */
  public static TextView setText(final Activity ac, final int textViewId, final String text) {
    TextView textView = getTextView(ac, textViewId);
    textView.setText(text);

    return textView;
  }

  /**
   * Searches only the given view and its descendants.
   */
  public static TextView setText(final View view, final int textViewId, final int textId) {
    TextView textView = getTextView(view, textViewId);
    textView.setText(textId);

    return textView;
  }

  public static TextView setText(final View view, final int textViewId, final String text) {
    TextView textView = getTextView(view, textViewId);
    textView.setText(text);

    return textView;
  }

  /**
   * The lookup goes through the dialog's window, so it finds views only after the dialog's content
   * has been set.
   */
  public static TextView setText(final Dialog dialog, final int textViewId, final int textId) {
    TextView textView = getTextView(dialog, textViewId);
    textView.setText(textId);

    return textView;
  }

  public static TextView setText(final Dialog dialog, final int textViewId, final String text) {
    TextView textView = getTextView(dialog, textViewId);
    textView.setText(text);

    return textView;
  }
  // ====================================================================================================
  // Getters
  // ====================================================================================================

  public static TextView getTextView(final Activity ac, final int textViewId) {
    return (TextView) ac.findViewById(textViewId);
  }

  public static TextView getTextView(final View view, final int textViewId) {
    return (TextView) view.findViewById(textViewId);
  }

  public static TextView getTextView(final Dialog dialog, final int textViewId) {
    return (TextView) dialog.findViewById(textViewId);
  }

}
