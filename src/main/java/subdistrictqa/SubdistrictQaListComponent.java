package subdistrictqa;

/**
 * Injects the members of a SubdistrictQuestionsAndAnswersListActivity; its Hilt base casts the component to this type.
 */
public interface SubdistrictQaListComponent {
  void injectSubdistrictQuestionsAndAnswersListActivity(com.lanmetor.ui.qa.subdistrict.SubdistrictQuestionsAndAnswersListActivity instance);
}
