package factory

import androidx.fragment.app.Fragment
import com.garvarel.sj.ui.fragment.CommunityItemFragment

/**
 * Builds one page of the community zone tabs. The page takes no arguments: CommunityItemFragment
 * shows the same rows for every zone.
 */
object CommunityPageFactory {
    fun create(): Fragment = CommunityItemFragment()
}
