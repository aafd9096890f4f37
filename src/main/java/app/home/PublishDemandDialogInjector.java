package app.home;

import com.lanmetor.ui.home.PublishDemandDialog;

/**
 * Injects the members of a PublishDemandDialog.
 */
public interface PublishDemandDialogInjector {
  /**
   * Fills the injectable members of a dialog that already exists.
   */
  void injectPublishDemandDialog(PublishDemandDialog activity);

}
