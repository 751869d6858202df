/*
 * Checks the factory that ViewModelInitializers builds: each model added with an initializer is
 * created through ViewModelProvider with the provider's creation extras, and a class without an
 * initializer makes the provider throw IllegalArgumentException.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ViewModelInitializersTest {
    /**
     * Keeps the extras it was created with, so the test can read MatchId back from the model.
     */
    class Score(val extras: CreationExtras) : ViewModel()
    class News : ViewModel()
    class Other : ViewModel()
    object MatchId : CreationExtras.Key<String>

    @Test
    fun factoryCreatesTheAddedModelsWithTheirExtrasAndRefusesOthers() {
        val factory = ViewModelInitializers().apply {
            addInitializer(Score::class) { Score(it) }
            addInitializer(News::class) { News() }
        }.build()
        val extras = MutableCreationExtras().apply { set(MatchId, "7") }
        val provider = ViewModelProvider(ViewModelStore(), factory, extras)
        /**
         * The "7" set under MatchId must reach Score's initializer unchanged.
         */
        assertEquals("7", provider[Score::class.java].extras[MatchId])
        assertEquals(News::class.java, provider[News::class.java].javaClass)
        assertThrows(IllegalArgumentException::class.java) { provider[Other::class.java] }
    }
}
