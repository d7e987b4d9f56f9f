// Stand-in for com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioListAdapter of the
// renamed aspect-ratio library (not served): the ratios as item_aspect_ratio bindings; a tap selects one.
package com.elvalia.aspectratiorecyclerviewlib.aspectratio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.aspectratiorecyclerviewlib.databinding.ItemAspectRatioBinding

/**
 * Starts with the free ratio selected; a tap rebuilds every state so only the tapped one is
 * selected, redraws all rows and reports its width / height, 0 when free.
 */
class AspectRatioListAdapter(private val onSelected: (Float) -> Unit) :
    RecyclerView.Adapter<AspectRatioListAdapter.AspectRatioItemViewHolder>() {

    private var items = RATIOS.mapIndexed { i, r -> AspectRatioItemViewState(r.first, r.second, i == 0) }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AspectRatioItemViewHolder(ItemAspectRatioBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AspectRatioItemViewHolder, position: Int) {
        holder.binding.viewState = items[position]
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener {
            val chosen = items[holder.adapterPosition]
            items = items.map { AspectRatioItemViewState(it.widthRatio, it.heightRatio, it === chosen) }
            notifyDataSetChanged()
            onSelected(chosen.ratio)
        }
    }

    class AspectRatioItemViewHolder(val binding: ItemAspectRatioBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        val RATIOS = listOf(0 to 0, 1 to 1, 4 to 3, 3 to 4, 16 to 9)
    }
}
