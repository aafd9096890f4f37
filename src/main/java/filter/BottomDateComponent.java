package filter;

import com.lanmetor.ui.filter.area.BottomDateDialog;

/**
 * Injects the members of a BottomDateDialog.
 */
public interface BottomDateComponent {
  void injectBottomDateDialog(BottomDateDialog dialog);

}
