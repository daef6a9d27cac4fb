/*
 * Runs a search screen in which typed text, tapped categories and tapped recommendations all
 * become queries that are passed to SearchPresenter. The presenter answers through the SearchView
 * callbacks (init, initTemplates, showProgress, dismissProgress), which fill the adapters and
 * switch the progress views. Category and recommendation events only write into the search field,
 * so every query goes through the same text watcher. When the SEARCH_BY_IMAGE build flag is set, a
 * toolbar item opens the photo picker and navigates to image search with the chosen URI.
 */
package com.briletec.mememaker.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.findNavController
import com.briletec.mememaker.BuildConfig
import com.briletec.mememaker.R
import com.briletec.mememaker.adapters.CategoriesAdapter
import com.briletec.mememaker.adapters.MemeAdapter
import com.briletec.mememaker.adapters.RecommendationsAdapter
import com.briletec.ui.controls.ProgressView
import com.briletec.mememaker.databinding.FragmentSearchBinding
import com.briletec.mememaker.decorations.GridSpacingDecorator
import com.briletec.mememaker.models.Category
import com.briletec.mememaker.models.Identifiable
import com.briletec.mememaker.models.MemeModel
import com.briletec.mememaker.models.RecommendationViewModel
import com.briletec.mememaker.presenters.SearchPresenter
import com.briletec.mememaker.utils.animatorListener
import com.briletec.mememaker.utils.setOnMenuItemSingleTap
import com.briletec.mememaker.viewmodels.CategoryViewModel
import com.briletec.mememaker.views.SearchView
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.decorations.EmptyDecoration
import com.briletec.ui.decorations.ProgressDecoration
import com.briletec.ui.utils.Event
import com.briletec.ui.utils.collectEvents
import com.briletec.ui.utils.ime
import com.briletec.ui.utils.navigationBars
import com.briletec.ui.utils.statusBar
import com.briletec.ui.utils.getScale
import com.briletec.ui.utils.setPaddingBottomCompat
import com.briletec.ui.utils.setPaddingTopCompat
import com.briletec.utils.Utils
import com.briletec.utils.dp
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment<FragmentSearchBinding>(R.layout.fragment_search), SearchView {
    @Inject
    lateinit var presenterProvider: Provider<SearchPresenter>
    /**
     * The factory reads presenterProvider, so it can only run after Hilt has injected that field.
     */
    val presenter by moxyPresenter { presenterProvider.get() }

    private val categoriesAdapter = CategoriesAdapter(ArrayList())
    private val recommendationsAdapter = RecommendationsAdapter(ArrayList())
    /**
     * Built lazily on first access, in onViewCreated or initTemplates.
     */
    private val adapter: MemeAdapter
            by lazy(SearchAdapterLambda(this))
    private val gridSpacingDecorator = GridSpacingDecorator(5.dp, true)
    /**
     * Shared by showProgress and dismissProgress, which set its state.
     */
    private val progressDecoration = ProgressDecoration()
    override fun init(categories: List<CategoryViewModel>, recommendationViews: List<RecommendationViewModel>) {
        categoriesAdapter.submitList(categories)
        recommendationsAdapter.submitList(recommendationViews)
    }

    override fun initTemplates(templates: List<Identifiable>) {
        adapter.submitList(templates)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeSearchEntry()
        // Clearing the field goes through the text watcher, which hides the button and sends a
        // null query.
        binding.btnClearText.setOnClickListener { binding.etSearch.setText("") }
        binding.rvTemplates.adapter = adapter
        binding.rvTemplates.addItemDecoration(gridSpacingDecorator)
        // Falls back to Utils.context when the fragment has no context; the !! throws if both are
        // null.
        binding.rvTemplates.addItemDecoration(
            EmptyDecoration(
                (context ?: Utils.context)!!,
                R.layout.empty_search_decoration
            )
        )
        binding.rvTemplates.addItemDecoration(progressDecoration)

        // These action strings must match the branches in onEvent, or matching events are dropped.
        collectEvents(::onEvent,
            "com.briletec.mememaker.ACTION_FAVORITE",
            "com.briletec.mememaker.ACTION_CATEGORY",
            "com.briletec.mememaker.ACTION_RECOMMENDATION")
        if (BuildConfig.SEARCH_BY_IMAGE)
            setupToolbar()
        showKeyboard()
    }


    /**
     * Registered as a property initializer so that registration happens while the fragment is
     * being created, before it starts. A null uri means the user closed the picker without
     * choosing, and nothing happens.
     */
    internal val pickMediaLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null)
            findNavController().navigate(SearchFragmentDirections.actionNameSearchToImageSearch(uri.toString()))
    }


    /**
     * Setting the text fires afterTextChanged, which sends the search.
     */
    private fun handleCategory(category: Category) {
        binding.etSearch.setText(category.name)
    }

    private fun handleRecommendation(recommendation: RecommendationViewModel) {
        binding.etSearch.setText(recommendation.name)
    }

    private fun observeSearchEntry() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The clear button animates only when its scale differs from the target, so normal
            // typing doesn't restart the animation. Typing sends a query only past
            // MAX_NUMBER_OF_CHARS: "ab" sends null, "abc" sends "abc".
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty() && binding.btnClearText.getScale() > 0)
                    animateClearTextOf(0f)
                if (!s.isNullOrEmpty() && binding.btnClearText.getScale() < 1)
                    animateClearTextOf(1f)

                provideSearch(if (s != null && s.length > MAX_NUMBER_OF_CHARS) s.toString() else null)
            }
        })
        // The Done action sends the text at any length, even empty, so short queries can still be
        // searched on purpose.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    provideSearch(v.text.toString())
                    true
                }
                else -> false
            }
        }
    }

    /**
     * The safe casts skip events whose "model" entry is missing or of another type.
     */
    fun onEvent(event: Event) {
        when (event.action) {
            "com.briletec.mememaker.ACTION_FAVORITE" -> (event.data?.get("model") as? MemeModel)
                ?.let(presenter::changeFavorite)

            "com.briletec.mememaker.ACTION_CATEGORY" -> (event.data?.get("model") as? Category)
                ?.run(::handleCategory)

            "com.briletec.mememaker.ACTION_RECOMMENDATION" -> (event.data?.get("model") as? RecommendationViewModel)
                ?.run(::handleRecommendation)
        }
    }

    private fun provideSearch(query: String?) {
        // The length check runs before trimming, so "  a " (4 chars) passes while typing and
        // arrives as "a".
        presenter.provideSearch(query?.trim()?.lowercase())
    }

    private fun setupToolbar() {
        // The string resource id is used both as the item id and as its title; the tap handler
        // matches on that same id.
        toolbar?.menu?.add(0, R.string.search, 0, R.string.search)?.apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setIcon(R.drawable.ic_search_photo)
        }
        toolbar?.setOnMenuItemSingleTap { menu ->
            when (menu?.itemId) {
                R.string.search -> {
                    pickMediaLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                }
            }
            // Reports every tap as handled, including taps on other items.
            true
        }
    }

    private fun showKeyboard() {
        // Focus has to be requested first so that the insets controller shows the keyboard for
        // this field.
        binding.etSearch.requestFocus()
        (activity)?.let {
            WindowCompat.getInsetsController(it.window, binding.etSearch)
                .show(WindowInsetsCompat.Type.ime())
        }
    }

    override fun showProgress(mode: ProgressMode) {
        // Only LOADING shows the full progress view; any other mode instead puts the list's
        // progress decoration into its END state.
        if (mode == ProgressMode.LOADING)
            ProgressView.show(this, ProgressMode.LOADING, progressView = binding.progressView)
        else
            progressDecoration.state = ProgressDecoration.State.END
    }

    override fun dismissProgress() {
        ProgressView.dismiss(this, progressView = binding.progressView)
        // Resets both progress indicators, whichever one showProgress used.
        progressDecoration.state = ProgressDecoration.State.NONE
    }

    override fun updateInsets(insets: WindowInsetsCompat, isAnimating: Boolean) {
        // Bottom padding is the larger of the keyboard and navigation bar insets: with a keyboard
        // of 800 and a bar of 48 it is 800, and with the keyboard hidden it is 48. Top padding is
        // updated only when the insets are not animating.
        with(insets.ime().bottom.coerceAtLeast(insets.navigationBars().bottom)) {
            if (!isAnimating)
                binding.appbarFragment.setPaddingTopCompat(
                    insets.statusBar().top
                )
            binding.contentContainer.setPaddingBottomCompat(this)
        }
    }

    private fun animateClearTextOf(value: Float) {
        // A 200 ms scale animation. The first callback makes the button visible; the second sets
        // it GONE only when the scale has reached 0, so a shrink leaves it hidden and a grow
        // leaves it shown.
        binding.btnClearText.animate()
            .scaleX(value).scaleY(value).setDuration(200L).setListener(
                animatorListener(
                    {
                        binding.btnClearText.visibility = View.VISIBLE
                    },
                    {
                        if (binding.btnClearText.getScale() == 0f)
                            binding.btnClearText.visibility = View.GONE
                    },
                )
            )
            .start()
    }

    companion object {
        /**
         * Typed queries must be longer than this, meaning 3 characters or more.
         */
        const val MAX_NUMBER_OF_CHARS = 2
    }
}
