package city;

import com.lanmetor.ui.filter.city.BottomCityDialog;

/**
 * Injects the members of a BottomCityDialog.
 */
public interface BottomCityInjector {
  void injectDialog(BottomCityDialog dialog);

}
