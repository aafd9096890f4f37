package app.comment;

/**
 * Injects the members of a QaDetailActivity; its Hilt base casts the component to this type.
 */
public interface QaDetailComponent {
  void injectQaDetailActivity(com.lanmetor.ui.qa.detail.QaDetailActivity instance);
}
