package talsatec;

import com.lanmetor.ui.collection.agent.CollectedAgentListActivity;

/**
 * Injects the members of a CollectedAgentListActivity.
 */
public interface CollectedAgentListActivityInjector {
  void injectCollectedAgentListActivity(CollectedAgentListActivity activity);

}
