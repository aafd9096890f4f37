package photopreview;

/**
 * Injects the members of a PhotoPreviewActivity; its Hilt base casts the component to this type.
 */
public interface PhotoPreviewComponent {
  void injectPhotoPreviewActivity(com.lanmetor.ui.photo.PhotoPreviewActivity instance);
}
