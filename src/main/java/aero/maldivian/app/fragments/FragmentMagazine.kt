/*
 * Shows one magazine issue: its title, its banner, a blurred copy of the banner as a backdrop, and
 * its article list, plus a horizontal strip of up to six issues to switch between. The first issue
 * comes from the navigation argument, or is the latest stored issue when none is passed. Issues
 * and articles are LiveData from ContentRepo.db, observed with the view lifecycle, while
 * ContentRepo's update calls refresh the data behind them. setMagazine swaps the article observer
 * so that only the selected issue feeds the adapter.
 */
package aero.maldivian.app.fragments

import aero.maldivian.app.R
import aero.maldivian.app.adapters.ArticlesAdapter
import aero.maldivian.app.adapters.MagazinesAdapter
import aero.maldivian.app.api.ContentRepo
import aero.maldivian.app.api.models.Article
import aero.maldivian.app.api.models.Magazine
import aero.maldivian.app.databinding.FragmentMagazineBinding
import aero.maldivian.app.utils.BlurTransformation
import aero.maldivian.app.utils.ItemOffsetDecoration
import aero.maldivian.app.utils.load
import aero.maldivian.app.utils.px

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

class FragmentMagazine : Fragment() {
    private var _binding: FragmentMagazineBinding? = null
    private val binding get() = _binding!!
    private lateinit var articlesAdapter: ArticlesAdapter
    private lateinit var issuesAdapter: MagazinesAdapter
    /**
     * Keeps the current issue's article LiveData so setMagazine can detach it before observing the
     * next one.
     */
    private var articles: LiveData<List<Article>>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMagazineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        articlesAdapter = ArticlesAdapter()
        binding.recyclerView1.apply {
            isNestedScrollingEnabled = false
            // A one-column vertical grid acts as a plain list; with nested scrolling off, the
            // outer NestedScrollView does the scrolling.
            layoutManager = GridLayoutManager(requireContext(), 1, GridLayoutManager.VERTICAL, false)
            addItemDecoration(ItemOffsetDecoration(requireContext(), R.dimen.content_item_offset))
            adapter = articlesAdapter
        }

        // Picking an issue reloads the page in place and scrolls the outer view back to the top,
        // so the new title and banner are visible.
        issuesAdapter = MagazinesAdapter(hidetitle = true, listener = {
            setMagazine(it)
            binding.nestedScrollView.smoothScrollTo(0,0)
        })
        binding.recyclerView2.apply {
            isNestedScrollingEnabled = true
            // Each issue takes a third of the list's width
            layoutManager = object : GridLayoutManager(requireContext(), 1, GridLayoutManager.HORIZONTAL, false) {
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                    // Every child's params are overwritten with a third of the RecyclerView's
                    // current width; for example, 900 px gives 300 px items. Returning true keeps
                    // the manager from replacing them.
                    lp?.width = width / 3
                    return true
                }
            }
            addItemDecoration(ItemOffsetDecoration(requireContext(), R.dimen.content_item_offset))
            // Makes a fling settle with an issue centred instead of stopping partway between
            // items.
            LinearSnapHelper().attachToRecyclerView(this)
            adapter = issuesAdapter
        }
        fun pushOtherIssues() {
            // popBackStack returns false when nothing with that id is on the back stack, and only
            // then is a new list screen pushed. This avoids stacking a second copy.
            if(!findNavController().popBackStack(R.id.action_magazine_list, false))
                findNavController().navigate(FragmentMagazineDirections.actionMagazineToMagazineList())
        }
        binding.buttonOtherIssues.setOnClickListener {
            pushOtherIssues()
        }
        binding.titleSeeAll.setOnClickListener {
            pushOtherIssues()
        }
        val magazine = FragmentMagazineArgs.fromBundle(requireArguments()).magazine
        ContentRepo.db.getMagazines().observe(viewLifecycleOwner) {
            // The slice keeps at most six items. With 10 issues the range is 0..5; with 3 it is
            // 0..2; an empty list gives 0..-1, which is empty.
            issuesAdapter.addItems(it.slice(0..(it.lastIndex.coerceAtMost(5))))
        }
        (magazine?.let { ContentRepo.db.getMagazineById(it.id) } ?: ContentRepo.db.getLastMagazine())
            .observe(viewLifecycleOwner) {
                // Null means no matching issue is stored yet, so the page waits for the cache
                // update to emit one.
                if(it != null) setMagazine(it)
            }
        // Called after the observers are attached, so refreshed data reaches them.
        ContentRepo.updateMagazineCache()
    }
    private fun setMagazine(item: Magazine) {
        // Only the issue on screen is observed, so another issue's articles never fill the list.
        articles?.removeObservers(viewLifecycleOwner)
        // Each emitted list replaces the adapter contents through addItems.
        articles = ContentRepo.db.getArticles(item.id).also { it.observe(viewLifecycleOwner, articlesAdapter::addItems) }
        ContentRepo.updateArticles(item.id)
        binding.titleMagazine.text = item.title
        // With no banner image, the banner and backdrop keep whatever they showed before.
        item.banner_image?.let { image->
            binding.bannerImage.load(image, RequestOptions().transform(RoundedCorners(2.px))) {data ->
                data?.let { it.toBitmap().copy(Bitmap.Config.ARGB_8888, true).also { inBitmap ->
                    try {
                        Glide.with(binding.blurryBackgroundImage)
                            .load(inBitmap)
                            .transform(BlurTransformation(100))
                            .transition(DrawableTransitionOptions.withCrossFade(1000))
                            .into(binding.blurryBackgroundImage)
                    } catch (e: Exception) {
                        // A failure while starting the blur request is only logged, leaving the
                        // banner itself in place.
                        e.printStackTrace()
                    }
                } }
            }
        }
    }
}
