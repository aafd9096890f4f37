package demand;

import com.lanmetor.ui.demand.FennoToActivity;

/**
 * Injects the members of a FennoToActivity.
 */
public interface DemandSquareComponent {
  void injectFennoToActivity(FennoToActivity arg0);
}
