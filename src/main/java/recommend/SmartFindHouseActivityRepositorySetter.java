package recommend;

import com.lanmetor.ui.recommend.SmartFindHouseActivity;
import app.repository.Repository;

/** Sets the injected repository of a SmartFindHouseActivity. */
public final class SmartFindHouseActivityRepositorySetter {
  /**
   * Assigns the lateinit field directly; Hilt runs this as the screen is created, before its own code reads the field.
   */
  public static void setRepository(SmartFindHouseActivity instance, Repository repository) {
    instance.repository = repository;
  }
}
