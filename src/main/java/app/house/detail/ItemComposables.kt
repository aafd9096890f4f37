/*
 * Provides two lazy-list item lambdas, each emitting only an empty Spacer with 7 dp start padding
 * to reserve horizontal space.
 */
package app.house.detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ItemComposables {
  /**
   * The Spacer has no size of its own, so the padding alone makes it 7 dp wide.
   */
  val firstContent: @Composable LazyItemScope.() -> Unit = {
      // 占位
      val modifier = Modifier.padding(
        start = 7.dp
      )
        Spacer(modifier)
  }

  val secondContent: @Composable LazyItemScope.() -> Unit = {
      // 占位
      val modifier = Modifier.padding(
        start = 7.dp
      )
        Spacer(modifier)
  }
}
