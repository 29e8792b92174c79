/*
 * Names the default language prefix given to players without one.
 */
package br.com.dorreza.millmc.language.constant

enum class LanguageStandard(val value: String) {

    LANGUAGE_STANDARD("pt-br");

}
