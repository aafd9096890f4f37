package videoinjection;

/**
 * Injects the members of a VideoListPlayerActivity; its Hilt base casts the component to this type.
 */
public interface VideoListPlayerActivityInjector {
  void injectVideoListPlayerActivity(com.lanmetor.ui.video.VideoListPlayerActivity instance);
}
