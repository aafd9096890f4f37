package components;

import com.lanmetor.im.conversation.ImHelpFindHouseDialog;

/**
 * Injects the members of a ImHelpFindHouseDialog.
 */
public interface ImHelpFindHouseDialogComponent {
  void injectImHelpFindHouseDialog(ImHelpFindHouseDialog arg0);
}
