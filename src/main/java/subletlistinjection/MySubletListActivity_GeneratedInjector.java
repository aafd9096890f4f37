package subletlistinjection;

/**
 * Injects the members of a MySubletListActivity; its Hilt base casts the component to this type.
 */
public interface MySubletListActivity_GeneratedInjector {
  void injectMySubletListActivity(com.lanmetor.ui.sublet.list.MySubletListActivity instance);
}
