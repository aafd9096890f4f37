package areagroup;

import com.lanmetor.ui.filter.area.group.BottomAreaGroupDialog;

/**
 * Injects the members of a BottomAreaGroupDialog.
 */
public interface BottomAreaGroupInjector {
  void injectDialog(BottomAreaGroupDialog dialog);

}
