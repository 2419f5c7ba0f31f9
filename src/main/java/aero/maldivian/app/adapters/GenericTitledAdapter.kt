/*
 * Shows a filterable list of arbitrary items as cards with a body text and a title, where the
 * caller supplies lambdas that extract the title and body and that handle taps on the body. The
 * full list lives in data, and only the filtered copy is displayed. addItems replaces data and
 * then runs the filter with an empty constraint, so the new items reach the screen only once the
 * filter publishes its results. Filtering matches the constraint against the title or the body.
 * Binding hides a title that repeats the previous row's title, so consecutive items with the same
 * title appear under one header.
 */
package aero.maldivian.app.adapters

import aero.maldivian.app.databinding.CardSearchlistItemBinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

class GenericTitledAdapter(
    private val data: ArrayList<Any> = arrayListOf(),
    private val getBody:(item: Any)->String,
    private val getTitle:(item: Any)->String,
    private val onItemClick:(item: Any)->Unit
): RecyclerView.Adapter<GenericTitledAdapter.ItemViewHolder>(),Filterable {

    /**
     * Rows currently shown. The list starts empty and is filled only by publishResults, so
     * getItemCount is zero until the first filter pass completes.
     */
    private var filtered = arrayListOf<Any>()

    override fun getItemCount(): Int = filtered.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: CardSearchlistItemBinding = CardSearchlistItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        filtered[position].let { item->
            holder.bind(item)
        }
    }
    fun addItems(items: List<Any>) {
        data.clear()
        data.addAll(items)
        filter.filter("")
    }
    inner class ItemViewHolder(val binding: CardSearchlistItemBinding ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Any) {
            // At position 0 this resolves to the item itself, which is why the visibility check
            // also tests adapterPosition==0; for titles A, A, B the header shows at positions 0
            // and 2.
            val lastItem = filtered[(adapterPosition-1).coerceAtLeast(0)]
            val header = getTitle(item)
            binding.textBody.text = getBody(item)
            binding.textTitle.text = header
            // Show the title only when it is set and differs from the previous item's title
            binding.textTitle.isVisible = header.isNullOrBlank().not() && (adapterPosition==0 || getTitle(lastItem).equals(header).not())
            binding.textBody.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    override fun getFilter(): Filter {
        return object :Filter(){
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val filtered = arrayListOf<Any>()
                // This runs off the main thread. A blank constraint keeps every item; otherwise
                // both sides are lowercased, so "ma" keeps an item titled "Male".
                if(constraint.isNullOrBlank()) filtered.addAll(data) else {
                    data.forEach {
                        val inTitle = getTitle(it).lowercase().contains(constraint.toString().lowercase())
                        val inBody = getBody(it).lowercase().contains(constraint.toString().lowercase())
                        if(inTitle or inBody) filtered.add(it)
                    }
                }
                filterResults.values = filtered
                return filterResults
            }

            /**
             * Runs on the main thread and replaces the shown rows wholesale, so the whole list is
             * redrawn rather than animated.
             */
            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                this@GenericTitledAdapter.filtered.clear()
                this@GenericTitledAdapter.filtered.addAll(results.values as Collection<Any>)
                notifyDataSetChanged()
            }

        }
    }
}
