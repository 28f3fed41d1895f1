/*
 * Re-exports the styleable arrays and attribute indexes under app-level names, so custom views
 * read their XML attributes through one class.
 */
package app;

import com.maxxnation.workout_for_men.R;

/**
 * Styleable arrays and attribute indexes of the app's custom views.
 */
public final class StyleableRes {
  public static final int[] customCropCenteredImageView = R.styleable.CustomCropCenteredImageView;
  public static final int customCropCenteredImageViewAlign = R.styleable.CustomCropCenteredImageView_align;
  /**
   * Each errorEditText index below is a position in this array and is only meaningful on a
   * TypedArray obtained with it.
   */
  public static final int[] errorEditText = R.styleable.ErrorEditText;
  public static final int errorEditTextFocusable = R.styleable.ErrorEditText_focusable;
  public static final int errorEditTextHint = R.styleable.ErrorEditText_hint;
  public static final int errorEditTextInputType = R.styleable.ErrorEditText_inputType;
  public static final int errorEditTextShowCalendarIcon = R.styleable.ErrorEditText_showCalendarIcon;
  public static final int errorEditTextShowErrorIcon = R.styleable.ErrorEditText_showErrorIcon;
  public static final int errorEditTextTitle = R.styleable.ErrorEditText_title;
}
