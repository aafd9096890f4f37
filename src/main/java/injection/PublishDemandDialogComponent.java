package injection;

import com.lanmetor.demand.PublishDemandDialog2;

/**
 * Injects the members of a PublishDemandDialog2.
 */
public interface PublishDemandDialogComponent {
  void injectPublishDemandDialog2(PublishDemandDialog2 arg0);
}
