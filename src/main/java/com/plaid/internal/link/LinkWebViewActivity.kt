/*
 * Runs the Link flow in an activity. The presenter from createPresenter supplies a dependency that
 * createRootView uses to inflate the root layout and build an injected component around a new
 * LinkPresenter. On creation the activity hides the action bar and can tint the status bar from an
 * intent extra. A new intent flagged as a redirect error finishes the activity with an exit
 * result, and so does a resume with no network. Otherwise, resume and pause each launch an IO
 * coroutine that builds an UpdateStateAction with the matching state.
 */
package com.plaid.internal.link

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.plaid.internal.ActivityPresenter
import com.plaid.internal.BaseLinkActivity
import com.plaid.internal.DaggerLinkComponent
import com.plaid.internal.LinkPresenter
import com.plaid.internal.LinkPresenterFactory
import com.plaid.internal.LinkRootViewHolder
import com.plaid.internal.LinkViewHolder
import com.plaid.internal.LinkViewModule
import com.plaid.internal.NetworkUtils
import com.plaid.internal.UpdateStateAction
import com.plaid.internal.link.root.LinkRootView
import com.plaid.link.Plaid
import com.plaid.link.exception.LinkNoNetworkException
import com.plaid.link.internal.BasePlaid
import com.plaid.link.result.LinkError
import com.plaid.link.result.LinkExit
import com.plaid.link_sdk_web.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LinkWebViewActivity : BaseLinkActivity(), LinkPresenterFactory.Host {
    override fun createRootView(parentViewGroup: ViewGroup): LinkViewHolder {
        // If presenter is not a LinkPresenterFactory, or it has no dependency, the casts give null
        // and !! throws a NullPointerException.
        val dependency = (
            (presenter as LinkPresenterFactory?)?.dependency as LinkPresenterFactory.Dependency?
        )!!
        val linkPresenter = LinkPresenter()
        // Passing false for attachToRoot uses the parent only for layout params; the view is
        // returned inside the holder instead of being added here.
        val root = LayoutInflater.from(dependency.context())
            .inflate(
                R.layout.link_root_view,
                parentViewGroup,
                false
            ) as LinkRootView
        // The same linkPresenter and root go into both the module and the holder, so the component
        // and the holder share one instance of each.
        val module = LinkViewModule(linkPresenter, root)
        return LinkRootViewHolder(
            DaggerLinkComponent.builder()
                .linkViewModule(module)
                .linkDependencies(dependency)
                .build(),
            linkPresenter,
            root
        )
    }

    override fun createPresenter(): ActivityPresenter = LinkPresenterFactory()

    override fun initPlaidComponent() {
        Plaid.providePlaidComponent(application)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionBar?.hide()
        // A null or empty extra leaves the status bar untouched; "#1A2B3C" is applied, while an
        // unparseable value such as "1A2B3C" is rethrown as a RuntimeException that fails
        // onCreate.
        statusBarColor?.let {
            if (it.isNotEmpty()) {
                val finalStatusBarColor = try {
                    Color.parseColor(it)
                } catch (ex: Exception) {
                    throw RuntimeException("Expecting $it to have the format #RRGGBB")
                }
                // The window needs this flag for the statusBarColor assignment to take effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = finalStatusBarColor
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        intent?.let {
            // A missing flag reads as false, so only intents that set it explicitly end the flow
            // here.
            if (it.getBooleanExtra(REDIRECT_ERROR, false)) {
                val exception = if (it.hasExtra(REDIRECT_ERROR_EXCEPTION)) {
                    it.getSerializableExtra(REDIRECT_ERROR_EXCEPTION) as Exception?
                } else {
                    IllegalStateException(UNKNOWN_REDIRECT_ERROR)
                }
                val result = LinkExit(LinkError.fromException(exception))

                BasePlaid.INSTANCE.setLinkResultAndFinish(this@LinkWebViewActivity, 6148, result)
                // Returning early skips setIntent and super.onNewIntent, so the error intent never
                // becomes the current intent.
                return
            }

            // After this call, later getIntent reads see the new intent; statusBarColor stays
            // lazily cached from the first one.
            setIntent(it)
        }
        super.onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, including a return from the background.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            val result = LinkExit(LinkError.fromException(LinkNoNetworkException))
            BasePlaid.INSTANCE.setLinkResultAndFinish(this@LinkWebViewActivity, 6148, result)
            return
        }

        val currentState = ActivityState.RESUMED
        lifecycleScope.launch(Dispatchers.IO) {
            UpdateStateAction(this@LinkWebViewActivity, currentState)
        }
    }

    override fun onPause() {
        super.onPause()
        val currentState = ActivityState.PAUSED
        lifecycleScope.launch(Dispatchers.IO) {
            UpdateStateAction(this@LinkWebViewActivity, currentState)
        }
    }

    override fun getScreenName() = "Link Activity"

    private fun readStatusBarColor(): String? = intent.getStringExtra(EXTRA_STATUS_BAR_COLOR)

    /**
     * The extra is read once, on first access in onCreate, from the intent current at that time.
     */
    private val statusBarColor: String? by lazy { readStatusBarColor() }

    enum class ActivityState {
        RESUMED,
        PAUSED
    }

    companion object {
        private const val EXTRA_STATUS_BAR_COLOR = "extra_status_bar_color"
        private const val REDIRECT_ERROR = "redirect_error"
        private const val REDIRECT_ERROR_EXCEPTION = "redirect_error_exception"
        private const val UNKNOWN_REDIRECT_ERROR = "Unknown redirect state"
    }
}
