package searchinjection;

import com.lanmetor.ui.search.AddressSearchActivity;

/**
 * Injects the members of a AddressSearchActivity.
 */
public interface AddressSearchActivity_GeneratedInjector {
  void injectAddressSearchActivity(AddressSearchActivity activity);

}
