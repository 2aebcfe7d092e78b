package elvelor.core.dexbuild.org;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements ViewContract {

  public static boolean enabledFlag;

  /**
   * Passes the subclass's Context and attributes on to ConstraintLayout's constructor.
   */
  protected BaseConstraintLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

}
