/*
 * Collects typed ViewModel creation lambdas and combines them into one ViewModelProvider.Factory,
 * which picks the initializer matching the requested ViewModel class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelInitializers {

    private val initializers = mutableListOf<ViewModelInitializer<*>>()

    fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: (CreationExtras) -> T
    ) {
        initializers.add(ViewModelInitializer(clazz.java, initializer))
    }

    fun build(): ViewModelProvider.Factory {
        // The current list is copied, so initializers added after build are not in this factory.
        return InitializerViewModelFactory(*initializers.toTypedArray())
    }
}
