package app.agent;

import com.lanmetor.ui.agent.GoldAgentActivity;

/**
 * Injects the members of a GoldAgentActivity.
 */
public interface GoldAgentActivityInjector {
  void injectGoldAgentActivity(GoldAgentActivity activity);

}
