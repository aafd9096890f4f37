/*
 * A bare RecyclerView holder wrapping an item view, with no bound fields.
 */
package album

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AlbumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
