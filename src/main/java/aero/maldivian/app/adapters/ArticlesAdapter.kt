/*
 * Lists articles as cards with a banner image, title and author, and opens a promotion screen for
 * the tapped article. addItems replaces the backing list and runs DiffUtil against a copy of the
 * previous contents. Rows are matched by id and rebound only when their content_body changes.
 */
package aero.maldivian.app.adapters

import aero.maldivian.app.R
import aero.maldivian.app.api.models.Article
import aero.maldivian.app.databinding.CardArticleItemBinding
import aero.maldivian.app.fragments.fragmentdialogs.FragmentPromotionArgs
import aero.maldivian.app.utils.load
import aero.maldivian.app.utils.px

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * data is private, so addItems is the only way to change what the adapter shows.
 */
class ArticlesAdapter(
    private val data: ArrayList<Article> = ArrayList()
) : RecyclerView.Adapter<ArticlesAdapter.ArticleViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {

        val binding =
            CardArticleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ArticleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        val item = data[position]
        holder.bind(item)
    }

    fun addItems(items: List<Article>) {
        // The clone must be made before clear(). Otherwise the diff would compare the new list
        // with itself and report no changes.
        val oldItems = data.clone() as ArrayList<Article>
        data.clear()
        data.addAll(items)
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size
            override fun getNewListSize() = items.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldItems[oldItemPosition].id == items[newItemPosition].id

            // Only content_body is compared. An article whose title, author or banner changes
            // while its body stays the same keeps its old row contents on screen.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldItems[oldItemPosition].content_body == items[newItemPosition].content_body
        }).dispatchUpdatesTo(this)
    }

    inner class ArticleViewHolder(val binding: CardArticleItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Article) {

            // The banner goes through the load helper with a RoundedCorners transform whose radius
            // is 4.px.
            binding.imageView.load(
                item.banner_image, RequestOptions().transform(RoundedCorners(4.px))
            )
            binding.textTitle.text = item.title
            binding.textSubtitle.text = item.author

            // The tapped Article is passed whole in FragmentPromotionArgs and turned into the
            // bundle for action_promo_article. findNavController finds the controller from the
            // clicked view, so the list must sit inside a navigation host.
            itemView.setOnClickListener { view ->
                view.findNavController().navigate(
                    R.id.action_promo_article,
                    FragmentPromotionArgs(item).toBundle()
                )
            }
        }
    }
}
