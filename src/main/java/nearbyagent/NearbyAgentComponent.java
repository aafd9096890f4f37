package nearbyagent;

import com.lanmetor.ui.nearby.NearbyAgentActivity;

/**
 * Injects the members of a NearbyAgentActivity.
 */
public interface NearbyAgentComponent {
  void injectNearbyAgentActivity(NearbyAgentActivity activity);

}
