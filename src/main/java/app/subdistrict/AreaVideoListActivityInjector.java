package app.subdistrict;

/**
 * Injects the members of a AreaVideoListActivity; its Hilt base casts the component to this type.
 */
public interface AreaVideoListActivityInjector {
  void injectAreaVideoListActivity(com.lanmetor.ui.album.AreaVideoListActivity instance);
}
