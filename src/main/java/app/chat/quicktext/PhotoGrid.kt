/*
 * Lays out image URLs in Compose as a grid three cells wide, where each cell is a square, cropped,
 * rounded image that opens PhotoPreviewActivity on the tapped photo. PhotoGrid skips empty lists
 * and calls PhotoRows, which draws one row of up to three images and then calls itself on the
 * rest. Every call passes along the full list, so the preview always gets every photo. PhotoColumn
 * only adds top padding around the grid.
 */
package app.chat.quicktext

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.util.getActivity
import coil.compose.rememberImagePainter
import com.lanmetor.ui.photo.PhotoPreviewActivity
import java.util.ArrayList

@Composable
fun PhotoGrid(images: List<String>) {
    val photos = images
    if (photos.isEmpty()) {
        return
    }
    Column(
        modifier = Modifier
            .padding(horizontal = 12.dp),
    ) {
        PhotoRows(photos, photos)
    }
}
 
@Composable
private fun PhotoRows(photos: List<String>, rowPhotos: List<String>) {
    val context = LocalContext.current
    Row(
        modifier = Modifier.fillMaxWidth(),
    ) {
        for (photo in rowPhotos.subList(0, 3.coerceAtMost(rowPhotos.size))) {
            Box(
                modifier = Modifier
                    .clickable {
                        val intent = Intent(context, PhotoPreviewActivity::class.java)
                        intent.putExtra(
                            "photos",
                            ArrayList(photos.map { Uri.parse(it) })
                        )
                        // indexOf returns the first match, so a URL that appears twice opens the
                        // preview at its first position.
                        intent.putExtra("currentIndex", photos.indexOf(photo))
                        // If getActivity returns null, the tap does nothing.
                        context.getActivity()?.startActivity(intent)
                    }
                    .weight(1f)
                    .aspectRatio(1f)
                    .padding(3.dp),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(4.dp)),
                    painter = rememberImagePainter(photo),
                    contentDescription = "",
                    contentScale = ContentScale.Crop,
                )
            }
        }
        // 不足三张时补空位，保持每格宽度一致
        if (rowPhotos.size < 3) {
            for (index in 0 until 3 - rowPhotos.size) {
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
 
    // 剩余图片递归显示在下一行
    if (rowPhotos.size > 3) {
        PhotoRows(photos, rowPhotos.subList(3, rowPhotos.size))
    }
}
 
@Composable
fun PhotoColumn(imageList: List<String>) {
    Column(
        modifier = Modifier.padding(top = 5.dp),
    ) {
        PhotoGrid(imageList)
    }
}
