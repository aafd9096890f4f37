package app.ui.collected;

import com.lanmetor.ui.collection.subdistrict.CollectedSubdistrictListActivity;

/**
 * Injects the members of a CollectedSubdistrictListActivity.
 */
public interface CollectedSubdistrictListActivityInjector {
  void injectCollectedSubdistrictListActivity(CollectedSubdistrictListActivity activity);

}
