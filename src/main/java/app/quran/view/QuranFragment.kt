/*
 * Hosts the Quran tab's tab bar and pager. onCreateView inflates the layout and keeps its tab and
 * pager in binding. onViewCreated waits for the first Quran from the application's repository and
 * hands it, on the main thread, to PagerSetupLambda kind 0, with kind 1 receiving an error.
 * onDestroyView disposes that wait, so a late result is not delivered after the view is gone.
 */
package app.quran.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.sylalor.expert.R
import com.sylalor.expert.app.MuslimApp
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The Quran tab of Home: the suras, juz and favourites pages under a tab bar, set up once the
 * Quran text is loaded.
 */
class QuranFragment : Fragment() {

    /**
     * Holds the root, tab bar and pager together. It is set in onCreateView, and reading binding
     * before that throws because it is lateinit.
     */
    class Binding(val root: View, val tab: TabLayout, val pager: ViewPager2)

    lateinit var binding: Binding

    private var subscription: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_quran, container, false)
        // The !! turns a missing tab or pager id into a crash during onCreateView instead of a
        // later null.
        binding = Binding(root, root.findViewById<TabLayout>(R.id.quran_tab)!!, root.findViewById<ViewPager2>(R.id.quran_pager)!!)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // take(1) means only the first Quran emitted reaches the callbacks, and later repository
        // updates are ignored here. observeOn moves delivery to the main thread, where views may
        // be touched.
        subscription = (requireContext().applicationContext as MuslimApp).quranRepository.repository
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PagerSetupLambda(this, 0), PagerSetupLambda(this, 1))
    }

    override fun onDestroyView() {
        // Disposed before the view is torn down, so neither callback runs against a destroyed
        // view.
        subscription?.dispose()
        super.onDestroyView()
    }
}
