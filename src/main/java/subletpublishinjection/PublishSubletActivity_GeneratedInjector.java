package subletpublishinjection;

/**
 * Injects the members of a PublishSubletActivity; its Hilt base casts the component to this type.
 */
public interface PublishSubletActivity_GeneratedInjector {
  void injectPublishSubletActivity(com.lanmetor.ui.sublet.publish.PublishSubletActivity instance);
}
