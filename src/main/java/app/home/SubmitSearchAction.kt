/*
 * Sends the given keyword to the view model's subdistrict search when invoked.
 */
package app.home

internal class SubmitSearchAction(
    private val homeFragment: HomeFragment,
    private val keyword: String
) : () -> Unit {

    fun submitSearch() {
        homeFragment.homeViewModel.searchSubdistrictDetail(keyword)
    }

    override fun invoke() {
        submitSearch()
    }
}
