package components;

import com.lanmetor.ui.recommend.SmartFindHouseDialog2;

/**
 * Injects the members of a SmartFindHouseDialog2.
 */
public interface SmartFindHouseDialog2Component {
  void injectSmartFindHouseDialog2(SmartFindHouseDialog2 arg0);
}
