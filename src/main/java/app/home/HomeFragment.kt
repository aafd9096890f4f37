package app.home

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector

class HomeFragment {
    class EmitCollector(private val homeFragment: HomeFragment) : FlowCollector<PagingData<HomeHouseItem>> {
        override suspend fun emit(value: PagingData<HomeHouseItem>) {
            // submitData suspends while this PagingData is current, so emit returns only when it
            // is replaced or the collection is cancelled.
            homeFragment.getHouseAdapter().submitData(value)

        }
    }


}
