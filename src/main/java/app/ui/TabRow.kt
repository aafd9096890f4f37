/*
 * Draws a segmented text tab row: each label is a clickable Text inside a Row, and the outline
 * behind the Row is painted by a drawBehind modifier. The first label's state paints the left half
 * of the row and the last label's state paints the right half. A selected label gets a filled blue
 * half, and an unselected one gets a thin gray outline. Clicking a label reports it through
 * onItemSelected only when it is not already selected, so the caller owns the selection and passes
 * it back in as selected.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
fun TextTabRow(
    modifier: Modifier = Modifier,
    texts: List<String>,
    selected: String?,
    onItemSelected: ((item: String) -> Unit)?
) {
    // Both sizes are converted to pixels with the current density. At density 2, tailSize is 8px
    // and tailBorder is 2px; tailSize sets the corner box extent and tailBorder sets the stroke
    // width.
    val tailSize = with(LocalDensity.current) { 4.dp.toPx() }
    val tailBorder = with(LocalDensity.current) { 1.dp.toPx() }
    val drawer = modifier.drawBehind {
        val cacheWidth = size.width
        val cacheHeight = size.height
        // Only index 0 and lastIndex draw anything, so labels in between get no background. With a
        // single label, index 0 is also lastIndex and `when` takes the first branch, so only the
        // left half is drawn.
        texts.forEachIndexed { i, tt ->
            when (i) {
                0 -> {
                    // isBtn is true for an unselected label, which switches the path to its inset,
                    // stroked form; a selected label is filled with no inset.
                    drawPath(
                        tailStartPath(cacheWidth, cacheHeight, tailSize, tailBorder, isBtn = tt != selected),
                        if (tt == selected) Color.Blue else Color.Gray,
                        style = if (tt == selected) Fill else Stroke(width = tailBorder)
                    )
                }
                texts.lastIndex -> {
                    drawPath(
                        tailEndPath(cacheWidth, cacheHeight, tailSize, tailBorder, isBtn = tt != selected),
                        if (tt == selected) Color.Blue else Color.Gray,
                        style = if (tt == selected) Fill else Stroke(width = tailBorder)
                    )
                }
            }
        }
    }

    Row(drawer, Arrangement.SpaceEvenly, CenterVertically) {
        texts.forEach {
            Text(
                it,
                Modifier.clickable(onClick = remember(it, selected, onItemSelected) {
                    { if (it != selected) onItemSelected?.invoke(it) }
                }).padding(horizontal = 10.dp, vertical = 3.dp),
                color = if (it == selected) Color.White else Color.Gray
            )
        }
    }
}

private fun tailStartPath(tabRowViewWidth: Float, tabRowViewHeight: Float, cornerRadius: Float, border: Float, isBtn: Boolean): Path = createTailPath(tabRowViewWidth, tabRowViewHeight, cornerRadius, border, isBtn)

private fun tailEndPath(tabRowViewWidth: Float, tabRowViewHeight: Float, cornerRadius: Float, border: Float, isBtn: Boolean): Path = createTabPath(tabRowViewWidth, tabRowViewHeight, cornerRadius, border, isBtn)

// Left half of the row with rounded outer corners; when bordered, the middle edge is skipped.
private fun createTailPath(tabRowViewWidth: Float, tabRowViewHeight: Float, cornerRadius: Float, border: Float, needTopBorder: Boolean): Path = Path().apply {
    // A stroke is centred on its path, so a half-border inset keeps the outline inside the bounds.
    // With the example numbers, border1 is 1px and the top-left corner box spans (1,1) to (8,8).
    val border1 = if (needTopBorder) border / 2 else 0F
    val size = tabRowViewWidth / 2
    val left = border1
    val top = border1
    val rect = Rect(left, top, cornerRadius, cornerRadius)
    val rect1 = Rect(left, tabRowViewHeight - cornerRadius, cornerRadius, tabRowViewHeight - border1)

    moveTo(left, cornerRadius)

    // The arc starts at 180° and sweeps 90° from the left edge up to the top edge. Because
    // forceMoveTo is false, the arc is joined to the current point by a line.
    arcTo(rect, 180F, 90F, false)
    lineTo(size, top)

    if (!needTopBorder) lineTo(size, tabRowViewHeight - border1) else moveTo(size, tabRowViewHeight - border1)
    lineTo(cornerRadius, tabRowViewHeight - border1)

    // Starting at 90° and sweeping 90° turns the bottom-left corner from the bottom edge up to the
    // left edge, and the final line returns to the starting point.
    arcTo(rect1, 90F, 90F, false)
    lineTo(left, cornerRadius)
}

// Right half of the row with rounded outer corners; only closed when not bordered.
private fun createTabPath(tabRowViewWidth: Float, tabRowViewHeight: Float, cornerRadius: Float, border: Float, needTopBorder: Boolean): Path = Path().apply {
    val size = tabRowViewWidth / 2
    val border1 = if (needTopBorder) border / 2 else 0F
    val chartLeft = tabRowViewWidth - cornerRadius
    val chartTop = border1
    val r1 = tabRowViewWidth - border1
    val b1 = cornerRadius - border1
    val rect = Rect(chartLeft, chartTop, r1, b1)
    // The bottom corner box is shifted down by border1 and ends border1 above the bottom, so the
    // right edge and the bottom-right arc meet at the same y.
    val rect1 = Rect(tabRowViewWidth - cornerRadius, tabRowViewHeight - cornerRadius + border1, tabRowViewWidth - border1, tabRowViewHeight - border1)

    // The path starts at the top middle, so leaving it open in stroke mode leaves the middle edge
    // undrawn, matching the left half.
    moveTo(size, border1)
    lineTo(tabRowViewWidth - cornerRadius, border1)

    // The 270° arc turns the top-right corner, and the 0° arc below turns the bottom-right corner.
    arcTo(rect, 270F, 90F, false)
    lineTo(tabRowViewWidth - border1, tabRowViewHeight - cornerRadius + border1)

    arcTo(rect1, 0F, 90F, false)
    lineTo(size, tabRowViewHeight - border1)

    if (!needTopBorder) close()
}
