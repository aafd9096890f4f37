package app.subdistrict;

/**
 * Injects the members of a SubdistrictAlbumActivity; its Hilt base casts the component to this type.
 */
public interface SubdistrictAlbumActivityInjector {
  void injectSubdistrictAlbumActivity(com.lanmetor.ui.album.SubdistrictAlbumActivity instance);
}
