package subletdetailinjection;

/**
 * Injects the members of a SubletDetailActivity; its Hilt base casts the component to this type.
 */
public interface SubletDetailActivity_GeneratedInjector {
  void injectSubletDetailActivity(com.lanmetor.ui.sublet.detail.SubletDetailActivity instance);
}
