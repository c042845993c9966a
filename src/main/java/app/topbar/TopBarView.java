/*
 * A horizontal bar built in code from three TextViews added in order: left button, logo, right
 * button. Only the logo takes spare width, so it stays between the buttons. All three start GONE.
 * setButtonLeft and setButtonRight show a button and wire BACK to the activity's back dispatcher.
 * setLogoEnabled shows or hides the logo, and setBarStyle sets the background colour.
 */
package app.topbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.R;

/** The bar above the panels: a left and a right button around the app's logo. */
public class TopBarView extends LinearLayout {

  private final TextView buttonLeft;
  private final TextView logo;
  private final TextView buttonRight;

  public TopBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setGravity(Gravity.CENTER_VERTICAL);
    buttonLeft = addText(context, 0);
    logo = addText(context, 1);
    logo.setText(R.string.app_name);
    logo.setGravity(Gravity.CENTER);
    buttonRight = addText(context, 0);
  }

  /**
   * Weight 0 gives a wrap-content child. Any other weight gets width 0, so the weight alone sizes
   * it; for example, weight 1 takes all the width the two buttons leave. The padding is 24 raw
   * pixels, not dp.
   */
  private TextView addText(Context context, float weight) {
    TextView view = new TextView(context);
    view.setPadding(24, 0, 24, 0);
    view.setVisibility(GONE);
    addView(view, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0,
        LayoutParams.WRAP_CONTENT, weight));
    return view;
  }

  public void setBarStyle(BarStyle style) {
    setBackgroundColor(style.background);
  }

  public void setButtonLeft(ButtonType type) {
    setButton(buttonLeft, type);
  }

  public void setButtonRight(ButtonType type) {
    setButton(buttonRight, type);
  }

  private void setButton(TextView button, ButtonType type) {
    button.setVisibility(type == ButtonType.NONE ? GONE : VISIBLE);
    button.setText(type == ButtonType.BACK ? getContext().getString(R.string.topbar_back) : "");
    // BACK needs the view's context to be a ComponentActivity. NONE clears the listener that an
    // earlier BACK set.
    button.setOnClickListener(type == ButtonType.BACK
        ? v -> ((ComponentActivity) getContext()).getOnBackPressedDispatcher().onBackPressed()
        : null);
  }

  public void setLogoEnabled(boolean enabled) {
    // INVISIBLE rather than GONE keeps the logo's width, so the right button does not slide left.
    logo.setVisibility(enabled ? VISIBLE : INVISIBLE);
  }

  public enum BarStyle {
    SECONDARY(Color.rgb(241, 243, 244));

    private final int background;

    BarStyle(int background) {
      this.background = background;
    }
  }

  public enum ButtonType {
    NONE,
    BACK
  }

  /** Gives the top bar at a place of the screen, or null where there is none. */
  public interface TopbarAccessor {

    TopBarView getTopbar(Place place);

    enum Place {
      MAIN
    }
  }
}
