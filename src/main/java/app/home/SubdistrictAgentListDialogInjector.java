package app.home;

import com.lanmetor.ui.home.SubdistrictAgentListDialog;

/**
 * Injects the members of a SubdistrictAgentListDialog.
 */
public interface SubdistrictAgentListDialogInjector {
  /**
   * Fills the injectable members of a dialog that already exists.
   */
  void injectSubdistrictAgentListDialog(SubdistrictAgentListDialog activity);

}
