/*
 * Builds the NavDirections for the intro's action to WebFragment, storing the four values under
 * the keys url, destination, title and postData. WebFragment reads all of them except title.
 */
package app.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import app.R

/** The actions that leave the intro. */
class IntroFragmentDirections private constructor() {

    companion object {
        fun actionIntroFragmentToWebFragment(
            url: String?,
            destination: WebFragment.Destination,
            title: String?,
            postData: String?,
        ): NavDirections = object : NavDirections {
            override val actionId = R.id.action_introFragment_to_webFragment
            override val arguments = Bundle().apply {
                // Null strings are stored as null. WebFragment then falls back to the
                // destination's page when url is null, and uses a plain load when postData is
                // null.
                putString("url", url)
                putSerializable("destination", destination)
                putString("title", title)
                putString("postData", postData)
            }
        }
    }
}
