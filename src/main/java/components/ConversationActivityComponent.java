package components;

import com.lanmetor.im.conversation.ConversationActivity;

/**
 * Injects the members of a ConversationActivity.
 */
public interface ConversationActivityComponent {
  void injectConversationActivity(ConversationActivity arg0);
}
