/*
 * Base for the filter pages. It acts as its own Hilt component manager so that injected view
 * models can be built for it.
 */
package app.filter.areasubway

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * 筛选页的基类。筛选页放在 ZfjFilterView 的 pager 里，它们的 ViewModel 要用 Repository，所以
 * ViewModel 工厂取自 Hilt：组件由 FragmentComponentManager 从宿主 Activity 的组件建出。
 */
abstract class BaseFilterFragment<VB : ViewBinding>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseBindingFragment<VB>(inflate), GeneratedComponentManager<Any> {

    /**
     * The manager is lazy, so it is created only when the component is first asked for, after the
     * fragment exists.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's factory is used for Hilt view models, and the default factory for the rest.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
