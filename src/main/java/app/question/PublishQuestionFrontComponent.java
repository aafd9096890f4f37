package app.question;

/**
 * Injects the members of a PublishQuestionFrontActivity; its Hilt base casts the component to this type.
 */
public interface PublishQuestionFrontComponent {
  void injectPublishQuestionFrontActivity(com.lanmetor.ui.qa.publish.PublishQuestionFrontActivity instance);
}
