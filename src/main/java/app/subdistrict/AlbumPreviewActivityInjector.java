package app.subdistrict;

/**
 * Injects the members of a AlbumPreviewActivity; its Hilt base casts the component to this type.
 */
public interface AlbumPreviewActivityInjector {
  void injectAlbumPreviewActivity(com.lanmetor.ui.album.AlbumPreviewActivity instance);
}
