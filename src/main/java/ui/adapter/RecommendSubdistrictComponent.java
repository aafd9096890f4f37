package ui.adapter;

import com.lanmetor.ui.recommend.RecommendSubdistrictActivity;

/**
 * Injects the members of a RecommendSubdistrictActivity.
 */
public interface RecommendSubdistrictComponent {
  void injectRecommendSubdistrictActivity(RecommendSubdistrictActivity arg0);
}
