package myquestions;

/**
 * Injects the members of a MyQuestionsAndAnswersActivity; its Hilt base casts the component to this type.
 */
public interface MyQuestionsComponent {
  void injectMyQuestionsAndAnswersActivity(com.lanmetor.ui.qa.mine.MyQuestionsAndAnswersActivity instance);
}
