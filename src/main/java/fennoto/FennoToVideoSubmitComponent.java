package fennoto;

import com.lanmetor.ui.demand.photo.FennoToVideoSubmitDialog;

/**
 * Injects the members of a FennoToVideoSubmitDialog.
 */
public interface FennoToVideoSubmitComponent {
  void injectFennoToVideoSubmitDialog(FennoToVideoSubmitDialog arg0);
}
