/*
 * A Button subclass with only the XML-inflation constructor, adding no behaviour.
 */
package com.sysarel.customcomponents.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** The app's button. */
public class FleetButton extends Button {

  public FleetButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
