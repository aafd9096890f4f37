package ui.myquestions;

/**
 * Injects the members of a MyQuestionsFragment; Hilt_MyQuestionsFragment casts its component to this type.
 */
public interface MyQuestionsFragmentInjector {
  void injectMyQuestionsFragment(MyQuestionsFragment instance);
}
