package ui.adapter;

import com.lanmetor.ui.recommend.SmartFindHouseActivity;

/**
 * Injects the members of a SmartFindHouseActivity.
 */
public interface SmartFindHouseComponent {
  void injectSmartFindHouseActivity(SmartFindHouseActivity arg0);
}
