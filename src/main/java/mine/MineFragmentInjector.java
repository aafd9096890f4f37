package mine;

/**
 * Injects the members of a MineFragment; Hilt_MineFragment casts its component to this type.
 */
public interface MineFragmentInjector {
  void injectMineFragment(MineFragment instance);
}
