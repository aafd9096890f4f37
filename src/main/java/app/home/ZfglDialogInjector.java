package app.home;

import com.lanmetor.ui.home.ZfglDialog;

/**
 * Injects the members of a ZfglDialog.
 */
public interface ZfglDialogInjector {
  /**
   * Fills the injectable members of a dialog that already exists.
   */
  void injectZfglDialog(ZfglDialog activity);

}
