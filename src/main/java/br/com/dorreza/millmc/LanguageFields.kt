/*
 * Shared language state; the provider is created when this object is first used, so
 * MillMCCore.onLoad must already have set instance and database.
 */
package br.com.dorreza.millmc

import br.com.dorreza.millmc.language.data.controller.LanguageController
import br.com.dorreza.millmc.language.data.dao.player.PlayerLanguageProvider
import me.saiintbrisson.minecraft.ViewFrame

object LanguageFields {
    internal var viewFrame : ViewFrame? = null
    val playerLanguageProvider = PlayerLanguageProvider(MillMCCore.instance!!.database!!)
    internal var languageController: LanguageController? = null
}
