package app.question;

/**
 * Injects the members of a PublishQuestionActivity; its Hilt base casts the component to this type.
 */
public interface PublishQuestionComponent {
  void injectPublishQuestionActivity(com.lanmetor.ui.qa.publish.PublishQuestionActivity instance);
}
