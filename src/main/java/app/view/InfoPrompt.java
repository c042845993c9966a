/*
 * A dialog inflated from prompt_info whose title and text are set when a Builder is made. The
 * builder then binds the optional primary and secondary buttons and a dismiss listener, and
 * create() returns the same prompt it has been filling.
 */
package app.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import app.R;

/** A dialog with a title, a text and up to two actions. */
public class InfoPrompt extends Dialog {

  private InfoPrompt(Activity activity) {
    super(activity);
    setContentView(R.layout.prompt_info);
  }

  public interface Action {
    void onAction(InfoPrompt prompt);
  }

  public static class Builder {

    private final InfoPrompt prompt;

    public Builder(Activity activity, int titleRes, int infoRes) {
      prompt = new InfoPrompt(activity);
      ((TextView) prompt.findViewById(R.id.prompt_title)).setText(titleRes);
      ((TextView) prompt.findViewById(R.id.prompt_info)).setText(infoRes);
    }

    public Builder setPrimaryAction(int textRes, Action action) {
      return setAction(R.id.prompt_primary, textRes, action);
    }

    public Builder setSecondaryAction(int textRes, Action action) {
      return setAction(R.id.prompt_secondary, textRes, action);
    }

    /**
     * Each click passes the prompt to the action, which decides whether to dismiss it; nothing
     * here closes the dialog. Setting the same button twice replaces its text and listener.
     */
    private Builder setAction(int buttonId, int textRes, Action action) {
      Button button = prompt.findViewById(buttonId);
      button.setText(textRes);
      button.setOnClickListener(v -> action.onAction(prompt));
      return this;
    }

    public Builder setOnDismiss(DialogInterface.OnDismissListener listener) {
      prompt.setOnDismissListener(listener);
      return this;
    }

    public InfoPrompt create() {
      return prompt;
    }
  }
}
