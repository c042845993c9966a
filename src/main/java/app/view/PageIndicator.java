/*
 * A view that draws count dots centred across its width. setCount and setPosition store the value
 * and invalidate, so onDraw repaints.
 */
package app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of dots, one a page, with the current page's dot filled. */
public class PageIndicator extends View {

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private int count;
  private int position;

  public PageIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setCount(int count) {
    this.count = count;
    invalidate();
  }

  public void setPosition(int position) {
    this.position = position;
    invalidate();
  }

  public int getPosition() {
    return position;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float radius = getHeight() / 4f;
    // Centres are 3 radii apart, so the row spans (count-1)*3r and starts half that left of
    // centre. For example, height 40, width 200 and count 3 give r=10 and centres at 70, 100 and
    // 130.
    float start = getWidth() / 2f - (count - 1) * 1.5f * radius;
    for (int i = 0; i < count; i++) {
      paint.setColor(i == position ? Color.DKGRAY : Color.LTGRAY);
      canvas.drawCircle(start + i * 3 * radius, getHeight() / 2f, radius, paint);
    }
  }
}
