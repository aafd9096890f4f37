package com.lanmetor.ui.main;

/**
 * Component interface that injects dependencies into a {@link PrivatePolicyDialog}.
 */
public interface PrivatePolicyDialogInjector {
  /**
   * Injects the given PrivatePolicyDialog.
   */
  void inject(PrivatePolicyDialog privatePolicyDialog);
}
