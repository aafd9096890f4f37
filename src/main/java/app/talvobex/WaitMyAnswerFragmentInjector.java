package app.talvobex;

/**
 * Injects the members of a WaitMyAnswerFragment; Hilt_WaitMyAnswerFragment casts its component to this type.
 */
public interface WaitMyAnswerFragmentInjector {
  void injectWaitMyAnswerFragment(WaitMyAnswerFragment instance);
}
