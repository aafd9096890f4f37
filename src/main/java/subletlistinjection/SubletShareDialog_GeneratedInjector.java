package subletlistinjection;

/**
 * Injects the members of a SubletShareDialog; its Hilt base casts the component to this type.
 */
public interface SubletShareDialog_GeneratedInjector {
  void injectSubletShareDialog(com.lanmetor.ui.sublet.list.SubletShareDialog instance);
}
