package filter;

import com.lanmetor.ui.filter.area.BottomAreaDialog;

/**
 * Injects the members of a BottomAreaDialog.
 */
public interface BottomAreaComponent {
  void injectBottomAreaDialog(BottomAreaDialog dialog);

}
