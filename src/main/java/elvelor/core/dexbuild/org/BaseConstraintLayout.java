package elvelor.core.dexbuild.org;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements ViewContract {

  public static boolean enabledFlag;

  /**
   * Passes a null Context and null attributes to ConstraintLayout's constructor.
   */
  protected BaseConstraintLayout() {
    super(null, null);
  }

}
