package housedetail;

/**
 * Injects the members of a KdyHouseDetailActivity; its Hilt base casts the component to this type.
 */
public interface KdyHouseDetailActivityInjector {
  void injectKdyHouseDetailActivity(com.lanmetor.ui.house.detail.KdyHouseDetailActivity instance);
}
