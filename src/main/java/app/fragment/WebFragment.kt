/*
 * Creates a WebView in code and fills it from the fragment arguments. With postData the page is
 * requested by POST; otherwise it gets a plain load.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.R

/** Shows a web page: the url argument, else the page of the destination argument. */
class WebFragment : Fragment() {

    /**
     * Each destination maps to a string resource that holds its page URL.
     */
    enum class Destination(val pageUrl: Int) { REGISTRATION(R.string.url_registration) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val arguments = requireArguments()
        // The cast throws when destination is missing, even if a url is given, because null cannot
        // cast to the non-null Destination.
        val destination = arguments.getSerializable("destination") as Destination
        return WebView(requireContext()).apply {
            val postData = arguments.getString("postData")
            val url = arguments.getString("url") ?: getString(destination.pageUrl)
            // postData is sent as the string's UTF-8 bytes.
            if (postData == null) loadUrl(url) else postUrl(url, postData.toByteArray())
        }
    }
}
